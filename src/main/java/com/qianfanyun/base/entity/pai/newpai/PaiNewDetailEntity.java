package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/**
 * Detail of a Pai post.
 */
public class PaiNewDetailEntity implements Serializable {
}
