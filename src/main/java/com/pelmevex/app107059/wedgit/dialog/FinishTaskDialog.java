/*
 * A task-completion affair dialog and its builder: the builder creates the dialog from an activity
 * at once, each setter writes straight into the dialog's title, description, tip or link, and show
 * displays and returns it. The layout and go-button behaviour come from AffairDialog.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * 任务完成弹窗
 */
public class FinishTaskDialog extends AffairDialog {

    public FinishTaskDialog(Context context) {
        super(context);
    }

    public static class FinishTaskDialogBuilder {
        private final FinishTaskDialog dialog;

        private FinishTaskDialogBuilder(Activity activity) {
            dialog = new FinishTaskDialog(activity);
        }

        public static FinishTaskDialogBuilder from(Activity activity) {
            return new FinishTaskDialogBuilder(activity);
        }

        public FinishTaskDialogBuilder setTitle(String title) {
            dialog.titleView.setText(title);
            return this;
        }

        public FinishTaskDialogBuilder setDesc(String desc) {
            dialog.descView.setText(desc);
            return this;
        }

        public FinishTaskDialogBuilder setTip(String tip) {
            // Goes through AffairDialog.setTip so an empty tip also hides the tip line.
            dialog.setTip(tip);
            return this;
        }

        public FinishTaskDialogBuilder setLink(String link) {
            // With an empty link the go button only closes the dialog.
            dialog.link = link;
            return this;
        }

        public FinishTaskDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
