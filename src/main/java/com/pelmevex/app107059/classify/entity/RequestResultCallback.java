/*
 * Single-method callback that hands an int result code to its implementer.
 */
package com.pelmevex.app107059.classify.entity;

/**
 * desc  请求返回的result
 */
public interface RequestResultCallback {

    void result(int resultCode);
}
