/*
 * Exposes the API client's base URL as a constant.
 */
package constant;

import network.ApiClient;

/**
 * 接口根地址(未配置站点地址时网页的相对地址以它为基准)
 */
public class ApiConfig {
    /**
     * Read once when the class loads; later base URL changes are not seen.
     */
    public static final String BASE_URL = ApiClient.getInstance().getBaseUrl();
}
