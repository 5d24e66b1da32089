package com.qianfanyun.base.wedgit.expression.entity;

/**
 * Whether a picture is already among the user's expressions: status 1 yes, 0 no.
 */
public class ExpressionCollectionState {
    /**
     * 0 (not yet collected) until set.
     */
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
