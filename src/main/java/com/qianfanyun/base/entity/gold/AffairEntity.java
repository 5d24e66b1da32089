/*
 * Holds the text and numbers of one affair popup as parsed from JSON. title, desc and link make up
 * the body; level, levelname and rank are the extra values some popups show; the two button texts
 * label the choices. The class only stores these values, and the popup code decides which of them
 * it uses.
 */
package com.qianfanyun.base.entity.gold;

/**
 * 事务(任务完成、升级、排名/金币不足、自定义弹窗)的内容，由服务端下发的json解析而来
 */
public class AffairEntity {
    private String title;
    private String desc;
    private String link;
    private int level;
    private String levelname;
    private int rank;
    /**
     * Neither button text has a default, so each stays null when the JSON leaves it out.
     */
    private String btn_left_text;
    private String btn_right_text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getBtn_left_text() {
        return btn_left_text;
    }

    public void setBtn_left_text(String btn_left_text) {
        this.btn_left_text = btn_left_text;
    }

    public String getBtn_right_text() {
        return btn_right_text;
    }

    public void setBtn_right_text(String btn_right_text) {
        this.btn_right_text = btn_right_text;
    }

    @Override
    public String toString() {
        // Omits both button texts, so a log line shows only the content, level and rank fields; a
        // missing string prints as null through string concatenation.
        return "AffairEntity{title=" + title + ", desc=" + desc + ", link=" + link + ", level=" + level
                + ", levelname=" + levelname + ", rank=" + rank + "}";
    }
}
