package com.pelmevex.app107059.loader;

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
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("username", imUserName);
        RequestHelper.send("chat/user-info", form, UserInfoEntity.class, callback);
    }

    /** Wallet messages after lastId ("0": the first page); tag names the asking screen. */
    public void getWalletDetail(String lastId, String tag, ResultCallback<WalletEntity> callback) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("last_id", lastId);
        RequestHelper.send("wallet/message-list", form, WalletEntity.class, callback);
    }
}
