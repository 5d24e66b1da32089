/*
 * Holds two filter lists: houseType of FilterSelectedEntity items and mulSelect of
 * FilterMulSelectEntity groups. Both start null, and the setters keep the caller's list instance.
 */
package com.pelmevex.app107059.classify.entity;

import java.util.List;

public class FilterEntity {

    public List<FilterSelectedEntity> houseType;
    public List<FilterMulSelectEntity> mulSelect;

    public List<FilterSelectedEntity> getHouseType() {
        return houseType;
    }

    public List<FilterMulSelectEntity> getMulSelect() {
        return mulSelect;
    }

    public void setHouseType(List<FilterSelectedEntity> houseType) {
        this.houseType = houseType;
    }

    public void setMulSelect(List<FilterMulSelectEntity> mulSelect) {
        this.mulSelect = mulSelect;
    }
}
