package com.pelmevex.app107059.classify.entity;

/**
 * One classify listing of a list: its card's fields (var_in_list), category, top and done state, and
 * the link its detail page opens under (direct).
 */
public class ClassifyItemEntity {
    public int info_id;
    public VarInListEntity var_in_list;
    public CategoryEntity category;
    /**
     * Kept as Object; no shape is fixed here.
     */
    public Object redpackage;
    public boolean top_effective;
    public String operate_time;
    public int done;
    public String direct;
    public boolean clicked;

    public int getInfo_id() { return info_id; }
    /**
     * getVarInList is the one getter not named after its field.
     */
    public VarInListEntity getVarInList() { return var_in_list; }
    public CategoryEntity getCategory() { return category; }
    public Object getRedpackage() { return redpackage; }
    public boolean isTop_effective() { return top_effective; }
    public String getOperate_time() { return operate_time; }
    public int getDone() { return done; }
    public String getDirect() { return direct; }
    /**
     * Returns the same field as getDirect.
     */
    public String getLink() { return direct; }
    public boolean isClicked() { return clicked; }

    public static class CategoryEntity {
        public String name;

        public String getName() { return name; }
    }
}
