package com.pelmevex.app107059.entity;

/**
 * 发帖位置实体
 */

public class PosEntity {
}
