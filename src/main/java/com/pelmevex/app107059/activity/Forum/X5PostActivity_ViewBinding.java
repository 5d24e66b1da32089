/*
 * Binds X5PostActivity's view fields by id within a source view, including a PtrClassicFrameLayout
 * pull-to-refresh frame and the red-packet views. Clicks on rl_finish go to the activity's onClick
 * through a debouncing listener. unbind reverses the constructor once: it nulls every field that
 * was set and removes the click listener.
 */
package com.pelmevex.app107059.activity.Forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class X5PostActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so a repeated unbind can be detected.
   */
  private X5PostActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View rlFinishView;

  public X5PostActivity_ViewBinding(final X5PostActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message.
    target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    // imgWriteComment is an ImageView found at img_write_comment.
    target.imgWriteComment = Utils.findRequiredViewAsType(source, R.id.img_write_comment, "field 'imgWriteComment'", ImageView.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", View.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // Two red-packet containers and the icon are bound next, and all three ids must exist in this
    // layout.
    target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
    target.rlRedPacketHint = Utils.findRequiredViewAsType(source, R.id.rl_red_packet_hint, "field 'rlRedPacketHint'", RelativeLayout.class);
    target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
    // The pull-to-refresh frame comes from the in.srain.cube ptr library, so the view at this id
    // must be a PtrClassicFrameLayout.
    target.rotate_header_web_view_frame = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'rotate_header_web_view_frame'", PtrClassicFrameLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // linBottom reads the id lin_poi_detail_bottom, whose name does not match the field.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
    target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
    target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
    // The toolbar field uses the id tool_bar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
    target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
    // rl_finish only gets a click handler; it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    // Debouncing means a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    X5PostActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same fields that were bound above, each set back to null.
    target.imvCollect = null;
    target.rlCollect = null;
    target.imgWriteComment = null;
    target.icon_share = null;
    target.ll_bottom = null;
    target.rl_forum_detail_like = null;
    target.cover = null;
    target.tvPage = null;
    target.rlRedPacket = null;
    target.rlRedPacketHint = null;
    target.imvRedPacket = null;
    target.rotate_header_web_view_frame = null;
    target.progressbar = null;
    target.linBottom = null;
    target.imvComment = null;
    target.imvLike = null;
    target.post_zan_num = null;
    target.tv_reply_num = null;
    target.imvShareNew = null;
    target.toolbar = null;
    target.post_share = null;
    target.post_comment = null;
    target.rel_root = null;

    // Detaching matters because the listener captures the activity.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}

