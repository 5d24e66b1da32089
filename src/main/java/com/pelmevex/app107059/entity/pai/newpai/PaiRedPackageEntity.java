package com.pelmevex.app107059.entity.pai.newpai;

/**
 * Red packet of a post, e.g. {"id":"1","allmoney":"9","num":"","getmin":"0","getmax":"0"}; all values are
 * text, so an empty num parses.
 */
public class PaiRedPackageEntity {

    public String id;
    public String allmoney;
    /**
     * Public text fields with no checks; the numbers must be parsed and may be empty.
     */
    public String num;
    public String getmin;
    public String getmax;
}
