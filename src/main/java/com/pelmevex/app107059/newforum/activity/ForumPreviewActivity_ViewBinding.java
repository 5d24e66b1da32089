/*
 * Looks up the title-bar, progress and web-container views of a ForumPreviewActivity inside a root
 * view, writes them into the activity's fields, and sends clicks on the cancel and complete texts
 * to the activity's onViewClicked. The two clickable views are also kept here so unbind can detach
 * their listeners after clearing the activity's fields. unbind works only once and throws if
 * called again.
 */
package com.pelmevex.app107059.newforum.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class ForumPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private ForumPreviewActivity target;

    private View tvCancelView;
    private View tvCompleteView;

    @UiThread
    public ForumPreviewActivity_ViewBinding(ForumPreviewActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumPreviewActivity_ViewBinding(final ForumPreviewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the id is absent,
        // rather than leaving a null field to fail later.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener lets one click through and drops further clicks until the main
        // thread has reset it, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForumPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvComplete = null;
        target.rlTitleBar = null;
        target.progressbar = null;
        target.web_layout = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
