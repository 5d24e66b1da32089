package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * Hidden data sent with a classified-info form.
 */
public class ClassifyHiddenDataEntity implements Serializable {
}
