package codec;

import android.util.Base64;

/**
 * Base64 text to bytes, as links carry encoded addresses.
 */
public class Base64Util {

    /** The bytes of encoded; none for a missing text. */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return new byte[0];
        }
        // DEFAULT tolerates line breaks; malformed text throws IllegalArgumentException.
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
