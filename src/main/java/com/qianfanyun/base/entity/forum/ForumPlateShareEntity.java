package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Share data of a forum board.
 */
public class ForumPlateShareEntity implements Serializable {
}
