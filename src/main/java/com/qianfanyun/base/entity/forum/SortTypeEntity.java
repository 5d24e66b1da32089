package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Title classification choices of a board.
 */
public class SortTypeEntity implements Serializable {
}
