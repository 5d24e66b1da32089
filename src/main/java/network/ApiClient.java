/*
 * A lazily built, double-checked singleton holds the base url, the OkHttp client, a Retrofit built
 * from both and a cache of service proxies. init and setClient swap the client and then call
 * rebuild, which makes a new Retrofit and empties the cache. create calls after that get proxies
 * bound to the new settings. Proxies fetched earlier keep the old client and base url.
 */
package network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * App-wide Retrofit factory. Until init is called it talks to the local server on this machine.
 */
public class ApiClient {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    /**
     * volatile lets threads that skip the lock see a fully constructed instance.
     */
    private static volatile ApiClient instance;

    private String baseUrl = DEFAULT_BASE_URL;
    private OkHttpClient client;
    private Retrofit retrofit;
    /**
     * Service proxies keyed by interface class, so repeated create calls for one interface return
     * the same proxy until the next rebuild.
     */
    private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ApiClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        rebuild();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Timeouts come straight from the config. One never set on HttpConfig.Builder stays 0, which
     * OkHttp treats as no timeout, unlike the 30 s the constructor used.
     */
    public synchronized void init(HttpConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                .callTimeout(config.callTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(config.retryOnConnectionFailure);
        // A null protocol list or interceptor leaves OkHttp's defaults in place.
        if (config.protocols != null) {
            builder.protocols(config.protocols);
        }
        if (config.interceptor != null) {
            builder.addInterceptor(config.interceptor);
        }
        if (config.responseHandler != null) {
            // A network interceptor runs for each request that goes to the network, so it sees the
            // raw responses.
            builder.addNetworkInterceptor(config.responseHandler);
        }
        if (config.sslSocketFactory != null) {
            builder.sslSocketFactory(config.sslSocketFactory);
        }
        // Added after config.interceptor, so the log shows the request as that interceptor passed
        // it on.
        if (config.logEnabled) {
            builder.addInterceptor(chain -> {
                Log.d("ApiClient", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        // A null base url keeps the current one, which is the local default on first init.
        if (config.baseUrl != null) {
            baseUrl = config.baseUrl;
        }
        client = builder.build();
        // Runs last, so the new Retrofit uses both the new client and the new base url.
        rebuild();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** A builder holding the current client's settings; hand the built client back to setClient. */
    public OkHttpClient.Builder getClientBuilder() {
        // The builder copies the current settings. Changes have no effect until the built client
        // goes through setClient.
        return client.newBuilder();
    }

    public synchronized void setClient(OkHttpClient client) {
        this.client = client;
        rebuild();
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    /**
     * getService, createService and creatBaseApi all call create, so they share its cache.
     */
    public <T> T getService(Class<T> service) {
        return create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T creatBaseApi(Class<T> service) {
        return create(service);
    }

    private void rebuild() {
        // Retrofit rejects a base url whose path does not end in "/", so the configured base must
        // keep the trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // callbacks on the main thread, as Retrofit does on a phone (and not under Robolectric's JVM)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Cleared so create never hands out a proxy built by the previous Retrofit.
        services.clear();
    }
}
