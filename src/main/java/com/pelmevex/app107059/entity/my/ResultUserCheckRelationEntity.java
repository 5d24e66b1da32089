package com.pelmevex.app107059.entity.my;

import java.io.Serializable;

/**
 * The relation between the viewer and a user, as the server checks it.
 */
public class ResultUserCheckRelationEntity implements Serializable {
    /**
     * A bare int code. This class gives its values no meaning.
     */
    private int relation;

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
