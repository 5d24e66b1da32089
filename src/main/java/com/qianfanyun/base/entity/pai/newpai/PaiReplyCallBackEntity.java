package com.qianfanyun.base.entity.pai.newpai;

import com.pelmevex.app107059.entity.common.CommonUserEntity;

/**
 * The answer to a Pai reply: the reply as it now stands.
 */
public class PaiReplyCallBackEntity {
    /**
     * The comment sits two levels down, at reply.data; each getter returns its raw field, so
     * either step gives null if that level was never set.
     */
    public Reply reply;

    public Reply getReply() {
        return reply;
    }

    public static class Reply {
        public Comment data;

        public Comment getData() {
            return data;
        }
    }

    /** One reply of a Pai post, as the comment list shows it. */
    public static class Comment {
        public int id;
        public String content;
        public CommonUserEntity user;
    }
}
