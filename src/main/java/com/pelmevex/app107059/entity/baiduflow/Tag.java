package com.pelmevex.app107059.entity.baiduflow;

/**
 * Tag of a Baidu info-flow item.
 */
public class Tag {
}
