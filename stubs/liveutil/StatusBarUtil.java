// Stand-in for the live page's background-music player: no audio device here; it keeps what plays.
package liveutil;

public class StatusBarUtil {
    private static String playing;

    public static void play(String path) {
        playing = path;
    }

    public static boolean isPlaying() {
        return playing != null;
    }

    public static void stop() {
        playing = null;
    }
}
