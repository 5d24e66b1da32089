package com.pelmevex.app107059.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * The dialog in which a photo's source is chosen.
 */
public class PhotoPickDialog extends Dialog {

    /**
     * Plain dialog on the activity; it sets no layout or style here.
     */
    public PhotoPickDialog(Activity activity) {
        super(activity);
    }
}
