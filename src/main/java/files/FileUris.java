package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUris {

    /** A uri an image loader can read the local file through. */
    public static Uri fromPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
