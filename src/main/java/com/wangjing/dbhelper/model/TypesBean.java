package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A thread type of a board.
 */
public class TypesBean implements Serializable {
}
