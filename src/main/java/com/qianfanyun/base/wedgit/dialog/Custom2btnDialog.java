/*
 * Builds a two-button dialog from a fixed layout and fills it on each showInfo call. The texts go
 * in, an empty title or cancel text hides that view, and then the dialog shows. Both buttons
 * dismiss by default. The getters return the same two buttons under several names, so callers can
 * replace those listeners.
 */
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app107059.R;

/**
 * Dialog with an optional title, a message and two buttons: negative/cancel on the left,
 * positive/ok on the right. Both buttons dismiss until a caller sets its own listener.
 */
public class Custom2btnDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button cancelButton;
    private final Button okButton;

    public Custom2btnDialog(Context context) {
        super(context, R.style.Custom2btnDialog);
        setContentView(R.layout.dialog_custom_2btn);
        titleView = findViewById(R.id.tv_dialog_title);
        contentView = findViewById(R.id.tv_dialog_content);
        cancelButton = findViewById(R.id.btn_dialog_cancel);
        okButton = findViewById(R.id.btn_dialog_ok);
        // One shared listener serves both buttons. A caller that sets its own listener on a button
        // replaces it, so that button no longer dismisses unless the new listener calls dismiss.
        View.OnClickListener dismiss = v -> dismiss();
        cancelButton.setOnClickListener(dismiss);
        okButton.setOnClickListener(dismiss);
    }

    /** Message with one button (ok). */
    public void showInfo(String content, String ok) {
        // The title and cancel text are both null, so both views hide and only the message and the
        // ok button remain.
        showInfo(null, content, ok, null);
    }

    public void showInfo(String content, String ok, String cancel) {
        showInfo(null, content, ok, cancel);
    }

    public void showInfo(String title, String content, String ok, String cancel) {
        titleView.setText(title);
        // A null or empty title hides the title view with GONE, so it takes no space.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(content);
        okButton.setText(ok);
        cancelButton.setText(cancel);
        // The same rule applies to cancel. The ok button's visibility is never changed here, so it
        // stays as the layout set it.
        cancelButton.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        show();
    }

    /** Title, message, right (ok) and left (cancel) texts. */
    public void setContent(String title, String content, String right, String left) {
        // right becomes the ok text and left becomes the cancel text.
        showInfo(title, content, right, left);
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getConfirmButton() {
        return okButton;
    }

    public Button getPositiveButton() {
        return okButton;
    }

    public Button getRightButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getNegativeButton() {
        return cancelButton;
    }

    public Button getLeftButton() {
        return cancelButton;
    }
}
