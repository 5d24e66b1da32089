/*
 * A plain Dialog on the given context with no content or behaviour added.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 帖子页的操作弹窗
 */
public class ActionDialog extends Dialog {

    public ActionDialog(Context context) {
        super(context);
    }
}
