package ssl;

import javax.net.ssl.SSLSocketFactory;

/**
 * TLS set-up for the API client: the platform's default socket factory.
 */
public class SslHelper {

    public static SSLSocketFactory sslSocketFactory() {
        // getDefault is declared as returning SocketFactory, so the cast is needed here.
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
