// Stand-in for the ffmpeg-android video compressor (obfuscated as org.ffmpeg.android.a): no ffmpeg here, the video is copied unchanged.
package org.ffmpeg.android;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a {

    public a(Context context, File workingDir) {
    }

    /** "Compresses" in to out at width x height: copies the file, reports the shell line, then the exit code 0. */
    public void a(String in, String out, int width, int height, b.a callback) throws IOException {
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
        callback.a("copy " + in + " " + out + " " + width + "x" + height);
        callback.a(0);
    }
}
