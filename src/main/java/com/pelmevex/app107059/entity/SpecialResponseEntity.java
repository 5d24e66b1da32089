/*
 * Plain public-field response with no getters or setters and a generic payload.
 */
package com.pelmevex.app107059.entity;

/**
 * Description:携带code和msg返回信息 类似于BaseResponseEntity里ret和text
 */

public class SpecialResponseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
