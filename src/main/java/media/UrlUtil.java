package media;

import android.text.TextUtils;

import network.ApiClient;

/**
 * Media addresses: a path the server gave without a host is made absolute against the server.
 */
public class UrlUtil {

    public static String toFullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = ApiClient.getInstance().getBaseUrl();
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }
}
