/*
 * Holds an access token string with an integer expire value; both fields are public yet also have
 * getters and setters, and toString prints both, so logging it shows the full token.
 */
package com.pelmevex.app107059.entity;

import java.io.Serializable;

/**
 * AccessToken
 */

public class AccessTokenEntity implements Serializable {

    public String token;
    public int expire;

    public String getToken() {
        return token;
    }

    public int getExpire() {
        return expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    @Override
    public String toString() {
        return "AccessTokenEntity{" +
            "token='" + token + '\'' +
            ", expire=" + expire +
            '}';
    }

}
