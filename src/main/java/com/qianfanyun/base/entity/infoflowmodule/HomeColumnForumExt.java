/*
 * Plain board data for the header, with public fields and accessors. fname, descrip and logo have
 * no default and are null when absent, while fid and show_entrance are 0 when absent, not 1.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * The board a forum column shows above its feed; show_entrance 1 shows the bar.
 */
public class HomeColumnForumExt implements Serializable {
    public int fid;
    public String fname;
    public String descrip;
    public String logo;
    public int show_entrance;

    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public String getFname() { return fname; }
    public void setFname(String fname) { this.fname = fname; }
    public String getDescrip() { return descrip; }
    public void setDescrip(String descrip) { this.descrip = descrip; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public int getShow_entrance() { return show_entrance; }
    public void setShow_entrance(int show_entrance) { this.show_entrance = show_entrance; }
}
