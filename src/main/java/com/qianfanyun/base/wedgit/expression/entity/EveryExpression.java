package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;

/**
 * One expression: the code it is written as in text, and where its picture is kept.
 */
public class EveryExpression implements Serializable {
    private String name;
    private String localSmilePath;

    /**
     * The code inserted into text; ChatExpressionView also shows it as the item's label.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }

    public void setLocalSmilePath(String localSmilePath) {
        this.localSmilePath = localSmilePath;
    }
}
