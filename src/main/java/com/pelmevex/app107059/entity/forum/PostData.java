/*
 * Pairs a raw data string with its Params; both start null, and the accessors apply no checks or
 * defaults.
 */
package com.pelmevex.app107059.entity.forum;

public class PostData {
    public String data;
    public Params params;

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
