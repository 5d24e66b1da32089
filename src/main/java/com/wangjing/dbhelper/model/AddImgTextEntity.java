package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One text-and-pictures block of a forum post being written.
 */
public class AddImgTextEntity implements Serializable {
}
