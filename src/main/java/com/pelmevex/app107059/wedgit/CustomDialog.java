package com.pelmevex.app107059.wedgit;

import android.content.Context;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** The message dialog with a confirm button (the app's two-button dialog, cancel hidden when unset). */
public class CustomDialog extends Custom2btnDialog {
    /**
     * Only passes the context on; all behaviour lives in Custom2btnDialog.
     */
    public CustomDialog(Context context) {
        super(context);
    }
}
