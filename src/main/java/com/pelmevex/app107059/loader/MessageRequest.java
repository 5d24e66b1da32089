/*
 * Builds and sends the requests between users: following or unfollowing, the list of private
 * conversations, one conversation's messages, and listing or clearing tip messages. Each method
 * fills a fresh ordered map, calls RequestHelper.send with its path and reply type, and keeps no
 * state between calls.
 */
package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.my.RequestPrivateMsgContentEntity;
import com.pelmevex.app107059.entity.my.ResultPrivateMsgEntity;
import com.pelmevex.app107059.entity.my.ResultTipMessageEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户之间的请求：关注/取消关注，私信，提醒消息
 */
public class MessageRequest<T> {

    /** type 1 follows, 0 unfollows. */
    public void requestFollow(String uid, int type, ResultCallback<SimpleReplyEntity> callback) {
        // uid is a String here, sent as given, while type goes as "1" or "0".
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("uid", uid);
        form.put("type", type);
        RequestHelper.send("user/follow", form, SimpleReplyEntity.class, callback);
    }

    /** 私信会话列表，page从1起 */
    public void getPrivateMsgList(int page, ResultCallback<ResultPrivateMsgEntity> callback) {
        // Only the page number is sent, as decimal text.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("page", page);
        RequestHelper.send("message/private-list", form, ResultPrivateMsgEntity.class, callback);
    }

    /** 会话plid的消息，page从1起 */
    public void getPrivateMsgContent(int page, int plid, ResultCallback<RequestPrivateMsgContentEntity> callback) {
        // page goes before plid in the form because LinkedHashMap keeps insertion order.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("page", page);
        form.put("plid", plid);
        RequestHelper.send("message/private-content", form, RequestPrivateMsgContentEntity.class, callback);
    }

    /** 提醒消息，type 1拍拍 2帖子；page是已加载的条数 */
    public void requestMessages(int type, String page, ResultCallback<ResultTipMessageEntity> callback) {
        // page is a String sent as is, so after 20 tips have loaded the caller passes "20" to get
        // the next batch.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("type", type);
        form.put("page", page);
        RequestHelper.send("message/tip-list", form, ResultTipMessageEntity.class, callback);
    }

    /** 清空type类的提醒消息，mid为最新一条的消息号 */
    public void clearMessages(int type, String mid, ResultCallback<SimpleReplyEntity> callback) {
        // mid marks how far to clear, and a null mid is sent as an empty field.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("type", type);
        form.put("mid", mid);
        RequestHelper.send("message/tip-clear", form, SimpleReplyEntity.class, callback);
    }
}
