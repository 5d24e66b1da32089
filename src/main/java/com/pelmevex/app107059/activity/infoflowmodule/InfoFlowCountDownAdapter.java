/*
 * Shows one line with the whole days left until the entity's end time. On each bind after that
 * time has come, it passes itself to the removal listener. The line text and the removal check
 * each call secondsLeft(), which reads the clock anew every time.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.BaseView;

import java.util.Collections;
import java.util.List;

/** Days left until the entity's end time; once it has passed, the module asks to be removed. */
public class InfoFlowCountDownAdapter extends InfoFlowTextModuleAdapter<InfoFlowCountDownEntity> {
    /**
     * May be null, and then an expired countdown keeps showing.
     */
    private final OnCountDownRemoveListener removeListener;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, OnCountDownRemoveListener removeListener) {
        super(context, entity, 2104);
        this.removeListener = removeListener;
    }

    /**
     * end_time is in seconds, so the millisecond clock is divided by 1000 first; the result is
     * negative once the end time has passed.
     */
    long secondsLeft() {
        return entity.getEnd_time() - System.currentTimeMillis() / 1000;
    }

    @Override
    protected List<ModuleItemBaseData.Item> rows() {
        // Rounds up to whole days: 1 second left gives (1 + 86399) / 86400 = 1, 86400 gives 1,
        // 86401 gives 2, and 0 gives 0.
        long days = (secondsLeft() + 86399) / 86400;
        return Collections.singletonList(row(0, context.getString(R.string.count_down_days, days), entity.getDirect()));
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int originalIndex) {
        super.bindViewHolder(holder, position, originalIndex);
        // The row is drawn before this check, so the expired line is still bound once before
        // onRemove is called.
        if (secondsLeft() <= 0 && removeListener != null) {
            removeListener.onRemove(this);
        }
    }

    /**
     * Called from bindViewHolder with this adapter as its argument.
     */
    public interface OnCountDownRemoveListener {
        void onRemove(DelegateAdapter.Adapter adapter);
    }
}
