package com.qianfanyun.base.entity;

/**
 * The place chosen in the place picker.
 */
public class MapAddressResultData {
    /**
     * Each field starts as an empty string; as public fields they can still be set to null.
     */
    public String latitude = "";
    public String lontitude = "";
    public String poi_name = "";
}
