/*
 * Holds two int ids, a boxed cid, a field JSON string, top cost, days and type values, and
 * location, position and infoId values as plain data. It implements Serializable, and every field
 * is an int, a Long or a String, all of which serialize.
 */
package com.pelmevex.app107059.classify.entity;

import java.io.Serializable;

/**
 * desc 发布信息result
 */
public class CommitResultEntity implements Serializable{

    public int categoryId;
    public int groupId;
    /**
     * cid is a boxed Long, so unlike the int fields it starts as null, and auto-unboxing it while
     * unset throws a NullPointerException.
     */
    public Long cid;
    public String fieldJson;
    public int topCost;
    public int topDays;
    /**
     * These four fields start at non-default values: topType and location at 1, and position and
     * infoId at -1. A fresh instance therefore reports position -1 and infoId -1 until they are
     * set.
     */
    public int topType = 1;
    public int location = 1;
    public int position = -1;
    public int infoId = -1;

    public int getCategoryId() {
        return categoryId;
    }

    public Long getCid() {
        return cid;
    }

    public String getFieldJson() {
        return fieldJson;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getLocation() {
        return location;
    }

    public int getPosition() {
        return position;
    }

    public int getTopCost() {
        return topCost;
    }

    public int getTopDays() {
        return topDays;
    }

    public int getTopType() {
        return topType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setFieldJson(String fieldJson) {
        this.fieldJson = fieldJson;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTopCost(int topCost) {
        this.topCost = topCost;
    }

    public void setTopDays(int topDays) {
        this.topDays = topDays;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
