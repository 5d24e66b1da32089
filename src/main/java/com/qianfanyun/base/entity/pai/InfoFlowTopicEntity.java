package com.qianfanyun.base.entity.pai;

/**
 * A topic a post can be tagged with (#name#).
 */
public class InfoFlowTopicEntity {
    /**
     * The fields are public, so the getters are not the only way to read or change them.
     */
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
