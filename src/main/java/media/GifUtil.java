package media;

import java.util.Locale;

/**
 * Tells animated GIF addresses from other pictures.
 */
public class GifUtil {

    public static boolean isGif(String url) {
        if (url == null) {
            return false;
        }
        // The query is cut off first, so "a.GIF?x=1" counts as a gif.
        String path = url.split("\\?")[0].toLowerCase(Locale.ROOT);
        return path.endsWith(".gif");
    }
}
