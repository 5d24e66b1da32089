/*
 * Shows the reward steps as a vertical list of text rows, one per step, with a check mark before
 * the selected step. Tapping a row makes that step the only selected one, changing the caller's
 * step objects in place. It then hands the step to the callback, rebuilds the rows and closes the
 * dialog.
 */
package com.pelmevex.app107059.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;

import java.util.List;

import callback.DataCallback;

/**
 * 附件悬赏选择框：列出悬赏档位，选中的标出，点一档交给回调并关闭
 */
public class RewardDialog extends Dialog {
    private final LinearLayout list;

    public RewardDialog(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
    }

    public void setData(List<RewardStepBean> steps, DataCallback<RewardStepBean> callback) {
        // Cleared first so that calling setData again replaces the rows instead of adding to them.
        list.removeAllViews();
        for (RewardStepBean step : steps) {
            TextView item = new TextView(getContext());
            item.setPadding(32, 24, 32, 24);
            item.setText(step.isSelect ? "✓ " + step.title : step.title);
            item.setOnClickListener(v -> {
                for (RewardStepBean other : steps) {
                    other.isSelect = other == step;
                }
                callback.getData(step);
                setData(steps, callback);
                dismiss();
            });
            list.addView(item);
        }
    }
}
