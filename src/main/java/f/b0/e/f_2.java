package f.b0.e;

import android.text.TextUtils;

/** String checks. */
public class f_2 {

    /** Null or empty. */
    public static boolean a(CharSequence s) {
        // A string of only spaces is not empty and gives false.
        return TextUtils.isEmpty(s);
    }
}
