package com.pelmevex.app107059.entity.baiduflow;

/**
 * Category of a Baidu info-flow item.
 */
public class CatInfo {
}
