/*
 * The expression list starts empty, so a newly made pack can be iterated without a null check.
 */
package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One expression pack.
 */
public class ExpressionClassification implements Serializable {
    public List<EveryExpression> allExpression = new ArrayList<>();
}
