/*
 * One text-and-image item being composed: typed text, the @-mention content, a hint label, its
 * images and its position among sibling items. inputContent starts as an empty string and
 * imagePath as an empty list, so a new item can take text or images at once.
 */
package com.wangjing.dbhelper.model;

import com.pelmevex.app107059.entity.forum.ForumQiNiuKeyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条图文：输入的文字、@人的内容和图片
 */
public class AddImgTextEntity {
    private String hintName;
    private String inputContent = "";
    private String atContent;
    private List<ForumQiNiuKeyEntity> imagePath = new ArrayList<>();
    /**
     * Index of this item among its siblings; it is set by the caller and never recomputed here.
     */
    private int position;

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public List<ForumQiNiuKeyEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Appends to whatever list imagePath holds; after setImagePath(null) this throws a
     * NullPointerException.
     */
    public void addImage(ForumQiNiuKeyEntity image) {
        imagePath.add(image);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
