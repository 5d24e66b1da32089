// Stand-in for the qfim IM SDK's session (the IM service can't be had here): it holds the logged-in IM user.
package com.quadalio.qfim.core;

/**
 * The IM session of this device.
 */
public class ImSession {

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
}
