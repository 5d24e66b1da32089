/*
 * Delegates to ApiClient's singleton, so proxies come from its cache and follow its rebuilds.
 */
package network;

/**
 * Retrofit接口的创建入口，接口由ApiClient创建
 */
public class RetrofitManager {
    private static final RetrofitManager INSTANCE = new RetrofitManager();

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return ApiClient.getInstance().create(service);
    }
}
