/*
 * Builds a plain Dialog from a layout resource. The builder inflates the layout once, then fills
 * text views and wires click listeners on that single inflated view by id, and create() sets the
 * view as the content of a new TipsDialog. setLayout has to run before setText, setButton or
 * create, since they all work on the inflated view.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog made from a layout whose texts and buttons the builder fills by view id.
 */
public class TipsDialog extends Dialog {

    public TipsDialog(Context context) {
        super(context);
    }

    public static class TipsDialogBuilder {
        private final Context context;
        private View view;
        private boolean canceledOnTouchOutside;

        public TipsDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a fresh view with no parent, so texts and buttons set on an earlier
         * layout are dropped.
         */
        public TipsDialogBuilder setLayout(int layoutId) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public TipsDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * The id must name a TextView inside the current layout; an id not found gives null and
         * the setText call throws.
         */
        public TipsDialogBuilder setText(int viewId, String text) {
            ((TextView) view.findViewById(viewId)).setText(text);
            return this;
        }

        public TipsDialogBuilder setButton(int viewId, String text, View.OnClickListener listener) {
            TextView button = view.findViewById(viewId);
            button.setText(text);
            button.setOnClickListener(listener);
            return this;
        }

        /**
         * canceledOnTouchOutside stays false unless the setter was called.
         */
        public TipsDialog create() {
            TipsDialog dialog = new TipsDialog(context);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
