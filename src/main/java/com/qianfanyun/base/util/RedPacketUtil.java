/*
 * Opens the red packet detail page for the entity's pid, using the context from ActivityJumper
 * rather than one passed in by the caller.
 */
package com.qianfanyun.base.util;

import com.pelmevex.app107059.util.WebNavigator;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.wangjing.utilslibrary.ActivityJumper;

public class RedPacketUtil {

    /** Opens the chat red packet's page. */
    public static void openChatRedPacket(ChatRedPacketEntity entity) {
        WebNavigator.openRedPacketDetail(ActivityJumper.getContext(), entity.getPid());
    }
}
