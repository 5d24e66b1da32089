/*
 * Binds the first publish screen's views to fields of NewForumPublishActivity and routes clicks to
 * its onViewClicked. The constructor looks up each required view under source, casts it into the
 * target's field, and attaches a debouncing click listener that forwards the clicked view. Each
 * clickable view is also kept here so that unbind can detach its listener, and unbind then nulls
 * the target's fields. Binding must finish before any click arrives, and unbind may run only once
 * per binding.
 */
package com.pelmevex.app107059.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.newforum.widget.ExpressionView;

/**
 * Binds the first publish screen's views; cancel and the tool icons, address, watch limit,
 * preview and the centre title all call onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * It becomes null after unbind, and that null is how a second unbind is detected.
     */
    private NewForumPublishActivity target;
    /**
     * The cancel view is kept only for its listener, because the target has no field for it.
     */
    private View tvCancelView;
    /**
     * The views below are kept only so unbind can remove their listeners.
     */
    private View ivYingyueView;
    private View ivZaiyaoView;
    private View ivFengmianView;
    private View ivHuatiView;
    private View ivAtView;
    private View ivEmojeView;
    private View ivDashangView;
    private View publishForumTitleView;
    private View ivDeleteAddressView;
    private View tvChooseWatchLimitView;
    private View tvChooseAddressView;
    private View tvForumPreviewView;

    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        // The window's decor view serves as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted text names the binding in
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // A debouncing listener, so rapid repeated taps do not each call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so onViewClicked must tell the views
                // apart by their ids.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView.
        target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        ivYingyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same lookup, cast, store and listener steps repeat for each tool icon.
        view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
        target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        ivZaiyaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
        target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        ivFengmianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
        target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        ivHuatiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
        target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
        ivAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a click handler are found and cast in a single call, and nothing is kept
        // for unbind.
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        // The post's block list is bound the same way, without a listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
        target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        ivEmojeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
        target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        ivDashangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom bar and the title bar are plain fields with no click handler.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        // The emoji panel uses the screen's own ExpressionView type.
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        // The centre title is a TextView that also forwards clicks.
        view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
        target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        publishForumTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field names with underscores must match the target's field names exactly.
        view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
        target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        ivDeleteAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The watch-limit text is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
        target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        tvChooseWatchLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
        target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        tvChooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The preview link is the last binding, so all of the views above exist before it is set.
        view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
        target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        tvForumPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublishActivity target = this.target;
        // A second call throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so an unbind that fails part way still cannot run again.
        this.target = null;

        // The target's fields are nulled so it holds no views after unbinding.
        target.ivYingyue = null;
        target.ivZaiyao = null;
        target.ivFengmian = null;
        target.ivHuati = null;
        target.ivAt = null;
        target.activityPublish = null;
        target.recyclerView = null;
        target.ivEmoje = null;
        target.ivDashang = null;
        target.llBottom = null;
        target.rlTitleBar = null;
        target.expression_view = null;
        target.publishForumTitle = null;
        target.iv_delete_address = null;
        target.tv_choose_watch_limit = null;
        target.tv_choose_address = null;
        target.tv_forum_preview = null;

        // Listeners are removed before each reference is dropped, so these views must still be
        // set, which means the constructor must have completed.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivYingyueView.setOnClickListener(null);
        ivYingyueView = null;
        ivZaiyaoView.setOnClickListener(null);
        ivZaiyaoView = null;
        ivFengmianView.setOnClickListener(null);
        ivFengmianView = null;
        ivHuatiView.setOnClickListener(null);
        ivHuatiView = null;
        ivAtView.setOnClickListener(null);
        ivAtView = null;
        ivEmojeView.setOnClickListener(null);
        ivEmojeView = null;
        ivDashangView.setOnClickListener(null);
        ivDashangView = null;
        publishForumTitleView.setOnClickListener(null);
        publishForumTitleView = null;
        ivDeleteAddressView.setOnClickListener(null);
        ivDeleteAddressView = null;
        tvChooseWatchLimitView.setOnClickListener(null);
        tvChooseWatchLimitView = null;
        tvChooseAddressView.setOnClickListener(null);
        tvChooseAddressView = null;
        // The preview link is released last, mirroring the order of binding.
        tvForumPreviewView.setOnClickListener(null);
        tvForumPreviewView = null;
    }
}
