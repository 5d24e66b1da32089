package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import android.app.Dialog;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.util.PageNavigator;

/**
 * Affair dialog (task done, level up, rank or gold too low): title, text, an optional tip, and a
 * button that opens the affair's link (when it has one) and closes the dialog.
 */
abstract class AffairDialog extends Dialog {
    final TextView titleView;
    final TextView descView;
    final TextView tipView;
    String link;

    /**
     * Fields stay package-private so each subclass's builder can write them directly before
     * showing.
     */
    AffairDialog(Context context) {
        super(context, R.style.Custom2btnDialog);
        setContentView(R.layout.dialog_affair);
        titleView = findViewById(R.id.tv_affair_title);
        descView = findViewById(R.id.tv_affair_desc);
        tipView = findViewById(R.id.tv_affair_tip);
        findViewById(R.id.btn_affair_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no link, the button only closes the dialog.
                if (!TextUtils.isEmpty(link)) {
                    PageNavigator.openUrlWithBundle(getContext(), link, null);
                }
                dismiss();
            }
        });
    }

    void setTip(String tip) {
        tipView.setText(tip);
        // An empty or null tip hides the row rather than leaving a blank line.
        tipView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }
}
