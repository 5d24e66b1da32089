package com.pelmevex.app107059.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.List;

/**
 * Data of one info-flow module: the top bar (title, description, link) and its items of type T.
 */
public class ModuleItemBaseData<T> implements Serializable {
    public String title;
    /** 1 shows the top bar. */
    public int show_title;
    /** 1 shows desc_content on the right of the top bar. */
    public int desc_status;
    public String desc_content;
    /**
     * Link of the top bar only. Each Item carries its own direct.
     */
    public String direct;
    /**
     * Subclasses fix T (InfoFlowSpecialEntity uses ModuleItemEntity), so a parser can read the
     * element type from the subclass. A bare ModuleItemBaseData gives it none.
     */
    public List<T> items;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getShow_title() { return show_title; }
    public void setShow_title(int show_title) { this.show_title = show_title; }
    public int getDesc_status() { return desc_status; }
    public void setDesc_status(int desc_status) { this.desc_status = desc_status; }
    public String getDesc_content() { return desc_content; }
    public void setDesc_content(String desc_content) { this.desc_content = desc_content; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public List<T> getItems() { return items; }
    public void setItems(List<T> items) { this.items = items; }

    /** An item with a title, a picture and a link. */
    public static class Item implements Serializable {
        /**
         * The module is Serializable, and every element put in items must be too. Otherwise
         * serializing the whole module throws NotSerializableException.
         */
        public int id;
        public String title;
        public String image;
        public String direct;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
    }
}
