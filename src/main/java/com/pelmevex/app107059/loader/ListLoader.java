/*
 * Posts a user's id, a reward type and a page number to reward/list, and delivers the parsed
 * RewardListEntity to the callback; T is unused.
 */
package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.reward.RewardListEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 列表的请求(分页)
 */
public class ListLoader<T> {

    /** A user's rewards of one type, page by page (page 1 first). */
    public void getRewardList(int userId, int type, int page, ResultCallback<RewardListEntity> callback) {
        // Ints are sent as decimal text, so page 1 becomes "1".
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("uid", userId);
        form.put("type", type);
        form.put("page", page);
        RequestHelper.send("reward/list", form, RewardListEntity.class, callback);
    }
}
