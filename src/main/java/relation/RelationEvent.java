/*
 * Serializable carrier of a user id and an int relation value, both 0 until their setters run.
 */
package relation;

import java.io.Serializable;

/**
 * The relation to a user changed (followed, friend, blocked ...).
 */
public class RelationEvent implements Serializable {
    private int userId;
    private int relation;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
