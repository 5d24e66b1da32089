/*
 * A rank-too-low affair dialog with a fixed title; its builder fills only the description and
 * link, then shows the dialog.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Activity;
import android.content.Context;

import com.pelmevex.app107059.R;

/**
 * 排名不足弹窗
 */
public class RankLowDialog extends AffairDialog {

    public RankLowDialog(Context context) {
        super(context);
        // The title comes from a string resource at construction, so every instance has it.
        titleView.setText(R.string.affair_rank_low);
    }

    public static class RankLowDialogBuilder {
        private final RankLowDialog dialog;

        private RankLowDialogBuilder(Activity activity) {
            dialog = new RankLowDialog(activity);
        }

        public static RankLowDialogBuilder from(Activity activity) {
            return new RankLowDialogBuilder(activity);
        }

        public RankLowDialogBuilder setDesc(String desc) {
            dialog.descView.setText(desc);
            return this;
        }

        public RankLowDialogBuilder setLink(String link) {
            // When this stays empty, the go button just closes the dialog.
            dialog.link = link;
            return this;
        }

        public RankLowDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
