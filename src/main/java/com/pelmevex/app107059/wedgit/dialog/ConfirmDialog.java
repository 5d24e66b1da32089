/*
 * Holds one dialog_confirm layout whose left, optional middle and right buttons are refilled by
 * every show or set method through fill. By default each button only dismisses; callers replace
 * that per button through the setter methods or the returned button views. The three-button flag
 * that fill writes decides which view the second-button setter targets, so listeners should be set
 * after the text is filled.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app107059.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 确认弹窗：标题、内容和两到三个按钮（左边是取消，右边是确定）
 */
public class ConfirmDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnLeft;
    private Button btnMiddle;
    private Button btnRight;
    /**
     * True only while the last fill had a middle text; then the second button is the middle view,
     * otherwise the right one.
     */
    private boolean threeButtons;

    public ConfirmDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public ConfirmDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnLeft = findViewById(R.id.btn_cancel);
        btnMiddle = findViewById(R.id.btn_middle);
        btnRight = findViewById(R.id.btn_confirm);
        // One shared listener so any button closes the dialog until a caller installs its own; a
        // replacement listener must call dismiss itself if closing is wanted.
        View.OnClickListener dismiss = v -> dismiss();
        btnLeft.setOnClickListener(dismiss);
        btnMiddle.setOnClickListener(dismiss);
        btnRight.setOnClickListener(dismiss);
    }

    /** Fills the dialog without showing it: left and right button texts. */
    public void setContent(String title, String content, String leftText, String rightText) {
        fill(title, content, leftText, null, rightText);
    }

    public void showInfo(String content, String okText, String cancelText) {
        showInfo("", content, okText, cancelText);
    }

    public void showInfo(String title, String content, String okText, String cancelText) {
        // Cancel text goes to the left button and OK text to the right, the reverse of the
        // parameter order; an empty title hides the title view.
        fill(title, content, cancelText, null, okText);
        show();
    }

    public void showConfirm(String content, String okText, String cancelText) {
        showInfo(content, okText, cancelText);
    }

    public void showTwoButtons(String title, String content, String first, String second) {
        fill(title, content, first, null, second);
        show();
    }

    public void showThreeButtons(String title, String content, String first, String second, String third) {
        fill(title, content, first, second, third);
        show();
    }

    public void setFirstButtonListener(View.OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    /**
     * Checked at call time: after showThreeButtons it wires the middle button, after a two-button
     * fill the right one, and before any fill the right one, since the flag starts false.
     */
    public void setSecondButtonListener(View.OnClickListener listener) {
        (threeButtons ? btnMiddle : btnRight).setOnClickListener(listener);
    }

    public void setThirdButtonListener(View.OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    /** Asks the user to agree to the service agreement and privacy policy; agreeing runs onConfirm. */
    public void setOnConfirmListener(final Function0<Unit> onConfirm) {
        // Refills the dialog with the privacy text and 取消/同意, replaces the right button's listener
        // and shows at once, so this setter also displays the dialog.
        fill("", getContext().getString(R.string.privacy_confirm_content), "取消", null, "同意");
        btnRight.setOnClickListener(v -> {
            // Dismiss runs first so the dialog is closed before the callback, which may open
            // another screen.
            dismiss();
            onConfirm.invoke();
        });
        show();
    }

    public void showConfirm(Function0<Unit> onConfirm) {
        setOnConfirmListener(onConfirm);
    }

    public void showWithAction(Function0<Unit> onConfirm) {
        setOnConfirmListener(onConfirm);
    }

    public void showWithConfirm(Function0<Unit> onConfirm) {
        setOnConfirmListener(onConfirm);
    }

    public Button getOkButton() {
        return btnRight;
    }

    public Button getConfirmButton() {
        return btnRight;
    }

    public Button getRightButton() {
        return btnRight;
    }

    public View getConfirmView() {
        return btnRight;
    }

    public Button getCancelButton() {
        return btnLeft;
    }

    public Button getLeftButton() {
        return btnLeft;
    }

    public View getCancelView() {
        return btnLeft;
    }

    private void fill(String title, String content, String left, String middle, String right) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        btnLeft.setText(left);
        btnRight.setText(right);
        // Only a null middle hides the middle button; an empty string still shows it, blank.
        threeButtons = middle != null;
        btnMiddle.setText(middle);
        btnMiddle.setVisibility(threeButtons ? View.VISIBLE : View.GONE);
    }
}
