/*
 * Represents one selectable filter choice. Through the base class overrides, content is its
 * display name, offset its id and selected its selection status. It has no children, sort key or
 * sort title.
 */
package com.pelmevex.app107059.classify.entity;

import f.w.a.h.a;

import java.util.List;

public class FilterSelectedEntity extends a {

    public String content;
    public int offset;
    public int selected;


    public String getContent() {
        return content;
    }


    public int getOffset() {
        return offset;
    }

    public int getSelected() {
        return selected;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public String getItemName() {
        return content;
    }

    @Override
    public List getChildList() {
        return null;
    }

    @Override
    public int getId() {
        // getId changes state: once a 0 offset has been overwritten, getOffset also reports -1.
        // Any other value, such as 5, is returned unchanged.
        if (offset == 0) {// offset 为 0 时改为 -1
            offset = -1;
        }
        return offset;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    @Override
    public void setSelecteStatus(int i) {
        selected = i;
    }

    @Override
    public String getSortKey() {
        return null;
    }

    @Override
    public String getSortTitle() {
        return null;
    }
}
