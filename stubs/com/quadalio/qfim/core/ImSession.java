// Stand-in for the qfim IM SDK's session (the IM service can't be had here): it holds the logged-in IM user.
package com.quadalio.qfim.core;

/**
 * The IM session of this device.
 */
public class ImSession {
    public static final ImSession INSTANCE = new ImSession();

    private static LoginUser loginUser = new LoginUser();

    public static LoginUser getLoginUser() {
        return loginUser;
    }

    public static void setLoginUser(LoginUser user) {
        loginUser = user;
    }

    /**
     * The user the session is logged in as.
     */
    public static class LoginUser {
        private String uid = "";
        private String username = "";
        private String avatar = "";
        private String imUid = "";

        public LoginUser() {
        }

        public LoginUser(String uid, String username, String avatar, String imUid) {
            this.uid = uid;
            this.username = username;
            this.avatar = avatar;
            this.imUid = imUid;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getImUid() {
            return imUid;
        }
    }

    /**
     * The result of sending a message; each caller overrides the failure form it uses.
     */
    public interface SendCallback {
        void onSuccess(com.quadalio.qfim.db.dbhelper.model.im.QfMessage message);

        default void onError(com.quadalio.qfim.db.dbhelper.model.im.QfMessage message, int what, String error) {
            onFailure(message, what, error);
        }

        default void onFailure(com.quadalio.qfim.db.dbhelper.model.im.QfMessage message, int code, String reason) {
        }
    }

    /** What a chat screen hears about the messages it sends. */
    public interface Listener extends SendCallback {
    }

    public void sendText(int conversationType, com.quadalio.qfim.db.dbhelper.model.im.QfMessage message, SendCallback callback) {
        QfImClient.INSTANCE.send(message, callback);
    }

    public void sendImage(int conversationType, com.quadalio.qfim.db.dbhelper.model.im.QfMessage message, SendCallback callback) {
        QfImClient.INSTANCE.send(message, callback);
    }

    public void sendVoice(int conversationType, com.quadalio.qfim.db.dbhelper.model.im.QfMessage message, SendCallback callback) {
        QfImClient.INSTANCE.send(message, callback);
    }

    public void sendVideo(int conversationType, com.quadalio.qfim.db.dbhelper.model.im.QfMessage message, SendCallback callback) {
        QfImClient.INSTANCE.send(message, callback);
    }

    public void sendFile(int conversationType, com.quadalio.qfim.db.dbhelper.model.im.QfMessage message, SendCallback callback) {
        QfImClient.INSTANCE.send(message, callback);
    }

    /** Acknowledges a received message to the IM service; with no service here it is marked handled (status 2). */
    public void resendMessage(com.quadalio.qfim.db.dbhelper.model.im.QfMessage message) {
        message.setStatus(2);
    }

    /** Recalls a message: it becomes a recall notice (type -1) in its conversation. */
    public void recallPrivateMessage(com.quadalio.qfim.db.dbhelper.model.im.QfMessage message) {
        message.setType(-1);
        QfImClient.INSTANCE.notifyRevoked(message);
    }

    public void recallGroupMessage(com.quadalio.qfim.db.dbhelper.model.im.QfMessage message) {
        recallPrivateMessage(message);
    }
}
