package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The logged-in user's record.
 */
public class UserDataEntity implements Serializable {
}
