package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户之间的请求：关注/取消关注
 */
public class MessageRequest<T> {

    /** type 1 follows, 0 unfollows. */
    public void requestFollow(String uid, int type, ResultCallback<SimpleReplyEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("uid", uid);
        form.put("type", type);
        RequestHelper.send("user/follow", form, SimpleReplyEntity.class, callback);
    }
}
