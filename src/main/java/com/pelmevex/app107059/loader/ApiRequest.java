/*
 * Gift requests sent through RequestHelper.send: one loads the gift list with no form, the other
 * posts a gift sending.
 */
package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app107059.entity.gift.GiftSendApiEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 礼物的请求：礼物列表和送礼物
 */
public class ApiRequest<T> {

    public void getGiftList(ResultCallback<GiftDialogApiEntity> callback) {
        RequestHelper.send("gift/list", null, GiftDialogApiEntity.class, callback);
    }

    public void sendGift(int gid, int num, int type, int targetId, int toUid, int fid, ResultCallback<GiftSendApiEntity> callback) {
        // LinkedHashMap keeps the fields in put order: gid, num, type, target_id, to_uid, fid.
        // targetId is sent as target_id and toUid as to_uid.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("gid", gid);
        form.put("num", num);
        form.put("type", type);
        form.put("target_id", targetId);
        form.put("to_uid", toUid);
        form.put("fid", fid);
        RequestHelper.send("gift/send", form, GiftSendApiEntity.class, callback);
    }
}
