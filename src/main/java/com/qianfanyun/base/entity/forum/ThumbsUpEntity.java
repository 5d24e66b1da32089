package com.qianfanyun.base.entity.forum;

import com.pelmevex.app107059.entity.forum.TaskReplyInfoEntity;

/** The answer to a like: the task it may open. */
public class ThumbsUpEntity {
    /**
     * Null unless the response sets it; check before use.
     */
    public TaskReplyInfoEntity task_info;
}
