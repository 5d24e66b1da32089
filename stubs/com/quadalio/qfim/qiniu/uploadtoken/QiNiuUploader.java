// Stand-in for the qfim IM SDK's QiNiuUploader (Qiniu cloud upload, not available here).
package com.quadalio.qfim.qiniu.uploadtoken;

import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import config.AppContext;

/**
 * Stores a file in the app's local upload folder (one folder per position) instead of the cloud,
 * and reports its key and picture size.
 */
public final class QiNiuUploader {

    public static final QiNiuUploader INSTANCE = new QiNiuUploader();

    public interface UploadListener {
        void onProgress(int percent);

        void onFailure(@NonNull String msg);

        void onSuccess(@NonNull QiNiuMediaInfoEntity result);
    }

    private QiNiuUploader() {
    }

    public void upload(String position, int width, int height, String path, int maxSize, UploadListener listener) {
        File source = new File(path);
        File dir = new File(AppContext.get().getFilesDir(), "upload/" + position);
        String key = position + "/" + System.currentTimeMillis() + "_" + source.getName();
        try {
            dir.mkdirs();
            Files.copy(source.toPath(), new File(dir, key.substring(position.length() + 1)).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            listener.onFailure("" + e.getMessage());
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        listener.onProgress(100);
        listener.onSuccess(new QiNiuMediaInfoEntity(key, options.outWidth, options.outHeight));
    }
}
