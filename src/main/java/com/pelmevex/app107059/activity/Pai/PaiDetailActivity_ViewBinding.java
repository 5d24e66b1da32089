/*
 * Connects the views of a PaiDetailActivity layout to the activity's fields and releases them
 * again. The constructor stores the activity as its target and fills twenty-seven of its fields.
 * Each field gets the result of Utils.a, which is given the source view, a resource id, a
 * description of the field and the expected view class. unbind must come after the constructor and
 * may run only once. It drops the target reference and sets every one of those fields back to
 * null, and a second call throws.
 */
package com.pelmevex.app107059.activity.Pai;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.CircleIndicator;
import com.pelmevex.app107059.wedgit.PasteEditText;

public class PaiDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private PaiDetailActivity target;

  /**
   * source is the view the ids are looked up from. The target is stored first so that unbind can
   * reach the same activity later.
   */
  public PaiDetailActivity_ViewBinding(PaiDetailActivity target, View source) {
    this.target = target;

    // Each assignment pairs one layout id with one field and the class that field is declared as.
    // A view added to the activity needs a matching line here and one in unbind.
    target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlShare = Utils.a(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    target.btnFinish = Utils.a(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
    target.swiperefreshlayout = Utils.a(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.a(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlPaiDetailLike = Utils.a(source, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike'", RelativeLayout.class);
    // The id here is lin_poi_detail_bottom while the field is linBottom. Ids and field names do
    // not always match, so the id, not the field name, decides which view is bound.
    target.linBottom = Utils.a(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
    target.imgFace = Utils.a(source, R.id.et_pai_face_img, "field 'imgFace'", ImageView.class);
    target.etReplay = Utils.a(source, R.id.et_pai_detail_replay, "field 'etReplay'", PasteEditText.class);
    target.btnReplay = Utils.a(source, R.id.btn_pai_detail_replay, "field 'btnReplay'", TextView.class);
    target.linReplay = Utils.a(source, R.id.lin_poi_detail_replay, "field 'linReplay'", LinearLayout.class);
    target.imvWriteComment = Utils.a(source, R.id.img_write_comment, "field 'imvWriteComment'", ImageView.class);
    target.relativeShare = Utils.a(source, R.id.pai_share, "field 'relativeShare'", RelativeLayout.class);
    target.paiCommentNum = Utils.a(source, R.id.pai_comment_num, "field 'paiCommentNum'", TextView.class);
    target.paiZanNum = Utils.a(source, R.id.pai_zan_num, "field 'paiZanNum'", TextView.class);
    target.paiComment = Utils.a(source, R.id.pai_comment, "field 'paiComment'", RelativeLayout.class);
    target.emojiViewpager = Utils.a(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.circleIndicator = Utils.a(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.linFace = Utils.a(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    target.imgKeboard = Utils.a(source, R.id.img_keyboard, "field 'imgKeboard'", ImageView.class);
    target.imvComment = Utils.a(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.imvLike = Utils.a(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.imvAt = Utils.a(source, R.id.imv_at, "field 'imvAt'", ImageView.class);
    target.rlRedPacketHint = Utils.a(source, R.id.rl_red_packet_hint, "field 'rlRedPacketHint'", RelativeLayout.class);
    target.rlRedPacket = Utils.a(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
    target.imvRedPacket = Utils.a(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
    target.imvShareNew = Utils.a(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the member is cleared before the fields are nulled, so
    // the object counts as unbound as soon as clearing starts.
    PaiDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here with
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to views after unbinding. This list
    // mirrors the constructor's assignments one for one.
    target.toolbar = null;
    target.rlShare = null;
    target.btnFinish = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.rlPaiDetailLike = null;
    target.linBottom = null;
    target.imgFace = null;
    target.etReplay = null;
    target.btnReplay = null;
    target.linReplay = null;
    target.imvWriteComment = null;
    target.relativeShare = null;
    target.paiCommentNum = null;
    target.paiZanNum = null;
    target.paiComment = null;
    target.emojiViewpager = null;
    target.circleIndicator = null;
    target.linFace = null;
    target.imgKeboard = null;
    target.imvComment = null;
    target.imvLike = null;
    target.imvAt = null;
    target.rlRedPacketHint = null;
    target.rlRedPacket = null;
    target.imvRedPacket = null;
    target.imvShareNew = null;
  }
}
