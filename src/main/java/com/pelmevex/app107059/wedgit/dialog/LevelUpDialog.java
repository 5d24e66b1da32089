/*
 * A level-up affair dialog built step by step: the builder formats the title from a level number
 * and name and the description from a rank, then shows the dialog.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Activity;
import android.content.Context;

import com.pelmevex.app107059.R;

/**
 * 等级提升弹窗
 */
public class LevelUpDialog extends AffairDialog {

    public LevelUpDialog(Context context) {
        super(context);
    }

    public static class LevelUpDialogBuilder {
        private final LevelUpDialog dialog;

        private LevelUpDialogBuilder(Activity activity) {
            dialog = new LevelUpDialog(activity);
        }

        public static LevelUpDialogBuilder from(Activity activity) {
            return new LevelUpDialogBuilder(activity);
        }

        public LevelUpDialogBuilder setLevel(int level, String levelName) {
            // The format arguments go in this order: level number first, then level name.
            dialog.titleView.setText(dialog.getContext().getString(R.string.affair_level_up, level, levelName));
            return this;
        }

        public LevelUpDialogBuilder setRank(int rank) {
            dialog.descView.setText(dialog.getContext().getString(R.string.affair_rank, rank));
            return this;
        }

        public LevelUpDialogBuilder setLink(String link) {
            dialog.link = link;
            return this;
        }

        public LevelUpDialog show() {
            // Returns the shown dialog so the caller can keep it and dismiss it later.
            dialog.show();
            return dialog;
        }
    }
}
