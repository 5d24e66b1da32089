package lib.base.util.text;

/**
 * Url helpers.
 */
public class UrlUtils {

    /** Trims the url and gives protocol-relative ("//host/x") urls https. */
    public static String normalize(String url) {
        if (url == null) {
            // Null gives an empty string, never null.
            return "";
        }
        String u = url.trim();
        return u.startsWith("//") ? "https:" + u : u;
    }
}
