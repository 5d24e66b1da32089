package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A saved forum draft.
 */
public class NewDraftEntity implements Serializable {
}
