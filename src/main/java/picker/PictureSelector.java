package picker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.quadalio.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.wangjing.utilslibrary.ActivityJumper;

import java.util.List;

/**
 * The app's picture/video picker. Callers set up one request (getInstance() or create() gives a
 * fresh one) and start() it: the picker screen opens with the settings as extras, and when it
 * closes it hands the picked files (or a cancel) back through dispatchResult / dispatchCancel.
 */
public class PictureSelector {
    public static final String PICKER_ACTIVITY = "com.pelmevex.app107059.activity.photo.PhotoActivity";
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_SELECT_TYPE = "select_type";
    public static final String EXTRA_CAMERA_TYPE = "camera_type";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SHOW_TAKE_PHOTO = "show_take_photo";
    public static final String EXTRA_CAPTURE_ENABLED = "capture_enabled";
    public static final String EXTRA_PHOTO_FIRST = "photo_first";
    public static final String EXTRA_NEED_CROP = "need_crop";
    public static final String EXTRA_SHOW_GIF = "show_gif";
    public static final String EXTRA_POSITION = "position";

    /** The request whose picker screen is open. */
    private static PictureSelector pending;

    private int maxCount = 9;
    private int selectType = -1;
    private int cameraType = 0;
    private boolean showCamera = true;
    private boolean showTakePhoto = true;
    private boolean captureEnabled = true;
    private boolean photoFirst = false;
    private boolean needCrop = false;
    private boolean showGif = false;
    private String position;
    private Object jsUploadOptions;
    private OnCancelListener onCancelListener;
    private PictureResultCallback callback;

    public interface OnCancelListener {
        void cancel();
    }

    public static PictureSelector getInstance() {
        return new PictureSelector();
    }

    public static PictureSelector create() {
        return new PictureSelector();
    }

    public PictureSelector setMaxCount(int count) {
        maxCount = count;
        return this;
    }

    public PictureSelector maxCount(int count) {
        return setMaxCount(count);
    }

    public PictureSelector maxSelectNum(int count) {
        return setMaxCount(count);
    }

    /** -1 pictures and videos, 0 pictures only. */
    public PictureSelector setSelectType(int type) {
        selectType = type;
        return this;
    }

    public PictureSelector selectType(int type) {
        return setSelectType(type);
    }

    /** -1 shows the camera entry, 0 hides it. */
    public PictureSelector setCameraType(int type) {
        cameraType = type;
        return this;
    }

    public PictureSelector setCameraMode(int type) {
        return setCameraType(type);
    }

    public PictureSelector setShowCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public PictureSelector enableCamera(boolean enable) {
        return setShowCamera(enable);
    }

    public PictureSelector setShowTakePhoto(boolean show) {
        showTakePhoto = show;
        return this;
    }

    public PictureSelector setCaptureEnabled(boolean enabled) {
        captureEnabled = enabled;
        return this;
    }

    public PictureSelector setPhotoFirst(boolean first) {
        photoFirst = first;
        return this;
    }

    public PictureSelector setNeedCrop(boolean crop) {
        needCrop = crop;
        return this;
    }

    public PictureSelector setShowGif(boolean show) {
        showGif = show;
        return this;
    }

    /** Upload place of the picked files (a qiniu Position). */
    public PictureSelector position(String position) {
        this.position = position;
        return this;
    }

    /** Upload options of a web page's JS call (JsUploadOptions). */
    public PictureSelector setJsUploadOptions(Object options) {
        jsUploadOptions = options;
        return this;
    }

    public PictureSelector setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    /** Opens the picker screen over the top activity. */
    public void start(PictureResultCallback callback) {
        this.callback = callback;
        pending = this;
        Context context = ActivityJumper.getContext();
        if (context == null) {
            dispatchCancel();
            return;
        }
        Intent intent = new Intent().setClassName(context, PICKER_ACTIVITY)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_SELECT_TYPE, selectType)
                .putExtra(EXTRA_CAMERA_TYPE, cameraType)
                .putExtra(EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EXTRA_SHOW_TAKE_PHOTO, showTakePhoto)
                .putExtra(EXTRA_CAPTURE_ENABLED, captureEnabled)
                .putExtra(EXTRA_PHOTO_FIRST, photoFirst)
                .putExtra(EXTRA_NEED_CROP, needCrop)
                .putExtra(EXTRA_SHOW_GIF, showGif)
                .putExtra(EXTRA_POSITION, position);
        if (context == ActivityJumper.getAppContext()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            dispatchCancel();
        }
    }

    /** Called by the picker screen with the chosen files. */
    public static void dispatchResult(List<FileEntity> files) {
        PictureSelector request = pending;
        pending = null;
        if (request != null && request.callback != null) {
            if (request.position != null && !request.position.isEmpty() && !files.isEmpty()) {
                // the files go to the callback once every upload has ended, with their keys
                final int[] left = {files.size()};
                for (FileEntity file : files) {
                    upload(request.position, file, () -> {
                        if (--left[0] == 0) {
                            request.callback.onResult(files);
                        }
                    });
                }
                return;
            }
            request.callback.onResult(files);
        }
    }

    /** Uploads a picked file to its position; the file keeps the key it got, then done runs. */
    private static void upload(String position, FileEntity file, Runnable done) {
        QiNiuUploader.INSTANCE.upload(position, file.getWidth(), file.getHeight(), file.getPath(), 1080, new QiNiuUploader.UploadListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onFailure(@NonNull String msg) {
                file.setUploadState(3);
                done.run();
            }

            @Override
            public void onSuccess(@NonNull QiNiuMediaInfoEntity result) {
                file.setUrlKey(result.getKey());
                file.setUploadState(2);
                done.run();
            }
        });
    }

    /** Called by the picker screen when it closes without a choice. */
    public static void dispatchCancel() {
        PictureSelector request = pending;
        pending = null;
        if (request != null && request.onCancelListener != null) {
            request.onCancelListener.cancel();
        }
    }
}
