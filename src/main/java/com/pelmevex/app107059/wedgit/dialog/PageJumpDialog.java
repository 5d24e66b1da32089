/*
 * Inflates the page-jump layout and exposes its page-info text, page input and two buttons through
 * getters, several of which are aliases returning the same view.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app107059.R;

/**
 * 跳页弹窗：显示当前页/总页数，输入要去的页
 */
public class PageJumpDialog extends Dialog {
    private final TextView tvPageInfo;
    private final EditText etPage;
    private final View confirm;
    private final View cancel;

    /**
     * No click handling is attached here, so callers wire confirm and cancel themselves,
     * dismissing included.
     */
    public PageJumpDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_page_jump);
        tvPageInfo = findViewById(R.id.tv_page_info);
        etPage = findViewById(R.id.et_page);
        confirm = findViewById(R.id.btn_confirm);
        cancel = findViewById(R.id.btn_cancel);
    }

    public EditText getEditText() {
        return etPage;
    }

    public EditText getPageEditText() {
        return etPage;
    }

    public TextView getPageInfoView() {
        return tvPageInfo;
    }

    public TextView getTitleTextView() {
        return tvPageInfo;
    }

    public View getConfirmView() {
        return confirm;
    }

    public View getCancelView() {
        return cancel;
    }
}
