/*
 * A single shared slot for one Handler. setHandler replaces any earlier one, and getHandler is
 * null until one is set.
 */
package neterror;

/**
 * 网络层遇到的业务错误码和状态交给应用处理
 */
public class NetErrorRegistry {
    public static final NetErrorRegistry INSTANCE = new NetErrorRegistry();
    private Handler handler;

    public interface Handler {
        void handleRet(int ret, String message, String requestUrl);

        void handleStatus(String status, String info);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
