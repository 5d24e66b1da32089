/*
 * One gift in the gift dialog: its id, name, cover image and gold amount.
 */
package com.pelmevex.app107059.entity.gift;

/**
 * 礼物弹窗里的一个礼物
 */
public class GiftDialogEntity {
    private int gid;
    private String name;
    private String cover;
    /**
     * gold is an int that reads 0 until set, unlike the String gold in GiftDialogApiEntity.
     */
    private int gold;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
