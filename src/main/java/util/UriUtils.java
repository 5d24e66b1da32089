package util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Addresses and paths as Uris.
 */
public class UriUtils {

    /** A plain file path becomes a file:// uri; web, content and file addresses stay as they are. */
    public static Uri getUri(Context context, String path) {
        // Only a leading slash counts as a plain path; path must not be null.
        if (path.startsWith("/")) {
            return Uri.fromFile(new File(path));
        }
        return Uri.parse(path);
    }
}
