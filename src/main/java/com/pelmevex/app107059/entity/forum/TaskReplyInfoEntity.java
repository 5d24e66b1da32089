package com.pelmevex.app107059.entity.forum;

/** The reply-task info of a post: whether replying opens a red-packet task. */
public class TaskReplyInfoEntity {
    /**
     * Public fields are read and written directly, with no accessors.
     */
    public int ping_open;
    /** The task's text, shown under the bottom bar; empty when there is no task. */
    public String desc;
}
