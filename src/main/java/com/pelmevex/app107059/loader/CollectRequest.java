/*
 * Builds the form for each forum action (replying, liking a thread, collecting a thread, following
 * a board, and fetching thread lists, a board's detail or the hot list) and hands it to
 * RequestHelper.send with a server path and the type the JSON reply is parsed into. No method
 * keeps state or depends on another, so they may be called in any order. Each result reaches the
 * caller only through the callback, on the main thread. No method uses the type parameter T.
 */
package com.pelmevex.app107059.loader;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.forum.ForumListActivityEntity;
import com.pelmevex.app107059.entity.forum.Forum_48HotActivityEntity;
import com.pelmevex.app107059.entity.forum.ForumResultEntity;
import com.pelmevex.app107059.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 帖子的请求：回帖、点赞(ping)和收藏
 */
public class CollectRequest<T> {

    /**
     * Posts a reply to thread tid in board fid, addressed to toUid, with device and location
     * details. Every argument becomes one form field, ints as decimal text, for example platform 2
     * becomes "2". A null String becomes an empty field in RequestHelper instead of being left
     * out.
     */
    public void publishReply(String fid, String tid, String title, String pid, String replyId, String content, String toUid,
                             String attachments, int platform, String latitude, String longitude, String systemVersion,
                             String deviceCode, String network, String density, int[] atUids,
                             ResultCallback<ResultPublishForumEntity> callback) {
        // A LinkedHashMap keeps insertion order, and RequestHelper copies entries into the form
        // body in that order, so fields go out exactly as listed here.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("fid", fid);
        form.put("tid", tid);
        form.put("title", title);
        form.put("pid", pid);
        form.put("reply_id", replyId);
        form.put("content", content);
        form.put("to_uid", toUid);
        form.put("attachments", attachments);
        form.put("platform", platform);
        form.put("latitude", latitude);
        form.put("longitude", longitude);
        form.put("system_version", systemVersion);
        form.put("device", deviceCode);
        form.put("network", network);
        form.put("density", density);
        // The whole int array travels as one JSON text field, for example {3, 7} becomes "[3,7]".
        form.put("at_uids", JSON.toJSONString(atUids));
        // The reply JSON is parsed into ResultPublishForumEntity. A network, HTTP or parse failure
        // goes to callback.onError instead.
        RequestHelper.send("forum/reply", form, ResultPublishForumEntity.class, callback);
    }

    /** isUnPing 1 takes the like back. */
    public void requestPingThread(int isUnPing, String authorId, String tid, String title, int platform, ResultCallback<SimpleReplyEntity> callback) {
        // is_unping goes as text, so 1 becomes "1" and 0 becomes "0", and the server tells a like
        // from an unlike by it.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("is_unping", isUnPing);
        form.put("author_id", authorId);
        form.put("tid", tid);
        form.put("title", title);
        form.put("platform", platform);
        RequestHelper.send("forum/ping", form, SimpleReplyEntity.class, callback);
    }

    /** isFavto 1 collects, 0 removes the collection. */
    public void requestCollect(int tid, int isFavto, ResultCallback<SimpleReplyEntity> callback) {
        // Unlike the other methods here, tid is an int, but it reaches the server as the same
        // decimal text.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("tid", tid);
        form.put("is_favto", isFavto);
        RequestHelper.send("forum/collect", form, SimpleReplyEntity.class, callback);
    }

    /** isFavor 1 follows the board, 0 unfollows it. */
    public void collectForum(String fid, int isFavor, ResultCallback<SimpleReplyEntity> callback) {
        // fid is passed through unchanged, and the reply only reports success or failure through
        // SimpleReplyEntity.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("fid", fid);
        form.put("is_favor", isFavor);
        RequestHelper.send("forum/collect-forum", form, SimpleReplyEntity.class, callback);
    }

    /** A board's threads in one order (lastpost, dateline or hot), of one thread type (0: all). */
    public void requestThreadList(String fid, String order, int typeId, int page, ResultCallback<ForumListActivityEntity> callback) {
        // page and typeid go as decimal text, for example page 2 with typeId 0 sends "2" and "0".
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("fid", fid);
        form.put("order", order);
        form.put("typeid", typeId);
        form.put("page", page);
        RequestHelper.send("forum/thread-list", form, ForumListActivityEntity.class, callback);
    }

    /** A board's detail: the board, its moderators and active users. */
    public void requestForumDetail(String fid, ResultCallback<ForumResultEntity> callback) {
        // Only the board id is sent, and the whole detail comes back as one ForumResultEntity.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("fid", fid);
        RequestHelper.send("forum/forum-detail", form, ForumResultEntity.class, callback);
    }

    /** A page of the 48-hour hot threads in an order (e.g. hits). */
    public void requestHotList(int page, String order, ResultCallback<Forum_48HotActivityEntity> callback) {
        // page goes first, then order, and both are sent as text.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("page", page);
        form.put("order", order);
        RequestHelper.send("forum/hot-list", form, Forum_48HotActivityEntity.class, callback);
    }
}
