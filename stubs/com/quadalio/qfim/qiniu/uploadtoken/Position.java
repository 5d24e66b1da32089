// Stand-in for the qfim IM SDK's Position (com.quadalio.qfim.qiniu.uploadtoken): where an upload goes.
package com.quadalio.qfim.qiniu.uploadtoken;

/** Upload places, sent with a qiniu upload-token request. */
public final class Position {
    public static final String FORUM = "forum";
    public static final String BIGFACE = "bigface";

    private Position() {
    }
}
