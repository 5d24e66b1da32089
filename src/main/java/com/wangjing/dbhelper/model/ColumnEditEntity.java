package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A tab of a channel page.
 */
public class ColumnEditEntity implements Serializable {
}
