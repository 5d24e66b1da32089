/*
 * A full-width focusable popup listing pages from 1 to the total, rebuilt on each show and dropped
 * below an anchor. The listener hears onShow after it appears, onPageSelect with a 1-based page on
 * a tap, and onDismiss whenever the popup closes.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 帖子页的选页弹窗：列出第1页到最后一页，点一页即跳过去
 */
public class PageSelectPopup extends PopupWindow {
    private final Context context;
    private OnPageSelectListener listener;

    public interface OnPageSelectListener {
        void onDismiss();

        void onShow();

        void onPageSelect(int itemIndex);
    }

    public PageSelectPopup(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Set once here so every dismissal, including a tap outside the focusable popup, reaches
        // the listener.
        setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    public void show(int totalPages, int currentPage, View anchor) {
        // At least one entry: a total of 0 still lists 第1页.
        String[] pages = new String[Math.max(totalPages, 1)];
        for (int i = 0; i < pages.length; i++) {
            // Marks the current page; with page 2 of 3 the rows are 第1页, ● 第2页, 第3页.
            pages[i] = (i + 1 == currentPage ? "● " : "") + "第" + (i + 1) + "页";
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, pages));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing first means onDismiss reaches the listener before onPageSelect.
            dismiss();
            if (listener != null) {
                // position is 0-based, so the first row reports page 1.
                listener.onPageSelect(position + 1);
            }
        });
        setContentView(list);
        showAsDropDown(anchor);
        if (listener != null) {
            listener.onShow();
        }
    }

    public Animation getShowAnimation(Context context) {
        return fade(0f, 1f);
    }

    public Animation getHideAnimation(Context context) {
        return fade(1f, 0f);
    }

    private static Animation fade(float from, float to) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(200);
        return animation;
    }
}
