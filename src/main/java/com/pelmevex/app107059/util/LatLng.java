/*
 * Holds one immutable latitude and longitude pair as two final doubles.
 */
package com.pelmevex.app107059.util;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
