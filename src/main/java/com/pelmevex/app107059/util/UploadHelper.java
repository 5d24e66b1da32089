/*
 * Uploads each local path in turn through QiNiuUploader to one storage position. It collects the
 * key of each success into a JSON array. After the loop, it posts a JsUploadEvent with the keys
 * and status 1, then calls callback.onSuccess. If a failure message has been recorded after any
 * upload call, it posts an error JSON with status 0 instead and stops, and the callback is not
 * called.
 */
package com.pelmevex.app107059.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app107059.MyApplication;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;

import java.util.List;

/**
 * Uploads the files a web page picked and hands the stored keys (or the error) back to the page's
 * JS function through a JsUploadEvent.
 */
public class UploadHelper {

    public interface UploadCallback {
        void onSuccess();

        void onError(String s);
    }

    /** type: what the page asked for (image or video); the files go up the same way. */
    public static void upload(int type, JsUploadOptions options, List<String> paths, String jsCallbackName, String tag, UploadCallback callback) {
        // A null options object or an empty position falls back to Position.FORUM.
        String position = options == null || TextUtils.isEmpty(options.getPosition()) ? Position.FORUM : options.getPosition();
        JSONArray keys = new JSONArray();
        for (String path : paths) {
            // A one-element array, so the anonymous listener can store the failure message in a
            // local variable that has to stay effectively final.
            String[] error = new String[1];
            QiNiuUploader.INSTANCE.upload(position, 0, 0, path, 1080, new QiNiuUploader.UploadListener() {
                @Override
                public void onProgress(int percent) {
                }

                @Override
                public void onFailure(@NonNull String msg) {
                    error[0] = msg;
                }

                @Override
                public void onSuccess(@NonNull QiNiuMediaInfoEntity result) {
                    // Keys are added in the order the success callbacks arrive.
                    keys.add(result.getKey());
                }
            });
            // The error is checked right after each upload call. Any files left in the list are
            // not uploaded, and no key is sent for the files that did succeed.
            if (error[0] != null) {
                JSONObject json = new JSONObject();
                json.put("error", "上传失败" + error[0]);
                MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, tag, json.toString(), 0));
                return;
            }
        }
        // The last argument is 1 here and 0 on the error event above, which lets the receiver tell
        // the two results apart.
        MyApplication.getBus().post(new JsUploadEvent(jsCallbackName, tag, keys.toString(), 1));
        callback.onSuccess();
    }
}
