// Stand-in for the ffmpeg-android shell callback holder (obfuscated as org.ffmpeg.android.b).
package org.ffmpeg.android;

public class b {

    public interface a {
        /** A line of the tool's output. */
        void a(String message);

        /** The tool finished with this exit code. */
        void a(int exitCode);
    }
}
