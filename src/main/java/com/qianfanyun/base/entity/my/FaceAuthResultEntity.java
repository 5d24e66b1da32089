/*
 * Wraps one int status with a getter and setter; unset, it reads 0.
 */
package com.qianfanyun.base.entity.my;

/**
 * 人脸认证结果：status -1未提交 0审核中 1已通过 2未通过
 */
public class FaceAuthResultEntity {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
