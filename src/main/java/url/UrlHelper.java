/*
 * Forwards page address lookups and the thread share address to UrlConfig.
 */
package url;

import com.pelmevex.app107059.http.UrlConfig;

/**
 * 页面地址表(同UrlConfig)：按名字取地址
 */
public class UrlHelper {
    public static final String THREAD_SHARE_URL = UrlConfig.THREAD_SHARE;

    public static String getUrl(String path) {
        return UrlConfig.getUrl(path);
    }
}
