package com.pelmevex.app107059.entity.forum;

import java.util.List;

/**
 * Thread types of a board.
 */
public class ThemeTypeEntity {

    public List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public static class TypesBean {
    }
}
