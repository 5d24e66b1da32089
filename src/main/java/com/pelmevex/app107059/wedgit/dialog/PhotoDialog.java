/*
 * A bottom-anchored dialog with take-photo, pick-photo and cancel for a web page's file request.
 * With a listener set, each button goes to it and the caller finishes the request through deliver;
 * without one, the dialog opens the picker itself. The pending page callback is answered at most
 * once: with a result, or with null when the dialog closes or a new request replaces it.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.pelmevex.app107059.R;

import java.io.File;

import picker.PictureSelector;

/**
 * 网页选文件时的弹窗：拍照、从相册选择、取消；没有设置监听时，取消/关闭会把空结果交回网页
 */
public class PhotoDialog extends Dialog {
    private OnPhotoClickListener listener;
    private ValueCallback<Uri[]> fileCallback;

    public interface OnPhotoClickListener {
        void onTakePhoto(View view);

        void onSelectPhoto(View view);

        void onCancel(View view);
    }

    public PhotoDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_photo);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            if (listener != null) {
                listener.onTakePhoto(v);
            } else {
                pick(true);
            }
        });
        findViewById(R.id.tv_select_photo).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelectPhoto(v);
            } else {
                pick(false);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(v);
            } else {
                dismiss();
            }
        });
        setOnDismissListener(d -> answerNone());
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /** The page's file request (system engine). */
    public void setFileChooserCallback(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // An earlier request still waiting is answered with null first, so that page is not left
        // waiting.
        answerNone();
        fileCallback = callback;
    }

    /** The page's file request (X5 engine). */
    public void setX5FileChooserCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback,
                                         com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        // The chooser parameters are not used; only the callback is stored.
        setFileChooserCallback(callback, null);
    }

    /** Hands the chosen files to the page (once). */
    public void deliver(Uri[] files) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(files);
            // Clearing it makes later calls, including the dismiss handler's null answer, do
            // nothing.
            fileCallback = null;
        }
    }

    /** Without a listener the dialog picks itself and hands the file to the page. */
    private void pick(boolean camera) {
        final ValueCallback<Uri[]> callback = fileCallback;
        // Taken out before dismiss so the dismiss handler finds nothing to cancel, and the
        // picker's result goes to the captured callback instead.
        fileCallback = null;
        dismiss();
        PictureSelector.create().maxCount(1).setShowTakePhoto(camera).start(list -> {
            Uri[] files = new Uri[list == null ? 0 : list.size()];
            for (int i = 0; i < files.length; i++) {
                files[i] = Uri.fromFile(new File(list.get(i).getPath()));
            }
            if (callback != null) {
                // An empty selection is reported as null, the same answer as cancelling.
                callback.onReceiveValue(files.length == 0 ? null : files);
            }
        });
    }

    private void answerNone() {
        deliver(null);
    }
}
