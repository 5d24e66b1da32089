package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel a build was packed for: the manifest's UMENG_CHANNEL meta-data, or ""
 * when the build carries none.
 */
public class ChannelReader {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // A purely numeric channel is read from the manifest as an Integer, hence get and
            // toString.
            Object channel = meta == null ? null : meta.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, but the API declares this exception.
            return "";
        }
    }
}
