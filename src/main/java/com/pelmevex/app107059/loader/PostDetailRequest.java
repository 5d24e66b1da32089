/*
 * Sends every parameter of a thread view request to forum/view-thread and delivers the reply as a
 * PostStringEntity through the callback.
 */
package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.forum.PostStringEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 帖子详情(html和帖子信息)的请求
 */
public class PostDetailRequest<T> {

    /**
     * All seventeen parameters are Strings and are posted unchanged in the order listed. A null
     * becomes an empty field in RequestHelper, so a field is never left out of the form.
     */
    public void requestPostDetail(String tid, String uid, String token, String deviceId, String platform, String channel,
                                  String userAgent, String network, String density, String apiVersion, String filterType,
                                  String orderType, String pageFilter, String replyId, String page, String point,
                                  String isAdmin, ResultCallback<PostStringEntity> callback) {
        // An ordered map keeps the field order identical to the parameter order.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("tid", tid);
        form.put("uid", uid);
        form.put("token", token);
        form.put("device_id", deviceId);
        form.put("platform", platform);
        form.put("channel", channel);
        form.put("user_agent", userAgent);
        form.put("network", network);
        form.put("density", density);
        form.put("api_version", apiVersion);
        form.put("filter_type", filterType);
        form.put("order_type", orderType);
        form.put("page_filter", pageFilter);
        form.put("reply_id", replyId);
        form.put("page", page);
        form.put("point", point);
        form.put("is_admin", isAdmin);
        // The parsed PostStringEntity, or any failure, arrives on the main thread.
        RequestHelper.send("forum/view-thread", form, PostStringEntity.class, callback);
    }
}
