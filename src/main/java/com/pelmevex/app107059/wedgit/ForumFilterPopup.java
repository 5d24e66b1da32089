/*
 * A drop-down with two sort choices, newest reply at position 0 and newest post at position 1,
 * built in code as a white vertical list. A tap colours the chosen row, posts a TabSwitchEvent
 * with that position on the app bus and closes the popup. setCurrentTab lets the caller colour the
 * row for the order already shown.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.event.forum.TabSwitchEvent;

/**
 * 版块帖子的排序筛选：按回复或按发布；选中一项发出TabSwitchEvent(位置)
 */
public class ForumFilterPopup extends PopupWindow {
    private final TextView[] items = new TextView[2];

    public ForumFilterPopup(Context context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        String[] names = {"按最新回复", "按最新发布"};
        // This is 12dp in pixels, e.g. 36 at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            items[i] = new TextView(context);
            items[i].setText(names[i]);
            items[i].setPadding(padding, padding, padding, padding);
            items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                    MyApplication.getBus().post(new TabSwitchEvent(position));
                    dismiss();
                }
            });
            list.addView(items[i]);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Marks the order of the page shown. */
    public void setCurrentTab(int position) {
        for (int i = 0; i < items.length; i++) {
            // A position other than 0 or 1 leaves both rows in color_666666.
            items[i].setTextColor(items[i].getResources().getColor(i == position ? R.color.color_main : R.color.color_666666));
        }
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPopup() {
        dismiss();
    }
}
