/*
 * Uploads a post's files in the background and then publishes the post. Each added file is read
 * and sent at once. Its outcome sets its upload state (1 uploading, 2 done, 3 failed) and posts
 * the file on the bus. If startPublish has been called, the outcome then either publishes when
 * every file is done or reports failure. startPublish publishes at once when all files are done
 * and fails at once when any has failed; otherwise the last upload to finish triggers the publish.
 */
package task;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app107059.event.upload.UploadForumFailedEvent;
import com.pelmevex.app107059.newforum.utils.FakeDataManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.SchedulerTransformer;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import api.ForumApi;
import dao.PreviewDao;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a post's files as soon as they are chosen and publishes the post once they are all up.
 * Each file's change of upload state is posted on the bus (tagged with this task's id).
 */
public class BackgroundPublishTask {

    private final String taskId;
    /**
     * Insertion-ordered map from each file to its running upload, so a file can be cancelled;
     * allUploaded checks only the files still in it.
     */
    private final Map<FileEntity, Disposable> uploads = new LinkedHashMap<>();
    private PublishForumPageData publishData;
    private boolean needPay;
    private int enterFrom;
    /**
     * True between startPublish and the publish or failure it leads to; upload results that arrive
     * while it is false only update the file's state.
     */
    private boolean publishWaiting;
    private long draftId;

    public BackgroundPublishTask(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setPublishData(PublishForumPageData publishData) {
        this.publishData = publishData;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setEnterFrom(int enterFrom) {
        this.enterFrom = enterFrom;
    }

    public void addEveryUploadFileTask(final FileEntity file) {
        file.setTaskId(taskId);
        file.setUploadState(1);
        // The file is read inside fromCallable, so a read error, like a failed request, reaches
        // the error callback and marks the file failed.
        Disposable disposable = Observable.fromCallable(() -> filePart(file))
                .flatMap(part -> ApiClient.getInstance().create(ForumApi.class).uploadFile(part))
                .compose(ResultTransformer.transform())
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(url -> {
                    file.setOrigin_url(url);
                    uploadDone(file, 2);
                }, e -> uploadDone(file, 3));
        uploads.put(file, disposable);
    }

    public void removeUploadTask(FileEntity file) {
        // Disposing stops the upload and its callbacks, and the file no longer counts toward
        // allUploaded; a file not in the map is ignored.
        Disposable disposable = uploads.remove(file);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void uploadDone(FileEntity file, int state) {
        file.setUploadState(state);
        EventBusProvider.INSTANCE.post(file);
        // For example, with three files, two of them done, and startPublish already called, the
        // third's success publishes, while its failure ends waiting and reports the failure
        // message.
        if (publishWaiting && allUploaded()) {
            publish();
        } else if (publishWaiting && state == 3) {
            publishWaiting = false;
            failed("文件上传失败，帖子未发布");
        }
    }

    private boolean allUploaded() {
        for (FileEntity file : uploads.keySet()) {
            if (file.getUploadState() != 2) {
                return false;
            }
        }
        // An empty map counts as all uploaded, so a post with no files publishes straight away.
        return true;
    }

    /**
     * Publishes once every file is up; the draft (draftId) is removed when the server has the post.
     */
    public void startPublish(boolean notice, long draftId, PublishForumPageData data) {
        this.publishData = data;
        this.draftId = draftId;
        publishWaiting = true;
        if (allUploaded()) {
            publish();
            return;
        }
        // If no file has failed, the ones still uploading leave the task waiting for uploadDone.
        for (FileEntity file : uploads.keySet()) {
            if (file.getUploadState() == 3) {
                publishWaiting = false;
                failed("文件上传失败，帖子未发布");
                return;
            }
        }
    }

    private void publish() {
        // Cleared first, so a later upload result cannot publish the same post again.
        publishWaiting = false;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", publishData);
        // The request body is JSON with data, need_pay as 1 or 0, and enter_from.
        body.put("need_pay", needPay ? 1 : 0);
        body.put("enter_from", enterFrom);
        ApiClient.getInstance().create(ForumApi.class).publishForum(JSON.toJSONString(body))
                .compose(ResultTransformer.transform())
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer tid) {
                        // The draft is deleted only after the server accepts the post; on failure
                        // it is kept.
                        PreviewDao.deleteDraft(draftId);
                        FakeDataManager.getInstance().mSendStatus = 1;
                        // A null tid is stored as 0.
                        FakeDataManager.getInstance().tid = tid == null ? 0 : tid;
                        toast("发布成功");
                    }

                    @Override
                    public void onFail(Throwable e, int errorCode) {
                        failed("发布失败，已保存至草稿箱");
                    }

                    @Override
                    public void onOtherRet(BaseEntity data, int ret) {
                        // A reply with another ret shows the server's text, or the default message
                        // when that text is empty.
                        failed(StringUtil.isEmpty(data.getText()) ? "发布失败，已保存至草稿箱" : data.getText());
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void failed(String message) {
        // Send status 2 marks failure, against 1 on success, and the bus event lets listeners
        // react.
        FakeDataManager.getInstance().mSendStatus = 2;
        EventBusProvider.INSTANCE.post(new UploadForumFailedEvent());
        toast(message);
    }

    private static void toast(String message) {
        Toast.makeText(ActivityJumper.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** The file's bytes: from its content uri when it has one, else from its path. */
    private static MultipartBody.Part filePart(FileEntity file) throws Exception {
        Context context = ActivityJumper.getAppContext();
        byte[] bytes;
        String name;
        // A non-empty URI that does not start with "file" is read through the content resolver. A
        // file URI, or no URI, falls back to the path, or to the URI's path when the path is null.
        if (!StringUtil.isEmpty(file.getFileUri()) && !file.getFileUri().startsWith("file")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(file.getFileUri()))) {
                bytes = readAll(in);
            }
            // The part's name is the entity's file name, or "file" when that is empty.
            name = StringUtil.isEmpty(file.getFileName()) ? "file" : file.getFileName();
        } else {
            File local = new File(file.getPath() != null ? file.getPath() : Uri.parse(file.getFileUri()).getPath());
            try (InputStream in = new java.io.FileInputStream(local)) {
                bytes = readAll(in);
            }
            name = local.getName();
        }
        return MultipartBody.Part.createFormData("file", name,
                RequestBody.create(MediaType.parse("application/octet-stream"), bytes));
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads 8192-byte chunks until read returns -1; a 20000-byte file takes reads of 8192,
        // 8192 and 3616 bytes, all held in memory.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
