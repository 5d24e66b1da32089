package com.pelmevex.app107059.entity;

import java.io.Serializable;

/**
 * 设置帖子是否允许点赞和回复
 */

public class ChoosePraiseAndReplyEntity implements Serializable {
    //允许回复：0-不允许，1-允许
    public int allow_reply = 1;

    //允许点赞：0-不允许，1-允许
    public int allow_like = 1;


}
