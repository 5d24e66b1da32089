/*
 * Uploads files in two ways. A start command with type 11 copies the reply's image-text blocks,
 * uploads each image on a new thread with one bus event per image, then stops that start. Binding
 * returns UploadBinder, whose setUploadListener starts a single worker that goes through the
 * current user's saved Pai posts, compressing, uploading and publishing each waiting video and
 * reporting to the listener. Both paths use the static upload and call helpers. These make
 * blocking requests with the ApiClient's OkHttp client and throw unless the server answers ret 0.
 */
package com.pelmevex.app107059.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;
import com.pelmevex.app107059.event.UploadProgressEvent;
import com.pelmevex.app107059.event.upload.UploadPaiFailedEvent;
import com.pelmevex.app107059.event.upload.UploadPaiSuccessEvent;
import com.pelmevex.app107059.util.FileDeleteUtil;
import com.wangjing.dbhelper.model.PublishVideoEntity;
import com.wangjing.utilslibrary.DelayedTaskScheduler;
import com.pelmevex.app107059.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app107059.event.forum.UploadEvent;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import database.ViewHistoryDao;
import network.ApiClient;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import org.ffmpeg.android.b;

/**
 * 后台上传图片/视频；type 11：回帖的图文，每传完一个文件发一个qiniu_image_key事件（带它所在图文的序号），失败发comment_image_fail。
 * 绑定后(上传页)：把当前用户待上传的拍客视频逐个压缩、上传并发布，进度报给绑定者的UploadListener
 */
public class UpLoadService extends Service {
    /**
     * Appended to the API base URL to form the upload address.
     */
    static final String UPLOAD_PATH = "upload/file";
    private final UploadBinder binder = new UploadBinder();
    private Thread videoUpload;

    /** Progress of the Pai videos, by the id of their saved post. */
    public interface UploadListener {
        void onCompressStart(long id);

        void onCompressProgress(long id, double progress);

        void onCompressFinish(long id);

        void onUploadStart(long id, double progress);

        void onUploadProgress(long id, double uploadProgress);

        void onUploadFinish(long id);
    }

    public class UploadBinder extends Binder {
        /** Starts sending the waiting videos, unless that already runs, and reports to listener. */
        public void setUploadListener(UploadListener listener) {
            // Only one run at a time: while a run is alive, a new call is dropped along with its
            // listener, and the running one keeps reporting to the first listener.
            if (videoUpload == null || !videoUpload.isAlive()) {
                videoUpload = new Thread(() -> uploadPaiVideos(listener));
                videoUpload.start();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra reads as 0, so only an explicit type 11 does any work; every other start
        // stops itself at once.
        if (intent != null && intent.getIntExtra("type", 0) == 11) {
            // Copied on the calling thread so the worker goes through its own list even if the
            // shared one changes later.
            final List<AddImgTextEntity> items = new ArrayList<>(MyApplication.getForumPTList());
            new Thread(() -> {
                uploadReplyImages(items);
                // stopSelf with this start id stops the service only if no later start has
                // arrived, so overlapping reply uploads keep it alive until the last one ends.
                stopSelf(startId);
            }).start();
        } else {
            stopSelf(startId);
        }
        // If the process is killed, the system does not recreate the service to carry on.
        return START_NOT_STICKY;
    }

    private void uploadReplyImages(List<AddImgTextEntity> items) {
        // Images go one at a time in block order, and each gives exactly one event. For example,
        // block A with two images and block B with one give three events, at positions 0, 0 and 1.
        for (int i = 0; i < items.size(); i++) {
            for (ForumQiNiuKeyEntity image : items.get(i).getImagePath()) {
                UploadEvent event = new UploadEvent();
                try {
                    // A new entity carries the server key in place of the local path, plus the
                    // source image's type and size.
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

    /**
     * The user's saved posts (newest first, as the Pai square lists them) whose video waits: each is
     * compressed, uploaded and published; a sent post leaves the store, a failed one is kept in state 2;
     * the Pai square hears of each on the main thread.
     */
    private void uploadPaiVideos(UploadListener listener) {
        // Ordered by id, newest first. position is the index in this full list, skipped posts
        // included, and it is what the events carry.
        List<Pai_PublishEntity> posts = new Select().from(Pai_PublishEntity.class)
                .where(" uid = ? ", UserManager.getInstance().getUid()).orderBy(" id desc").execute();
        for (int position = 0; position < posts.size(); position++) {
            Pai_PublishEntity post = posts.get(position);
            PublishVideoEntity video = post.getVideo();
            // A waiting post has a video whose file still exists and state 1 or 2. State 2 is also
            // what a failure below sets, so failed posts are tried again on the next run.
            if (video == null || (post.getState() != 1 && post.getState() != 2) || !FileDeleteUtil.exists(video.getUrl())) {
                continue;
            }
            long id = post.getId();
            try {
                listener.onCompressStart(id);
                // The output goes in the cache dir, named after the source file.
                File compressed = new File(getCacheDir(), "compressed_" + new File(video.getUrl()).getName());
                new org.ffmpeg.android.a(this, getCacheDir()).a(video.getUrl(), compressed.getPath(), video.getW(), video.getH(), new b.a() {
                    @Override
                    public void a(String message) {
                    }

                    @Override
                    public void a(int exitCode) {
                        // Compression progress is only ever reported as 100.
                        listener.onCompressProgress(id, 100);
                    }
                });
                listener.onCompressFinish(id);
                listener.onUploadStart(id, 0);
                // Progress reaches the listener and the bus while the request body is written,
                // which happens on this worker thread.
                String key = upload(compressed.getPath(), percent -> {
                    listener.onUploadProgress(id, percent);
                    MyApplication.getBus().post(new UploadProgressEvent(percent));
                });
                JSONObject sent = publishPai(post, video, key);
                // The saved post is deleted only after both upload and publish have succeeded.
                new Delete().from(Pai_PublishEntity.class).where(" Id = ? ", id).execute();
                UploadPaiSuccessEvent event = new UploadPaiSuccessEvent();
                event.setPosition(position);
                event.setPaiId(sent.getIntValue("id"));
                event.setShareImg(sent.getString("share_img"));
                event.setShareUrl(sent.getString("share_url"));
                event.setDirect(sent.getString("direct"));
                DelayedTaskScheduler.getInstance().post(() -> MyApplication.getBus().post(event));
                listener.onUploadFinish(id);
            } catch (Exception e) {
                // On failure the listener gets no finish call; the post is stored with state 2 and
                // the loop moves on.
                post.setState(2);
                ViewHistoryDao.getPaiPublishDao().update(post);
                UploadPaiFailedEvent event = new UploadPaiFailedEvent();
                event.setPosition(position);
                DelayedTaskScheduler.getInstance().post(() -> MyApplication.getBus().post(event));
            }
        }
    }

    /** Publishes the post with its uploaded video; answers the server's data (id, share_img, share_url, direct). */
    private static JSONObject publishPai(Pai_PublishEntity post, PublishVideoEntity video, String key) throws Exception {
        FormBody form = new FormBody.Builder().add("content", "" + post.getContent()).add("address", "" + post.getAddress())
                .add("video", key).add("width", "" + video.getW()).add("height", "" + video.getH())
                .add("time_length", "" + video.getTime_length()).build();
        return call(new Request.Builder().url(ApiClient.getInstance().getBaseUrl() + "side/pai-publish").post(form).build());
    }

    /** Posts the file and answers the key (address) the server gives it. */
    static String upload(String path) throws Exception {
        return upload(path, null);
    }

    interface ProgressListener {
        void onProgress(int percent);
    }

    /** upload, telling progress the percent sent as the file goes out. */
    static String upload(String path, ProgressListener progress) throws Exception {
        File file = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        RequestBody part = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), progress == null ? part : new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return part.contentType();
                    }

                    @Override
                    public long contentLength() {
                        return file.length();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        byte[] buffer = new byte[8192];
                        long sent = 0;
                        try (InputStream in = new FileInputStream(file)) {
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                sink.write(buffer, 0, n);
                                sent += n;
                                // sent is a long, so sent * 100 cannot overflow as an int would
                                // for files over about 21 MB.
                                progress.onProgress((int) (sent * 100 / Math.max(1, file.length())));
                            }
                        }
                    }
                })
                .build();
        return call(new Request.Builder().url(ApiClient.getInstance().getBaseUrl() + UPLOAD_PATH).post(body).build()).getString("key");
    }

    /** The reply's data; throws unless the server answered ret 0. */
    private static JSONObject call(Request request) throws Exception {
        // Blocking call, closed by try-with-resources; both callers run it on worker threads.
        try (Response response = ApiClient.getInstance().getClient().newCall(request).execute()) {
            JSONObject json = JSON.parseObject(response.body() == null ? "" : response.body().string());
            // Fails on a non-2xx status, an unparsed body or any ret other than 0. The message
            // carries only the HTTP code: for example, ret 1 with status 200 gives "upload failed:
            // 200".
            if (!response.isSuccessful() || json == null || json.getIntValue("ret") != 0) {
                throw new IllegalStateException("upload failed: " + response.code());
            }
            return json.getJSONObject("data");
        }
    }
}
