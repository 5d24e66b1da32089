package com.pelmevex.app107059.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app107059.event.forum.UploadEvent;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 后台上传图片/视频；type 11：回帖的图文，每传完一个文件发一个qiniu_image_key事件（带它所在图文的序号），失败发comment_image_fail
 */
public class UpLoadService extends Service {
    static final String UPLOAD_PATH = "upload/file";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("type", 0) == 11) {
            final List<AddImgTextEntity> items = new ArrayList<>(MyApplication.getForumPTList());
            new Thread(() -> {
                uploadReplyImages(items);
                stopSelf(startId);
            }).start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void uploadReplyImages(List<AddImgTextEntity> items) {
        for (int i = 0; i < items.size(); i++) {
            for (ForumQiNiuKeyEntity image : items.get(i).getImagePath()) {
                UploadEvent event = new UploadEvent();
                try {
                    ForumQiNiuKeyEntity key = new ForumQiNiuKeyEntity();
                    key.setUrl(upload(image.getUrl()));
                    key.setType(image.getType());
                    key.setWidth(image.getWidth());
                    key.setHeight(image.getHeight());
                    key.setPosition(i);
                    event.setType("qiniu_image_key");
                    event.setQiNiuKeyEntity(key);
                } catch (Exception e) {
                    event.setType("comment_image_fail");
                }
                MyApplication.getBus().post(event);
            }
        }
    }

    /** Posts the file and answers the key (address) the server gives it. */
    static String upload(String path) throws Exception {
        File file = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(ApiClient.getInstance().getBaseUrl() + UPLOAD_PATH).post(body).build();
        try (Response response = ApiClient.getInstance().getClient().newCall(request).execute()) {
            JSONObject json = JSON.parseObject(response.body() == null ? "" : response.body().string());
            if (!response.isSuccessful() || json == null || json.getIntValue("ret") != 0) {
                throw new IllegalStateException("upload failed: " + response.code());
            }
            return json.getJSONObject("data").getString("key");
        }
    }
}
