/*
 * Holds one location result. The coordinate getters return the stored values only when hasFix
 * accepts the error code.
 */
package com.pelmevex.app107059.entity;

/**
 * 一次定位的结果：错误码61(GPS)和161(网络)为有效定位
 */
public class BaiduEntity {
    private int errorCode;
    private double latitude;
    private double longitude;

    public BaiduEntity(int errorCode, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Double.MIN_VALUE without a usable fix */
    public Double getLatitude() {
        // The value is boxed into Double. With error code 161 and latitude 31.2, this returns
        // 31.2. With code 62, it returns Double.MIN_VALUE whatever was stored.
        return hasFix() ? latitude : Double.MIN_VALUE;
    }

    /** Double.MIN_VALUE without a usable fix */
    public Double getLongitude() {
        return hasFix() ? longitude : Double.MIN_VALUE;
    }

    private boolean hasFix() {
        return errorCode == 61 || errorCode == 161;
    }
}
