/*
 * Generic response wrapper holding a result code, a typed payload and a text.
 */
package com.pelmevex.app107059.entity.baiduflow;

public class BaseResult<T> {

    /**
     * 结果码
     */
    public int code;
    public T data;
    public String text;
}
