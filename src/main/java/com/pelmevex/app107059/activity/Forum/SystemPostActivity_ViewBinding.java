/*
 * Binds SystemPostActivity's fields to views found by id inside a source view using ButterKnife,
 * and sends clicks on rl_finish to the activity's onClick through a debouncing listener. The
 * constructor does all the binding at once. unbind may be called only once afterward: it sets
 * every bound field back to null and detaches the click listener, so the activity no longer holds
 * the views.
 */
package com.pelmevex.app107059.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pelmevex.app107059.wedgit.PostAwardTip;
import com.pelmevex.app107059.wedgit.PostBottomRedPacket;
import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class SystemPostActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear this same activity's fields; it is null once unbound.
   */
  private SystemPostActivity target;

  /**
   * The clickable view is remembered so unbind can remove its listener.
   */
  private View rlFinishView;

  /**
   * source is the view tree searched for every id below.
   */
  public SystemPostActivity_ViewBinding(final SystemPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.circle_task_progress = Utils.findRequiredViewAsType(source, R.id.circle_task_progress, "field 'circle_task_progress'", CircleTaskProgress.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", View.class);
    target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
    target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
    target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
    target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
    // The field name differs from the id lin_poi_detail_bottom, so renaming either one in the
    // layout or the activity must be matched here.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
    // llWriteComment is an RLinearLayout from the qfui library, so the view at ll_say_post must be
    // one.
    target.llWriteComment = Utils.findRequiredViewAsType(source, R.id.ll_say_post, "field 'llWriteComment'", RLinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_novideo = Utils.findRequiredViewAsType(source, R.id.ll_novideo, "field 'll_novideo'", LinearLayout.class);
    target.pai_image_share = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'pai_image_share'", ImageView.class);
    // pbPoster is typed as a RelativeLayout, so the view at fl_poster_loading must be a
    // RelativeLayout or a subclass of it.
    target.pbPoster = Utils.findRequiredViewAsType(source, R.id.fl_poster_loading, "field 'pbPoster'", RelativeLayout.class);
    target.postBottomRedPacket = Utils.findRequiredViewAsType(source, R.id.post_bottom_redPacket, "field 'postBottomRedPacket'", PostBottomRedPacket.class);
    target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
    target.post_share_num = Utils.findRequiredViewAsType(source, R.id.post_share_num, "field 'post_share_num'", TextView.class);
    target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
    // praise_tip and share_tip both use the PostAwardTip widget type.
    target.praise_tip = Utils.findRequiredViewAsType(source, R.id.praise_tip, "field 'praise_tip'", PostAwardTip.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
    target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
    // The layout must supply a SwipeRefreshLayout at this id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The toolbar field reads the id tool_bar, written with an underscore.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_say_post, "field 'tvWriteComment'", TextView.class);
    target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
    // Looked up as a plain View because only its click is needed; the label names the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed unchanged to the activity's onClick.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SystemPostActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees the unbound state.
    this.target = null;

    // Nulling each field drops the activity's references to the views of the torn-down layout.
    target.circle_task_progress = null;
    target.cover = null;
    target.fl_all = null;
    target.frame_full_video = null;
    target.icon_share = null;
    target.imvCollect = null;
    target.imvComment = null;
    target.imvLike = null;
    target.imvRedPacket = null;
    target.imvShareNew = null;
    target.linBottom = null;
    target.llWriteComment = null;
    target.ll_bottom = null;
    target.ll_novideo = null;
    target.pai_image_share = null;
    target.pbPoster = null;
    target.postBottomRedPacket = null;
    target.post_comment = null;
    target.post_share = null;
    target.post_share_num = null;
    target.post_zan_num = null;
    target.praise_tip = null;
    target.progressbar = null;
    target.rel_root = null;
    target.rlCollect = null;
    target.rl_forum_detail_like = null;
    target.share_tip = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.tvPage = null;
    target.tvWriteComment = null;
    target.tv_reply_num = null;

    // Removes the listener, which captures target, before forgetting the view.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}

