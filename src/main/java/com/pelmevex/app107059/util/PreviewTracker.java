/*
 * Measures how long a preview lasts and queues the result for upload through one shared instance.
 * startTracking creates a fresh record and starts a one-second timer that reschedules itself.
 * stopTracking cancels that timer, stores the counted seconds as the duration and saves the record
 * locally when a user is logged in. uploadPendingPreviews sends all saved records as one JSON
 * string and clears the local store when the upload succeeds.
 */
package com.pelmevex.app107059.util;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.PreviewEntity;
import com.wangjing.utilslibrary.DelayedTaskScheduler;
import com.wangjing.utilslibrary.LogUtil;

import api.ForumApi;
import callback.ApiCallback;
import dao.PreviewDao;
import network.ApiClient;
import retrofit2.Call;
import account.UserManager;

import java.util.Date;
import java.util.List;

public class PreviewTracker  {
    /**
     * Whole seconds since the last startTracking, raised by one on each timer tick; for example,
     * stopping after three ticks stores a duration of 3.
     */
    public int elapsedSeconds = 0;
    public Runnable timerTask; // 定时任务
    public PreviewEntity preview;
    public static PreviewTracker instance;

    public static synchronized PreviewTracker getInstance() { // 同步方法用于单例
        if (instance == null) {
            instance = new PreviewTracker();
        }
        return instance;
    }


    public void startTracking(int source, int source_id, int fid) {
        elapsedSeconds = 0;
        preview = new PreviewEntity();
        // Dividing milliseconds by 1000 gives Unix time in seconds.
        preview.timeline = new Date().getTime() / 1000;
        preview.fid = fid;
        preview.source = source;
        preview.source_id = source_id;
        preview.uid = UserManager.getInstance().getUid();


        timerTask = new Runnable() {
            @Override
            public void run() {
                elapsedSeconds++;
                // Re-posts the runnable held in the field, so counting continues every second
                // until stopTracking removes the callback.
                DelayedTaskScheduler.getInstance().postDelayed(timerTask,1000L);
            }
        };
        DelayedTaskScheduler.getInstance().postDelayed(timerTask, 1000L);
    }

    public void stopTracking() {
        if (timerTask != null) {
            DelayedTaskScheduler.getInstance().removeCallbacks(timerTask);
        }

        if (preview != null) {
            preview.duration = elapsedSeconds;
        }

        if(UserManager.getInstance().isLogin()){
            PreviewDao.insert(preview);
        }
    }

    public void uploadPendingPreviews() {
        List<PreviewEntity> pendingPreviews = PreviewDao.queryAll();
        // Nothing is sent when the store is empty or no user is logged in, and the records stay
        // queued for a later call.
        if (pendingPreviews.size() >0 && UserManager.getInstance().isLogin()){
            String datas = JSON.toJSONString(pendingPreviews);
            ApiClient.getInstance().create(ForumApi.class).uploadPreviews(datas).enqueue(new ApiCallback<BaseEntity<String>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onOtherRet(BaseEntity<String> ret, int code) {

                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable error, int retCode) {

                }

                @Override
                public void onSuc(BaseEntity<String> ret) {
                    // Only a successful response clears the store. Failures and other return codes
                    // leave the records for the next upload.
                    PreviewDao.deleteAll();
                    LogUtil.d("上传返回数据" + ret.getData());
                }
            });
        }
    }

}
