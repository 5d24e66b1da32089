/*
 * Serializable holder for a latitude and longitude, both 0.0 until set, and an address that starts
 * as an empty string rather than null. setAddress takes whatever it is given, null included.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A located position and its address ("" when unknown).
 */
public class LocationResultEntity implements Serializable {
    /**
     * 0.0 is also a valid coordinate, so an unset position reads the same as one at 0.
     */
    private double latitude;
    private double longitude;
    private String address = "";

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
