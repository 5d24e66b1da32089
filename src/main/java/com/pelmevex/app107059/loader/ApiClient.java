package com.pelmevex.app107059.loader;

import com.pelmevex.app107059.entity.chat.NearbyEntity;
import com.pelmevex.app107059.entity.chat.UserInfoEntity;
import com.pelmevex.app107059.entity.chat.WalletEntity;
import com.pelmevex.app107059.http.ResultCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 单次请求的加载器(不是Retrofit的network.ApiClient)
 */
public class ApiClient<T> {

    /** Profile of a chat user, by IM user name. */
    public void getUserInfo(String imUserName, ResultCallback<UserInfoEntity> callback) {
        // LinkedHashMap keeps the form fields in insertion order.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("username", imUserName);
        RequestHelper.send("chat/user-info", form, UserInfoEntity.class, callback);
    }

    /** Wallet messages after lastId ("0": the first page); tag names the asking screen. */
    public void getWalletDetail(String lastId, String tag, ResultCallback<WalletEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        // "0" asks for the first page; a later page needs the last id of the previous one.
        form.put("last_id", lastId);
        RequestHelper.send("wallet/message-list", form, WalletEntity.class, callback);
    }

    /** Users near the place, filtered by range type, sex and age; page from 1. */
    public void getNearbyList(String longitude, String latitude, int type, int sex, int age, int page, String tag, ResultCallback<NearbyEntity> callback) {
        // Coordinates are sent as the strings given, not parsed. type, sex and age are passed
        // through as codes; page starts at 1.
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("longitude", longitude);
        form.put("latitude", latitude);
        form.put("type", type);
        form.put("sex", sex);
        form.put("age", age);
        form.put("page", page);
        RequestHelper.send("chat/nearby", form, NearbyEntity.class, callback);
    }
}
