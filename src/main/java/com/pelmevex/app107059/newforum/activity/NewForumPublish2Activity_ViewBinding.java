/*
 * Looks up the views of a NewForumPublish2Activity in a root view and writes them into its fields:
 * title bar, draft and word-count texts, tip areas, a tag list, the title input, a rich editor, a
 * bottom nav and several containers. Clicks on cancel, draft, publish and the centre title all go
 * to the activity's onViewClicked(View). Those four views are kept here so unbind can detach their
 * listeners after nulling every bound field; unbind may run only once.
 */
package com.pelmevex.app107059.newforum.activity;

import android.view.View;
import android.widget.EditText;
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
import com.pelmevex.app107059.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app107059.newforum.widget.RichEditor;

public class NewForumPublish2Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the marker that the bindings are already gone.
     */
    private NewForumPublish2Activity target;

    private View tvCancelView;
    private View tvDraftView;
    private View tvForumPublishView;
    /**
     * The centre title has no field in the activity, so this reference is the only way unbind can
     * reach it.
     */
    private View llCenterTitleView;

    @UiThread
    public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target) {
        // The decor view is the search root, so the content layout must be in place before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity target, View source) {
        this.target = target;

        View view;
        // Lookups run in order and the first missing id throws an exception naming the field, so a
        // layout without any of these views fails at bind time rather than later.
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
        // Bound as a plain View with no cast, so any view type in the layout is accepted under
        // this id.
        target.v_zhe_zhao = Utils.findRequiredView(source, R.id.v_zhe_zhao, "field 'v_zhe_zhao'");
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Debounced: after one click, further clicks are dropped until the main thread resets the
        // listener, which keeps a double tap from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
        target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        tvDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
        target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
        tvForumPublishView = view;
        // Same debounced routing as cancel; onViewClicked tells the buttons apart by their view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
        target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
        // The field recyclerView is filled from the rv_biao_qian id, so the field name and the id
        // differ.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        // The rich_webView id must hold a RichEditor, and any other class fails the cast with an
        // exception.
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
        target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        // rl_tou_piao is cast to ImageView, so the layout must declare an ImageView or a subclass
        // of it under that id.
        target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
        target.rl_advance_setting = Utils.findRequiredViewAsType(source, R.id.rl_advance_setting, "field 'rl_advance_setting'", RelativeLayout.class);
        // Only the click is bound here; the error text names just the method because no field
        // takes this view.
        view = Utils.findRequiredView(source, R.id.ll_center_title, "method 'onViewClicked'");
        llCenterTitleView = view;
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
        NewForumPublish2Activity target = this.target;
        // Throws on a second call, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomNav = null;
        target.v_zhe_zhao = null;
        target.rl_bg = null;
        target.tvCancel = null;
        target.publishForumTitle = null;
        target.tvTextNumber = null;
        target.tv_draft_state = null;
        target.tvDraft = null;
        target.tvForumPublish = null;
        target.rlTitleBar = null;
        target.tvWarnMessage = null;
        target.llTop = null;
        target.zhifuTipMessage = null;
        target.topTip = null;
        target.recyclerView = null;
        target.line = null;
        target.etTitle = null;
        target.mEditor = null;
        target.web_top_view = null;
        target.iv_arrow = null;
        target.rl_tou_piao = null;
        target.rl_advance_setting = null;

        // Listeners are removed after the fields are cleared, so the views no longer hold the
        // activity through the anonymous listeners.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvDraftView.setOnClickListener(null);
        tvDraftView = null;
        tvForumPublishView.setOnClickListener(null);
        tvForumPublishView = null;
        llCenterTitleView.setOnClickListener(null);
        llCenterTitleView = null;
    }
}
