/*
 * Adapts PageSelectPopup to a listener with the page screen's names, forwarding show, dismiss and
 * selection events unchanged.
 */
package com.pelmevex.app107059.wedgit.dialog;

import android.content.Context;
import android.view.animation.Animation;

/**
 * 帖子页的选页弹窗(PageSelectPopup)，以帖子页用的名字和回调
 */
public class ReplyOptionsDialog extends PageSelectPopup {

    public interface OnPageListener {
        void onShow();

        void onDismiss();

        void onPageSelected(int currentPage);
    }

    public ReplyOptionsDialog(Context context) {
        super(context);
    }

    public void setOnPageListener(final OnPageListener listener) {
        // The listener must not be null, since each forwarded call invokes it directly;
        // onPageSelected receives the 1-based page.
        setOnPageSelectListener(new OnPageSelectListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onPageSelect(int itemIndex) {
                listener.onPageSelected(itemIndex);
            }
        });
    }

    /**
     * The same 200 ms fade-out as getHideAnimation.
     */
    public Animation getDismissAnimation(Context context) {
        return getHideAnimation(context);
    }
}
