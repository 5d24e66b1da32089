package config;

import network.ApiClient;

/**
 * The server address the app talks to.
 */
public class HostConfig {

    /**
     * Read on every call, unlike ApiConfig.BASE_URL, which is fixed at class load.
     */
    public static String getHost() {
        return ApiClient.getInstance().getBaseUrl();
    }
}
