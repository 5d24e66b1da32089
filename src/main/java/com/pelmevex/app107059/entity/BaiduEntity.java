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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
