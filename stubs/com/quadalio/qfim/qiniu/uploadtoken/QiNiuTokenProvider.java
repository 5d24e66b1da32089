// Stand-in for the qfim IM SDK's QiNiuTokenProvider: no Qiniu cloud here, so the token names the local upload folder.
package com.quadalio.qfim.qiniu.uploadtoken;

public final class QiNiuTokenProvider {

    public static final class TokenData {
        public final String token;

        TokenData(String token) {
            this.token = token;
        }
    }

    public interface TokenCallback {
        void onToken(TokenData data);
    }

    public interface FailureCallback {
        void onFailure();
    }

    private QiNiuTokenProvider() {
    }

    /** A token for uploads of the given kinds to position; the local store always grants one. */
    public static void requestUploadToken(SpaceType space, String position, TokenMineType[] types,
                                          TokenCallback callback, FailureCallback failure) {
        callback.onToken(new TokenData(space.name().toLowerCase() + "/" + position));
    }
}
