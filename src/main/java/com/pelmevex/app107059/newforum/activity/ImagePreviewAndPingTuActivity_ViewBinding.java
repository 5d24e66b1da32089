/*
 * Finds the cancel, finish, delete and puzzle-toggle views, plus the pager, layout picker, tip
 * text and puzzle widget, of an ImagePreviewAndPingTuActivity inside a root view and writes them
 * into its fields. The four clickable views all send clicks to the activity's single
 * onViewClicked, which switches on the view id, and are kept here so unbind can later detach those
 * listeners. unbind clears the activity's fields first, then the listeners, and works only once.
 */
package com.pelmevex.app107059.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.newforum.widget.PingTuWidget;
import com.pelmevex.app107059.activity.photo.photodraweeview.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

public class ImagePreviewAndPingTuActivity_ViewBinding implements Unbinder {
    private ImagePreviewAndPingTuActivity target;

    private View tvCancelView;
    private View tvFinishView;
    private View ivDeleteView;
    private View tvPingtuView;

    @UiThread
    public ImagePreviewAndPingTuActivity_ViewBinding(ImagePreviewAndPingTuActivity target) {
        // Searches from the decor view, so setContentView must have run first; the activity binds
        // right after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePreviewAndPingTuActivity_ViewBinding(final ImagePreviewAndPingTuActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails at once with an exception naming the
        // field, instead of leaving a null field for later.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Debounced, so further clicks are dropped until the main thread resets the listener, and
        // a double tap on finish reaches the callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pingtu, "field 'tvPingtu' and method 'onViewClicked'");
        target.tvPingtu = Utils.castView(view, R.id.tv_pingtu, "field 'tvPingtu'", RTextView.class);
        tvPingtuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four are not clickable and need only a typed lookup; the pager and the widget must
        // be castable to their custom classes.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
        target.pingtu_model_recycle = Utils.findRequiredViewAsType(source, R.id.pingtu_model_recycle, "field 'pingtu_model_recycle'", RecyclerView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.pingtu_widget = Utils.findRequiredViewAsType(source, R.id.pingtu_widget, "field 'pingtu_widget'", PingTuWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePreviewAndPingTuActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvFinish = null;
        target.ivDelete = null;
        target.tvPingtu = null;
        target.viewpager = null;
        target.pingtu_model_recycle = null;
        target.tv_tip = null;
        target.pingtu_widget = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reach onViewClicked after its fields are cleared.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvPingtuView.setOnClickListener(null);
        tvPingtuView = null;
    }
}
