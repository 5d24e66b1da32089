/*
 * Shows a short custom toast with the given text, centered on screen, using a layout inflated from
 * the caller's context. A shared instance, created on first use, keeps the most recent toast so
 * cancel can dismiss it. Each showToast call builds a new Toast and replaces that reference.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app107059.R;

/**
 * 说明：自定义Toast工具类
 */

public class ToastHelper {

    public static ToastHelper instance;

    public Toast toast;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    /**
     * Cancels only the last toast shown; earlier ones are no longer referenced and run their
     * course.
     */
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void showToast(Context context, String tip) {
        View layout = LayoutInflater.from(context).inflate(
                R.layout.layout_toast, null);
        TextView tipTv = layout.findViewById(R.id.mytoastTv);
        tipTv.setText(tip);
        // The Toast itself is built on the application context, while its view comes from the
        // caller's context.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
