/*
 * Holds whether the dating nickname must change, the current nickname, and a list of suggested
 * names.
 */
package com.pelmevex.app107059.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * Whether the dating nickname should change, with the current one and suggestions.
 */
public class NameInfoEntity implements Serializable {
    /**
     * need_change is an int flag that reads 0 until set.
     */
    private int need_change;
    private String nickname;
    /**
     * list is null until set, so the suggestions need a null check before display.
     */
    private List<String> list;

    public int getNeed_change() {
        return need_change;
    }

    public void setNeed_change(int need_change) {
        this.need_change = need_change;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
