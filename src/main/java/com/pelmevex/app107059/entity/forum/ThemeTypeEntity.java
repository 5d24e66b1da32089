package com.pelmevex.app107059.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * Thread types of a board.
 */
public class ThemeTypeEntity implements Serializable {

    public List<TypesBean> types;

    /** The list typed as its callers read it: as these TypesBean or as the model's TypesBean they extend. */
    @SuppressWarnings("unchecked")
    public <T extends com.wangjing.dbhelper.model.TypesBean> List<T> getTypes() {
        // Unchecked cast. T is not checked here, so a wrong T fails only when an element is read.
        return (List<T>) types;
    }

    public static class TypesBean extends com.wangjing.dbhelper.model.TypesBean {
    }
}
