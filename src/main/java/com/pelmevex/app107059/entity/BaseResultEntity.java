package com.pelmevex.app107059.entity;

/** A reply without data: ret 0 is success, text the server's message (the same reply as SimpleReplyEntity). */
public class BaseResultEntity extends SimpleReplyEntity {
}
