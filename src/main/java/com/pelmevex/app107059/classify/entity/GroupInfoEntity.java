/*
 * Holds one group entry: two int ids, a name within the category, a direct string and a group
 * name. Its accessors only read or assign, so unset ints stay 0 and unset strings stay null.
 */
package com.pelmevex.app107059.classify.entity;

/**
 * desc 服务器返回的分类数据
 */
public class GroupInfoEntity {

    public int id_in_category; //分类id
    public int group_id; //分类组id
    public String name_in_category; // 分类名称
    /**
     * direct and group_name are stored exactly as given, with no trimming, defaults or null
     * checks.
     */
    public String direct;
    public String group_name;

    public String getDirect() {
        return direct;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getId_in_category() {
        return id_in_category;
    }

    public String getName_in_category() {
        return name_in_category;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId_in_category(int id_in_category) {
        this.id_in_category = id_in_category;
    }

    public void setName_in_category(String name_in_category) {
        this.name_in_category = name_in_category;
    }
}
