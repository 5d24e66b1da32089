/*
 * A gold-too-low affair dialog whose title is fixed from a string resource; its builder sets only
 * the description and link, then shows the dialog.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Activity;
import android.content.Context;

import com.pelmevex.app107059.R;

/**
 * 金币不足弹窗
 */
public class GoldLowDialog extends AffairDialog {

    public GoldLowDialog(Context context) {
        super(context);
        // Set in the constructor, so every instance carries this title, even one made without the
        // builder.
        titleView.setText(R.string.affair_gold_low);
    }

    public static class GoldLowDialogBuilder {
        private final GoldLowDialog dialog;

        private GoldLowDialogBuilder(Activity activity) {
            dialog = new GoldLowDialog(activity);
        }

        public static GoldLowDialogBuilder from(Activity activity) {
            return new GoldLowDialogBuilder(activity);
        }

        public GoldLowDialogBuilder setDesc(String desc) {
            dialog.descView.setText(desc);
            return this;
        }

        public GoldLowDialogBuilder setLink(String link) {
            dialog.link = link;
            return this;
        }

        public GoldLowDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
