/*
 * Binds the activity_my_wallet_detail layout to a holder with one final field per required view,
 * so callers can use fields instead of repeated id lookups. inflate creates the view tree and
 * passes its root to bind. bind checks the required ids one at a time in a fixed order and stops
 * at the first one that is absent, throwing an error that names it. When every lookup succeeds,
 * bind passes all the views to the constructor by position, so the order of bind's arguments must
 * match the constructor's parameter list.
 */
package com.pelmevex.app107059.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app107059.R;

public final class ActivityMyWalletDetailBinding implements ViewBinding {
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnTixian;

  @NonNull
  public final Button btnWithdrawal;

  @NonNull
  public final ConstraintLayout clRebate;

  @NonNull
  public final ConstraintLayout clRedPacketRecord;

  @NonNull
  public final TextView desRebate;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBalance1;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivGold1;

  @NonNull
  public final ImageView ivJiangliGold;

  /**
   * This field and line2 are typed as plain View, so any view class found under their ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoldCenter;

  @NonNull
  public final LinearLayout llGoldMall;

  @NonNull
  public final LinearLayout llTips;

  /**
   * This is the view passed to bind after the cast to LinearLayout. getRoot returns it, and a
   * caller should add this view to its window or parent.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * This refers to the same object as root, because bind assigns rootView itself here and does no
   * separate lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RelativeLayout rlJingliGold;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAssetDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalance1;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceTitle1;

  @NonNull
  public final TextView tvConsumptionDetail;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGold1;

  @NonNull
  public final TextView tvGoldCenter;

  @NonNull
  public final TextView tvGoldMall;

  @NonNull
  public final TextView tvGoldTitle;

  @NonNull
  public final TextView tvGoldTitle1;

  @NonNull
  public final TextView tvJiangliGold;

  @NonNull
  public final TextView tvJiangliGoldTitle;

  /**
   * Despite its tv prefix, this field is declared as ImageView. A TextView stored under
   * tv_jiangli_question would make the cast in bind fail.
   */
  @NonNull
  public final ImageView tvJiangliQuestion;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvRewardDetail;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is not the same as the field order. contentLayout comes after llTips, and
   * root comes first. Because every argument in bind is positional, reordering one list without
   * the other would assign views to the wrong fields. When the types match, the compiler gives no
   * warning.
   */
  public ActivityMyWalletDetailBinding(@NonNull LinearLayout root, @NonNull Button btnPurchase,
      @NonNull Button btnRecharge, @NonNull Button btnTixian, @NonNull Button btnWithdrawal,
      @NonNull ConstraintLayout clRebate, @NonNull ConstraintLayout clRedPacketRecord,
      @NonNull TextView desRebate, @NonNull ImageView ivBalance, @NonNull ImageView ivBalance1,
      @NonNull ImageView ivGold, @NonNull ImageView ivGold1, @NonNull ImageView ivJiangliGold,
      @NonNull View line, @NonNull View line2, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGoldCenter, @NonNull LinearLayout llGoldMall,
      @NonNull LinearLayout llTips, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlGold,
      @NonNull RelativeLayout rlJingliGold, @NonNull RelativeLayout rlWallet,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvAssetDetail, @NonNull TextView tvBalance, @NonNull TextView tvBalance1,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBalanceTitle1,
      @NonNull TextView tvConsumptionDetail, @NonNull TextView tvGold, @NonNull TextView tvGold1,
      @NonNull TextView tvGoldCenter, @NonNull TextView tvGoldMall, @NonNull TextView tvGoldTitle,
      @NonNull TextView tvGoldTitle1, @NonNull TextView tvJiangliGold,
      @NonNull TextView tvJiangliGoldTitle, @NonNull ImageView tvJiangliQuestion,
      @NonNull TextView tvRebate, @NonNull TextView tvRewardDetail, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    // Each assignment only copies a reference. No view is checked again here, so the non-null
    // guarantee comes from bind, not from this constructor.
    this.root = root;
    this.btnPurchase = btnPurchase;
    this.btnRecharge = btnRecharge;
    this.btnTixian = btnTixian;
    this.btnWithdrawal = btnWithdrawal;
    this.clRebate = clRebate;
    this.clRedPacketRecord = clRedPacketRecord;
    this.desRebate = desRebate;
    this.ivBalance = ivBalance;
    this.ivBalance1 = ivBalance1;
    this.ivGold = ivGold;
    this.ivGold1 = ivGold1;
    this.ivJiangliGold = ivJiangliGold;
    this.line = line;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.llGoldCenter = llGoldCenter;
    this.llGoldMall = llGoldMall;
    this.llTips = llTips;
    this.contentLayout = contentLayout;
    this.rlBalance = rlBalance;
    this.rlFinish = rlFinish;
    this.rlGold = rlGold;
    this.rlJingliGold = rlJingliGold;
    this.rlWallet = rlWallet;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolBar = toolBar;
    this.tvAssetDetail = tvAssetDetail;
    this.tvBalance = tvBalance;
    this.tvBalance1 = tvBalance1;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceTitle1 = tvBalanceTitle1;
    this.tvConsumptionDetail = tvConsumptionDetail;
    this.tvGold = tvGold;
    this.tvGold1 = tvGold1;
    this.tvGoldCenter = tvGoldCenter;
    this.tvGoldMall = tvGoldMall;
    this.tvGoldTitle = tvGoldTitle;
    this.tvGoldTitle1 = tvGoldTitle1;
    this.tvJiangliGold = tvJiangliGold;
    this.tvJiangliGoldTitle = tvJiangliGoldTitle;
    this.tvJiangliQuestion = tvJiangliQuestion;
    this.tvRebate = tvRebate;
    this.tvRewardDetail = tvRewardDetail;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the false argument prevents a second
    // attach when addView runs below.
    View root = inflater.inflate(R.layout.activity_my_wallet_detail, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup so that the shared throw after this block can report
    // whichever lookup failed.
    missingId: {
      // Lookups run in the order of the statements, not the field order. If both btn_purchase and
      // tv_title are missing, the error names btn_purchase, because btn_purchase is checked first.
      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_tixian;
      Button btnTixian = ViewBindings.findChildViewById(rootView, id);
      if (btnTixian == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      Button btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.cl_rebate;
      ConstraintLayout clRebate = ViewBindings.findChildViewById(rootView, id);
      if (clRebate == null) {
        break missingId;
      }

      id = R.id.cl_red_packet_record;
      ConstraintLayout clRedPacketRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRedPacketRecord == null) {
        break missingId;
      }

      id = R.id.des_rebate;
      TextView desRebate = ViewBindings.findChildViewById(rootView, id);
      if (desRebate == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance1;
      ImageView ivBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance1 == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_gold1;
      ImageView ivGold1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGold1 == null) {
        break missingId;
      }

      id = R.id.iv_jiangli_gold;
      ImageView ivJiangliGold = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangliGold == null) {
        break missingId;
      }

      // The lookup type is View, so this check can fail only when the id is absent. It cannot fail
      // because of the view's class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gold_center;
      LinearLayout llGoldCenter = ViewBindings.findChildViewById(rootView, id);
      if (llGoldCenter == null) {
        break missingId;
      }

      id = R.id.ll_gold_mall;
      LinearLayout llGoldMall = ViewBindings.findChildViewById(rootView, id);
      if (llGoldMall == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // contentLayout is taken from rootView itself with a cast, not found by id, so id is not
      // updated and no null check follows. A root that is not a LinearLayout throws
      // ClassCastException here, after the earlier lookups have all succeeded.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      // For example, suppose every id up to ll_tips is found but rl_finish is absent. Then id
      // holds R.id.rl_finish, the break skips the remaining lookups, and the message names
      // rl_finish.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = ViewBindings.findChildViewById(rootView, id);
      if (rlGold == null) {
        break missingId;
      }

      id = R.id.rl_jingli_gold;
      RelativeLayout rlJingliGold = ViewBindings.findChildViewById(rootView, id);
      if (rlJingliGold == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // The swiperefreshlayout id must be on a SwipeRefreshLayout or a subclass of it, or the cast
      // in this assignment fails.
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_asset_detail;
      TextView tvAssetDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDetail == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance1;
      TextView tvBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance1 == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_title1;
      TextView tvBalanceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_consumption_detail;
      TextView tvConsumptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold1;
      TextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_center;
      TextView tvGoldCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCenter == null) {
        break missingId;
      }

      id = R.id.tv_gold_mall;
      TextView tvGoldMall = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMall == null) {
        break missingId;
      }

      id = R.id.tv_gold_title;
      TextView tvGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_title1;
      TextView tvGoldTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold;
      TextView tvJiangliGold = ViewBindings.findChildViewById(rootView, id);
      if (tvJiangliGold == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold_title;
      TextView tvJiangliGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJiangliGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_question;
      // This lookup is cast to ImageView, which matches the field's declared type and not the tv
      // prefix in its name.
      ImageView tvJiangliQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvJiangliQuestion == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_reward_detail;
      TextView tvRewardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every required id was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments are listed in the constructor's parameter order. rootView is passed first as
      // root, and again as contentLayout through its local, so the two fields share one object.
      return new ActivityMyWalletDetailBinding((LinearLayout) rootView, btnPurchase, btnRecharge,
          btnTixian, btnWithdrawal, clRebate, clRedPacketRecord, desRebate, ivBalance, ivBalance1,
          ivGold, ivGold1, ivJiangliGold, line, line2, llBottom, llGoldCenter, llGoldMall, llTips,
          contentLayout, rlBalance, rlFinish, rlGold, rlJingliGold, rlWallet, swiperefreshlayout,
          toolBar, tvAssetDetail, tvBalance, tvBalance1, tvBalanceTitle, tvBalanceTitle1,
          tvConsumptionDetail, tvGold, tvGold1, tvGoldCenter, tvGoldMall, tvGoldTitle, tvGoldTitle1,
          tvJiangliGold, tvJiangliGoldTitle, tvJiangliQuestion, tvRebate, tvRewardDetail, tvTips,
          tvTitle);
      }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which makes
    // the message readable. For an id that has no resource entry, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
