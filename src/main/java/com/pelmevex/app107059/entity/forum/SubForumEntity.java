/*
 * Holds string fields fid, name, logo and favors plus an int isfavor, each with a plain getter and
 * setter and no defaults.
 */
package com.pelmevex.app107059.entity.forum;

public class SubForumEntity {

    /**
     * fid is a String here, unlike the int fid in Params, and it starts null; getFid returns it
     * unchanged.
     */
    public String fid;
    public String name;
    public String logo;
    public String favors;
    public int isfavor;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFavors() {
        return favors;
    }

    public void setFavors(String favors) {
        this.favors = favors;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

}
