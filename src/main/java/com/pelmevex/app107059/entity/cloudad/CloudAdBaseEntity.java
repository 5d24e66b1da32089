/*
 * Generic response envelope that pairs a status code, a message and a success flag with a payload
 * of type T. msg starts as "" and setMsg rejects null, while data starts null and its setter
 * accepts null; serializing the object needs data to be Serializable or null.
 */
package com.pelmevex.app107059.entity.cloudad;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class CloudAdBaseEntity<T> implements Serializable {
    public int code;
    public T data;
    public String msg = "";
    public boolean status;


    public final int getCode() {
        return code;
    }

    public final T getData() {
        return data;
    }

    public final String getMsg() {
        return msg;
    }

    public final boolean getStatus() {
        return status;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

}
