package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A field of a classified-info form.
 */
public class FieldsInfoEntity implements Serializable {
}
