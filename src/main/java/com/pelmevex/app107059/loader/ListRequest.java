package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.pai.PaiTopicListEntity;
import com.pelmevex.app107059.entity.pai.Pai_NewForumSquareEntity;
import com.pelmevex.app107059.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拍客列表的请求(分页)
 */
public class ListRequest<T> {

    /** Week (type 1) or month hot pai, page by page (page 1 first). */
    public void load(int page, int type, ResultCallback<Pai_WeekorMonthHotEntity> callback) {
        // Shares hotList with getHotList; only the server path differs. Both replies parse as
        // Pai_WeekorMonthHotEntity.
        hotList("side/pai-week-month-hot", page, type, callback);
    }

    /** Today (0), this week (1) or this month (2) hot pai, page by page. */
    public void getHotList(int page, int type, ResultCallback callback) {
        // The callback is raw, so the compiler does not check that it takes
        // Pai_WeekorMonthHotEntity, which is what it receives.
        hotList("side/pai-hot", page, type, callback);
    }

    /** A page of the Pai square: the posts after id page (0 for the first page). */
    public void request(int page, ResultCallback callback) {
        // Here page is a post id, not a page number, so it cannot be counted up by one like the
        // other lists.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("page", page);
        RequestHelper.send("side/pai-square", form, Pai_NewForumSquareEntity.class, callback);
    }

    /** Topic ranking (type 0) or the latest topics (type 1). */
    public void getTopicList(int type, ResultCallback<PaiTopicListEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("type", type);
        RequestHelper.send("side/pai-topic-list", form, PaiTopicListEntity.class, callback);
    }

    /**
     * One form for both hot lists: page first, then type. Both are ints, so both are always sent.
     */
    private void hotList(String path, int page, int type, ResultCallback<Pai_WeekorMonthHotEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("page", page);
        form.put("type", type);
        RequestHelper.send(path, form, Pai_WeekorMonthHotEntity.class, callback);
    }
}
