/*
 * Describes one filter group holding FilterSelectedEntity choices and adapts it to its base class
 * through overrides. The group exposes choices as its child list, field_id as its sort key and
 * search_name as its sort title. Its own name, id and selection status are fixed at null, 0 and 0,
 * and setting the status has no effect.
 */
package com.pelmevex.app107059.classify.entity;

import f.w.a.h.a;

import java.util.List;

public class FilterMulSelectEntity extends a {

    public String searchmode;
    public List<FilterSelectedEntity> choices;
    public int field_id;
    public String search_name;
    public String type;

    public List<FilterSelectedEntity> getChoices() {
        return choices;
    }

    public int getField_id() {
        return field_id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public String getType() {
        return type;
    }

    public void setChoices(List<FilterSelectedEntity> choices) {
        this.choices = choices;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSearchmode() {
        return searchmode;
    }

    public void setSearchmode(String searchmode) {
        this.searchmode = searchmode;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public List getChildList() {
        return choices;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getSelecteStatus() {
        return 0;
    }

    @Override
    public void setSelecteStatus(int i) {

    }

    @Override
    public String getSortKey() {
        // String.valueOf turns the int id into the key, so field_id 12 gives "12" and an unset id
        // gives "0".
        return String.valueOf(field_id);
    }

    @Override
    public String getSortTitle() {
        return search_name;
    }

    @Override
    public boolean isCanMulSelect() {
        // "multiple" gives true and "single" gives false; any other value, null included, defers
        // to the inherited result. Calling equals on the literal keeps a null searchmode from
        // throwing.
        if ("multiple".equals(searchmode)) { //多选
            return true;
        } else if ("single".equals(searchmode)) { //单选
            return false;
        }
        return super.isCanMulSelect();
    }
}
