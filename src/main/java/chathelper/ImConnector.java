/*
 * needConnect is the negation of QfImClient's connected flag, and connect starts that client's
 * connection.
 */
package chathelper;

import com.quadalio.qfim.core.QfImClient;

/**
 * 连接IM
 */
public class ImConnector {
    public static final ImConnector INSTANCE = new ImConnector();

    public boolean needConnect() {
        return !QfImClient.INSTANCE.isConnected();
    }

    public void connect() {
        QfImClient.INSTANCE.connect();
    }
}
