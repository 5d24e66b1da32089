/*
 * Generic holder that pairs a name with a list of values of type T; VarInListEntity uses it for
 * images and tags.
 */
package com.pelmevex.app107059.classify.entity;

import java.util.List;

public class ValueListEntity<T> {

    public String name;
    public List<T> val;

    public List<T> getVal() {
        return val;
    }

    public String getName() {
        return name;
    }

    public void setVal(List<T> val) {
        this.val = val;
    }

    public void setName(String name) {
        this.name = name;
    }
}
