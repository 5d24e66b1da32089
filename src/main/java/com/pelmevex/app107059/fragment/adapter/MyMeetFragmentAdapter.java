/*
 * Feeds a RecyclerView with a list of met users followed by one footer row whose look follows a
 * load-state code. The owning screen fills the list through setData or addData and reports paging
 * progress through setFooterState. A retry tap on the footer goes back to the owner as a message
 * on the Handler given at construction. The constructor's type picks the row button's action: type
 * 2 opens chat or a pay prompt depending on the mode passed to setData, and any other type loads
 * greetings and shows a say-hi dialog. deleteUser removes a row only after the server confirms the
 * delete.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogUtil;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.DatingHomeActivity;
import com.pelmevex.app107059.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.entity.MeetRecordListUserEntity;
import com.pelmevex.app107059.entity.pai.PaiHiEntity;
import com.pelmevex.app107059.util.DatingHiUtil;
import com.pelmevex.app107059.util.WebNavigator;
import com.pelmevex.app107059.wedgit.dialog.PayConfirmDialog;
import com.pelmevex.app107059.wedgit.dialog.SayHiDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ViewUtil;

import event.RefreshEvent;

import image.DisplayOptions;
import image.ImageLoader;

import callback.ApiCallback;
import api.DeleteMeetApi;
import account.UserManager;
import config.AppConfig;
import network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    private List<MeetRecordListUserEntity> list;
    private Handler handler;
    /**
     * Footer state codes: 1103 shows the spinner, 1104 the load-more text, 1105 the no-more text
     * and 1106 the retry text. It starts at 1103, so the first bind shows the spinner.
     */
    private int footerState = 1103;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private final static int TYPE_ITEM = 1204;
    private final static int TYPE_FOOTER = 1203;
    /**
     * Created on the first deleteUser call and reused for later ones.
     */
    private ProgressDialog progressDialog;

    /**
     * Set once in the constructor. 2 turns the row button into a message action, 1 makes a
     * successful delete also post a refresh event, and any value other than 2 gets the greeting
     * flow.
     */
    private int type;
    /**
     * 15dp converted to pixels once here instead of on every bind; passed to the age badge
     * background.
     */
    private int paddingPx;

    public MyMeetFragmentAdapter(Context context, Handler handler, int type) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.type = type;
        list = new ArrayList<>();
        paddingPx= DensityUtil.dp2px(context,15.0f);

    }

    private Custom2btnDialog progressDialogBlank;

    /**
     * Appends a page, and a null page is ignored. notifyDataSetChanged rebinds every row,
     * including the footer. mode keeps whatever value setData last gave it.
     */
    public void addData(List<MeetRecordListUserEntity> data) {
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * One extra slot holds the footer, so 3 users give a count of 4 with the footer at position 3.
     * An empty list gives 1, which is just the footer.
     */
    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 users, position 3 + 1 equals the count of
        // 4.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Each known code shows exactly one of the four footer views. Any other code leaves this
     * holder's visibilities as they were.
     */
    private void bindFooter(RecyclerView.ViewHolder viewHolder) {
        MeetFooterHolder footerHolder = (MeetFooterHolder) viewHolder;

        switch (footerState) {
            case 1103: // loading
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreView.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.againView.setVisibility(View.GONE);
                break;
            case 1104: // load more
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.againView.setVisibility(View.GONE);
                break;
            case 1105: // no more data
                footerHolder.loadMoreView.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.VISIBLE);
                footerHolder.againView.setVisibility(View.GONE);
                break;
            case 1106: // load failed, tap to retry
                footerHolder.loadMoreView.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.againView.setVisibility(View.VISIBLE);
                // The listener is set only in the retry state. A listener set earlier stays
                // attached in other states, but its view is hidden.
                footerHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry tap is reported to the owner as message 1106 on the Handler,
                        // and the owner decides what to reload.
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
        }
    }

    /**
     * Shows a progress dialog, asks the server to delete the record for uid, and on success
     * removes the row at position. Failure, a non-success return and success all close the dialog;
     * onAfter does nothing.
     */
    public void deleteUser(final int uid , final int position) {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(context);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
        // The call is asynchronous, and the list is not touched until onSuc, so a failed or
        // rejected delete leaves the row in place.
        ApiClient.getInstance().create(DeleteMeetApi.class).deleteMeet(uid).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable exc, int id) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> venuesRootEntity, int what) {
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> venuesRootEntity) {
                try {
                    if (null != progressDialog && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // position indexes the list as it stands when the reply arrives. Any exception
                    // here is caught below and only printed.
                    list.remove(position);
                    MyMeetFragmentAdapter.this.notifyDataSetChanged();
                    // Only type 1 posts a refresh event carrying 2 on the application bus after a
                    // delete.
                    if(type ==1){
                        MyApplication.getBus().post(new RefreshEvent(2));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Set by setData and 0 until then. Mode 1 shows online status and last-login text, and lets
     * type 2 open chat directly. Other modes hide both and send type 2 taps to the pay prompt.
     */
    private int mode;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; the footer holder goes to bindFooter.
        if (holder instanceof MeetItemHolder) {
            MeetItemHolder meetItemHolder = (MeetItemHolder) holder;
            final MeetRecordListUserEntity userData = list.get(position);
            ImageLoader.INSTANCE.loadImage(meetItemHolder.avatarView, userData.getData().getAvatar(), DisplayOptions.builder()
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .build());
            // The online icon and last-login line appear only in mode 1. Both are hidden
            // explicitly otherwise, because holders are recycled between rows.
            if (mode == 1) {
                if (userData.getData().is_online() == 1) {
                    meetItemHolder.onlineView.setVisibility(View.VISIBLE);
                } else {
                    meetItemHolder.onlineView.setVisibility(View.GONE);
                }

                if(TextUtils.isEmpty(userData.getData().getLast_login())) {
                    meetItemHolder.desView.setVisibility(View.GONE);
                } else{
                    meetItemHolder.desView.setVisibility(View.VISIBLE);
                    // The last-login value is shown with the online string resource appended.
                    meetItemHolder.desView.setText(userData.getData().getLast_login() + context.getString(R.string.online));
                }

            } else {
                meetItemHolder.onlineView.setVisibility(View.GONE);
                meetItemHolder.desView.setVisibility(View.GONE);
            }

            meetItemHolder.nameView.setText(userData.getData().getUsername());

            if (userData.getData().is_vip() == 1) {
                meetItemHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                meetItemHolder.vipView.setVisibility(View.GONE);
            }
            // Gender 1 gets the blue badge and the boy icon. Every other value, including 0, falls
            // to the pink badge.
            switch (userData.getData().getGender()) {
                case 1:
                    ViewUtil.setRoundBackground(meetItemHolder.ageLayout, Color.parseColor("#3BC9FF"),paddingPx);
                    meetItemHolder.sexView.setImageResource(R.mipmap.icon_boy);
                    break;
                default:
                    ViewUtil.setRoundBackground(meetItemHolder.ageLayout, Color.parseColor("#FF6596"),paddingPx);
                    meetItemHolder.sexView.setImageResource(R.mipmap.icon_gril);
                    break;
            }

            meetItemHolder.ageView.setText(userData.getData().getAge());

            // An empty height or education hides its view instead of showing a blank. Each branch
            // sets visibility, because a recycled row may carry the previous state.
            if(TextUtils.isEmpty(userData.getData().getHeight())){
                meetItemHolder.heightView.setVisibility(View.GONE);
            }else{
                meetItemHolder.heightView.setVisibility(View.VISIBLE);
                meetItemHolder.heightView.setText(userData.getData().getHeight());
            }

            if(TextUtils.isEmpty(userData.getData().getEducation())){
                meetItemHolder.educationView.setVisibility(View.GONE);
            }else{
                meetItemHolder.educationView.setVisibility(View.VISIBLE);
                meetItemHolder.educationView.setText(userData.getData().getEducation());
            }

            // Button text follows type: type 2 reads "send message" and every other type reads
            // "say hello".
            if (type == 2) {
                meetItemHolder.optionView.setText("发消息");
            } else {
                meetItemHolder.optionView.setText("打招呼");
            }
            // The listener captures this row's userData. Rebinding a recycled holder replaces it
            // with the new row's listener.
            meetItemHolder.optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to the login page and nothing else
                    // happens.
                    if(!UserManager.getInstance().isLogin()) {
                        WebNavigator.startLoginPageFromApp();
                        return;
                    }
                    if (type == 2) {
                        // Mode 1 goes straight to chat, passing the user id as a string, the name,
                        // the avatar and isShowMeetTips set to true.
                        if (mode == 1) {
                            //跳转聊天界面
                            Intent intent = new Intent(context, ChatActivity.class);
                            intent.putExtra("isShowMeetTips",true);
                            intent.putExtra("uid", userData.getData().getUser_id() + "");
                            intent.putExtra("nickname", userData.getData().getUsername());
                            intent.putExtra("headimagename", userData.getData().getAvatar());
                            context.startActivity(intent);
                        } else {
                            // Other modes open a pay confirmation. Its callback opens the paid
                            // friends screen and returns null as the Unit result.
                            new PayConfirmDialog(context, 1, "", new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                   context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                    return null;
                                }
                            }).show();
                        }
                    } else {
                        showHiDialog(userData);
                    }

                }
            });

            // A row tap opens a profile whose screen and extra key depend on the configured dating
            // home style: style 1 uses user_id and any other style uses uid.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AppConfig.getInstance().getDatingHomeStyle() == 1){
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", "" + userData.getData().getUser_id());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + userData.getData().getUser_id());
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder instanceof MeetFooterHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown view type after logging. getItemViewType only returns the two
        // known codes.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View meetItemView = inflater.inflate(R.layout.item_my_meet, parent, false);
                holder = new MeetItemHolder(meetItemView);
                break;
            case TYPE_FOOTER:
                View footerView = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new MeetFooterHolder(footerView);
                break;
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    /**
     * Looks up the row's child views once per inflated item_my_meet layout so binds can reuse
     * them.
     */
    public class MeetItemHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        ImageView vipView;
        ImageView sexView;
        LinearLayout ageLayout;
        TextView ageView;
        TextView heightView;
        TextView educationView;
        TextView optionView;
        ImageView onlineView;
        TextView desView;

        public MeetItemHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineView = (ImageView) itemView.findViewById(R.id.iv_line_item_meet);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            vipView = (ImageView) itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = (LinearLayout) itemView.findViewById(R.id.ll_age_item_meet);
            sexView = (ImageView) itemView.findViewById(R.id.iv_sex_item_meet);
            ageView = (TextView) itemView.findViewById(R.id.tv_age_item_meet);
            heightView = (TextView) itemView.findViewById(R.id.tv_height_item_meet);
            educationView = (TextView) itemView.findViewById(R.id.tv_education_item_meet);
            optionView = (TextView) itemView.findViewById(R.id.tv_option_item_meet);
            desView = (TextView) itemView.findViewById(R.id.tv_des_my_meet);
        }
    }

    /**
     * Holds the views that bindFooter switches between for the footer row.
     */
    public class MeetFooterHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView noMoreView;
        TextView loadMoreView;
        TextView againView;
        LinearLayout footerLayout;


        public MeetFooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Replaces the whole list and sets mode. mode changes even when data is null, and in that case
     * the list and the display stay as they are.
     */
    public void setData(List<MeetRecordListUserEntity> data, int mode) {
        this.mode = mode;
        if (data != null) {
            list.clear();
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds only the footer at the last position, so item rows are not redrawn.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Fetches greeting phrases for the user, then shows them in a say-hi dialog. The user id must
     * parse as an int, because Integer.parseInt throws otherwise.
     */
    private void showHiDialog(final MeetRecordListUserEntity userData) {
        //查询打招呼语
        DatingHiUtil.INSTANCE.loadPaiHiList(Integer.parseInt(userData.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> data, Integer integer) {
                // Only a result code of 0 is handled, and other codes do nothing. A null or empty
                // phrase list shows the server text in a toast, where a null text appears as
                // "null".
                if (integer == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        // The dialog receives the user's id, the phrases, avatar, name and VIP
                        // flag.
                        SayHiDialog loadingDialog = new SayHiDialog(context, "MyMeetActivity");
                        loadingDialog.showGreetings(Integer.parseInt(userData.getData().getUser_id()), data.getData(),userData.getData().getAvatar(),userData.getData().getUsername(),userData.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, data.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }

                return null;
            }
        });
    }
}
