/*
 * Serializable bean for the user's level. All three fields, including the level number, are
 * Strings that are null until set. It has only plain getters and setters.
 */
package com.pelmevex.app107059.entity;

import java.io.Serializable;

/**
 * The logged-in user's level: its number, label ("Lv3") and name.
 */
public class GoldLevelEntity implements Serializable {
    private String u_level_num;
    private String u_level;
    private String u_level_name;

    public String getU_level_num() {
        return u_level_num;
    }

    public void setU_level_num(String u_level_num) {
        this.u_level_num = u_level_num;
    }

    public String getU_level() {
        return u_level;
    }

    public void setU_level(String u_level) {
        this.u_level = u_level;
    }

    public String getU_level_name() {
        return u_level_name;
    }

    public void setU_level_name(String u_level_name) {
        this.u_level_name = u_level_name;
    }
}
