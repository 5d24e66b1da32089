package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/**
 * Where a red packet is being sent: a chat, a group or a post, and that target's id.
 */
public class SendPacketEntity implements Serializable {

    /**
     * The values targetType takes; targetId is then read as a chat's, a group's or a post's id.
     */
    public static class RedPacketTargetType {
        public static final int RED_PACKET_TARGET_TYPE_CHAT = 1;
        public static final int RED_PACKET_TARGET_TYPE_GROUP = 2;
        public static final int RED_PACKET_TARGET_TYPE_POST = 3;
    }

    /**
     * 0 until set, which matches none of the RedPacketTargetType values.
     */
    private int targetType;
    private int targetId;

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
