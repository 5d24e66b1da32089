/*
 * Builds a simple message dialog in code: a vertical layout of title, content and a confirm text,
 * created through create and configured by chained setters that each return the same dialog.
 * Several setters are aliases that forward to another setter, so either name has the same effect.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：标题、内容和一个确认按钮
 */
public class MessageDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;

    private MessageDialog(Context activity) {
        super(activity);
        // 16dp converted to pixels, used for the outer padding and the gap above and below the
        // content; at density 3.0 it is 48.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(activity);
        // setTextSize without a unit takes scaled pixels, so this is 17sp.
        titleView.setTextSize(17);
        contentView = new TextView(activity);
        contentView.setPadding(0, padding, 0, padding);
        confirmView = new TextView(activity);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setText("确定");
        // The default action only closes the dialog; setOnConfirmClickListener replaces it, so a
        // replacement that should close must call dismiss itself.
        confirmView.setOnClickListener(v -> dismiss());
        root.addView(titleView);
        root.addView(contentView);
        root.addView(confirmView);
        setContentView(root);
    }

    public static MessageDialog create(Context activity) {
        return new MessageDialog(activity);
    }

    public MessageDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public MessageDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public MessageDialog setMessage(String message) {
        return setContent(message);
    }

    public MessageDialog setMessageColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public MessageDialog setConfirmColor(int color) {
        return setConfirmTextColor(color);
    }

    public MessageDialog setConfirmListener(View.OnClickListener listener) {
        return setOnConfirmClickListener(listener);
    }

    public MessageDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public MessageDialog setConfirmTextColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }

    public MessageDialog setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
        return this;
    }
}
