package f.d.a.u;

import android.content.Context;
import android.provider.Settings;

/** The device's identifier for ad and content requests. */
public class p_2 {

    /**
     * The IMEI can't be read by apps (Android 10+), so the Android id stands in for it; "" when unknown.
     */
    public static String a(Context context) {
        // Settings can answer null when no id is set; callers then get an empty string, never
        // null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
