/*
 * Hosts the send red packet screen for the SendPacketEntity passed as "red_packet_entity" and
 * finishes at once if it is missing. After titling the toolbar by target type, it loads base
 * settings. The settings callback then mounts the person fragment for chat targets or the group
 * fragment for all others, and on failure shows a retry that reloads the settings. It listens on
 * the app bus between init and onDestroy; a successful payment event posts RedPacketSentEvent and
 * closes the screen.
 */
package com.pelmevex.app107059.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app107059.fragment.chat.sendPersonRedPacketFragment;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import config.AppConfig;

import event.RedPacketSentEvent;

import config.BaseSettingListener;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {

  public final static String TAG = "SendRedPacketActivity";

  public Toolbar toolbar;

  public SendPacketEntity packetEntity;

  @Override
  public void onDestroy() {
    super.onDestroy();
    MyApplication.getBus().unregister(this);
  }

  @Override
  public void setAppTheme() {

  }

  @Override
  public void init(Bundle savedInstanceState) {
    setContentView(R.layout.activity_send_red_packet);
    setSlideBack();
    // Registered here and unregistered in onDestroy, so onEvent receives events only while the
    // screen exists.
    MyApplication.getBus().register(this);
    if (mLoadingView != null) {
      mLoadingView.showLoading();
    }
    initToolbar();
    initView();
  }

  public final void initView() {
    if (getIntent() != null) {
      packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
    }
    // Returning here skips loadBaseSetting, so onBaseSettingReceived only ever runs with a
    // non-null entity.
    if (packetEntity == null) {
      finish();
      return;
    }

    // Chat and group targets share one title; every other target type gets the share title.
    if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
      setBaseBackToolbar(toolbar, "发红包");
    } else {
      setBaseBackToolbar(toolbar, "发分享红包");
    }
    AppConfig.getInstance().loadBaseSetting(this);
    findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        hideKeyboard(SendRedPacketActivity.this);
      }
    });
  }

  public static void hideKeyboard(SendRedPacketActivity activity) {
    activity.hideSoftKeyboard();
  }

  public final void initToolbar() {
    toolbar = (Toolbar) findViewById(R.id.tool_bar);
  }


  @Override
  public void onBackPressed() {
    hideSoftKeyboard();
    finish();
  }

  @Override
  public void onBaseSettingReceived(boolean isSuccess) {
    if (isSuccess) {
      if (mLoadingView != null) {
        mLoadingView.dismissLoadingView();
      }
      Bundle arg = new Bundle();
      arg.putSerializable("red_packet_entity", packetEntity);
      // Only chat targets get the person fragment; group and share targets both use the group
      // fragment.
      if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
        loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(arg));
      } else {
        loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(arg));
      }

    } else {
      if (mLoadingView != null) {
        mLoadingView.showFailed(9998);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Retrying re-enters onBaseSettingReceived with the new result.
            AppConfig.getInstance().loadBaseSetting(SendRedPacketActivity.this);
          }
        });
      }
    }
  }

  public void onEvent(PayResultEvent event) {
    // Reacts only to result code 9000, announcing the sent packet's target type and id before
    // closing.
    if (event != null && event.getResultCode() == 9000) {
      if (packetEntity != null) {
        MyApplication.getBus().post(new RedPacketSentEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
      }
      finish();
    }
  }

}
