/*
 * Connects MyDraftActivity's view fields and click handlers to a layout root, and releases them in
 * unbind. The constructor looks up each required view and stores it on the target. For rl_finish
 * and tv_clean it also installs a debouncing listener that forwards to target.onClick. unbind
 * clears the fields and those listeners, and it may run only once.
 */
package com.pelmevex.app107059.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.PagerSlidingTabStrip;

public class MyDraftActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    public MyDraftActivity target;

    /**
     * Kept so that unbind can detach the click listeners it installed.
     */
    public View rlFinishView;
    public View tvCleanView;

    @UiThread
    public MyDraftActivity_ViewBinding(MyDraftActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDraftActivity_ViewBinding(final MyDraftActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        rlFinishView = view;
        // The debouncing listener drops repeated clicks that come in quick succession before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
        target.tv_clean = Utils.castView(view, R.id.tv_clean, "field 'tv_clean'", TextView.class);
        tvCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get no listeners, so only the fields are set.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        target.view_page = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'view_page'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDraftActivity target = this.target;
        // A second call fails fast instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.tv_clean = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.view_page = null;

        // Removing the listeners stops the views from keeping the old activity reachable through
        // the forwarding closures.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        tvCleanView.setOnClickListener(null);
        tvCleanView = null;
    }
}
