/*
 * Builds ProfileApi from ApiClient and enqueues one of two requests, handing its result straight
 * to the given ApiCallback. Nothing here waits for the reply or changes it.
 */
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import java.io.File;

import api.ProfileApi;
import callback.ApiCallback;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a user's own data to the server: the dating profile and the avatar picture. T is the
 * reply the screen holding it works with.
 */
public class RelationCheckCallback<T> {

    public void submitProfile(boolean isAvatarChange, boolean hasChangesSign, boolean hasChangesAudio, EditInfoEntity info,
                              ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
        // The three change flags go out as 1 or 0; for example, a new avatar with unchanged sign
        // and audio sends 1, 0, 0.
        ApiClient.getInstance().create(ProfileApi.class)
                .submitProfile(isAvatarChange ? 1 : 0, hasChangesSign ? 1 : 0, hasChangesAudio ? 1 : 0, info)
                .enqueue(callback);
    }

    public void uploadAvatar(String uid, String path, ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        ApiClient.getInstance().create(ProfileApi.class).uploadAvatar(uid, part).enqueue(callback);
    }
}
