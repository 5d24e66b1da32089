/*
 * Holds one tab's numeric id and info text, and is Serializable.
 */
package com.pelmevex.app107059.entity.forum;

import java.io.Serializable;

public class ForumTabEntity implements Serializable {
    public int tabid;
    public String tab_info;

    /**
     * Returns "" when tab_info is null, so callers never get null here.
     */
    public String getTab_info() {
        return tab_info != null ? tab_info : "";
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }

    public int getTabid() {
        return tabid;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }
}
