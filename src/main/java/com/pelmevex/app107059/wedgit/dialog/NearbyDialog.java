/*
 * Collects range, sex and age filters from three radio groups and, when confirm is pressed,
 * dismisses and reports each group's checked child index to the listener, if one is set.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioGroup;

import com.pelmevex.app107059.R;

/**
 * 附近的人的筛选：范围、性别、年龄，每组第几项即取值(0 为不限)
 */
public class NearbyDialog extends Dialog {
    private OnFilterChangedListener listener;

    public interface OnFilterChangedListener {
        void onFilterChanged(int rangeType, int sexType, int age);
    }

    public NearbyDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_nearby);
        final RadioGroup range = findViewById(R.id.rg_range);
        final RadioGroup sex = findViewById(R.id.rg_sex);
        final RadioGroup age = findViewById(R.id.rg_age);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The index counts all children of a group, so any non-button child in the layout
                // shifts the reported values.
                listener.onFilterChanged(checkedIndex(range), checkedIndex(sex), checkedIndex(age));
            }
        });
    }

    private static int checkedIndex(RadioGroup group) {
        // With nothing checked the id is -1, the lookup gives null and indexOfChild gives -1,
        // which max turns into 0.
        int index = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
        return Math.max(index, 0);
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener) {
        this.listener = listener;
    }
}
