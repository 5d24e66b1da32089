/*
 * Wraps a like or a reply in a small immutable event and posts it through EventBusProvider for
 * other pages to apply.
 */
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

/**
 * Tells the other pages showing a Pai post (bus events) that it was liked or replied to.
 */
public class PaiStateSync {

    public static void syncLike(int targetId, boolean liked) {
        // If EventBusProvider has no delegate yet, the event is dropped.
        EventBusProvider.INSTANCE.post(new LikeEvent(targetId, liked));
    }

    public static void syncReply(int targetId, PaiReplyCallBackEntity.Comment reply) {
        EventBusProvider.INSTANCE.post(new ReplyEvent(targetId, reply));
    }

    /**
     * targetId names the Pai post, and liked is its new state.
     */
    public static class LikeEvent {
        public final int targetId;
        public final boolean liked;

        public LikeEvent(int targetId, boolean liked) {
            this.targetId = targetId;
            this.liked = liked;
        }
    }

    /**
     * Carries the reply object as given, together with the post it belongs to.
     */
    public static class ReplyEvent {
        public final int targetId;
        public final PaiReplyCallBackEntity.Comment reply;

        public ReplyEvent(int targetId, PaiReplyCallBackEntity.Comment reply) {
            this.targetId = targetId;
            this.reply = reply;
        }
    }
}
