// Stand-in for the qfim IM SDK's client (the IM service can't be had here): it keeps its settings and listeners; no connection is made.
package com.quadalio.qfim.core;

import android.content.Context;

import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class QfImClient {
    public static final QfImClient INSTANCE = new QfImClient();

    private final List<MessageListener> messageListeners = new ArrayList<>();
    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private String host;
    private AccountProvider accountProvider;
    private boolean connected;

    public interface MessageListener {
        void onMessageChanged(QfMessage message);

        void onMessageReceived(QfMessage message);

        void onCommandReceived(QfMessage message);

        void onRefresh();

        void onMessageRevoked(QfMessage message);
    }

    public interface AccountProvider {
        String getImId();

        String getUid();

        String getToken();

        String getUsername();

        String getPassword();
    }

    public interface ConnectionListener {
        void onClosed(int code, String reason);

        void onSendToken(String token);

        void onMessageSend(String text);

        void onClosing(int code, String reason);

        void onTokenInvalid(int code, String reason);

        void onOtherDeviceLogin(int code, String reason);

        void onMessageSendError(QfMessage message, String error);

        void onConversationInitLocalStart();

        void onFailure(Throwable t, Response response);

        void onMessageSendFailure(int code, String text);

        void onUidReceived(String userId);

        void onLoginSuccess();

        void onOpen(Response response);

        void onMessage(String text);

        void onUnreadChanged();

        void onMessageSaved(QfMessage message);

        void onConversationInitLocalEnd();

        void onMessageParseFailure(String reason, String text);

        void onGetTokenFailure(String code, String message, String body);
    }

    public void init(Context context, String host, String appKey, AccountProvider provider, boolean debug) {
        this.host = host;
        this.accountProvider = provider;
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void addConnectionListener(ConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Tells the message listeners that a message was recalled. */
    void notifyRevoked(QfMessage message) {
        for (MessageListener listener : new ArrayList<>(messageListeners)) {
            listener.onMessageRevoked(message);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** Marks the session connected; there is no IM server on this host. */
    public void connect() {
        // connected becomes true only if init already ran with a non-null host and provider;
        // connectionListeners are kept but never called, while the SDK reports open, close and
        // login through them.
        connected = accountProvider != null && host != null;
    }

    /**
     * Sends message: it is kept in its conversation; there is no IM server here, so it is marked sent
     * (status 2) when connected.
     */
    public void send(com.quadalio.qfim.db.dbhelper.model.im.QfMessage message, ImSession.SendCallback callback) {
        java.util.List<QfMessage> list = ImCoreManager.instance.getConversation(message.getTo(), message.getChat_type()).getMessageList();
        if (!list.contains(message)) {
            list.add(message);
        }
        if (connected) {
            message.setSend_status(2);
            // The callback runs at once on the calling thread, before send returns, rather than
            // after a server reply as in the SDK.
            callback.onSuccess(message);
        } else {
            message.setSend_status(3);
            callback.onError(message, -1, "not connected");
        }
    }
}
