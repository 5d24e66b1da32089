/*
 * Builder fills one HttpConfig, and build returns that same object, so builder calls made after
 * build still change it. The fields are package-private and read directly by ApiClient.init.
 * Anything left unset keeps its Java default: 0 for timeouts, false for flags, null for objects. A
 * null object field makes init keep the current or OkHttp default.
 */
package network;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.Protocol;

/**
 * Settings of the app-wide HTTP client, handed to ApiClient.init. Timeouts are in seconds.
 */
public class HttpConfig {

    /**
     * Null keeps ApiClient's current base url.
     */
    String baseUrl;
    /**
     * Left at 0 this means no timeout in OkHttp, and the same holds for the other three timeouts.
     */
    int connectTimeout;
    int readTimeout;
    int writeTimeout;
    /**
     * The call timeout spans the whole call, including redirects and retries, not a single read or
     * write.
     */
    int callTimeout;
    boolean logEnabled;
    List<Protocol> protocols;
    Interceptor interceptor;
    SSLSocketFactory sslSocketFactory;
    /**
     * false unless set, while OkHttp's own default is true, so a config that never sets it turns
     * connection retries off.
     */
    boolean retryOnConnectionFailure;
    Interceptor responseHandler;

    public static class Builder {
        private final HttpConfig config = new HttpConfig();

        public Builder baseUrl(String baseUrl) {
            config.baseUrl = baseUrl;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            config.connectTimeout = seconds;
            return this;
        }

        public Builder readTimeout(int seconds) {
            config.readTimeout = seconds;
            return this;
        }

        public Builder writeTimeout(int seconds) {
            config.writeTimeout = seconds;
            return this;
        }

        public Builder callTimeout(int seconds) {
            config.callTimeout = seconds;
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            config.logEnabled = logEnabled;
            return this;
        }

        public Builder protocols(List<Protocol> protocols) {
            config.protocols = protocols;
            return this;
        }

        public Builder interceptor(Interceptor interceptor) {
            config.interceptor = interceptor;
            return this;
        }

        public Builder sslSocketFactory(SSLSocketFactory factory) {
            config.sslSocketFactory = factory;
            return this;
        }

        public Builder retryOnConnectionFailure(boolean retry) {
            config.retryOnConnectionFailure = retry;
            return this;
        }

        /** Sees every response (e.g. to act on global return codes); runs as a network interceptor. */
        public Builder responseHandler(Interceptor handler) {
            // Stored separately from interceptor because init adds it as a network interceptor,
            // not as an application one.
            config.responseHandler = handler;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy.
         */
        public HttpConfig build() {
            return config;
        }
    }
}
