/*
 * Shows a one-row user header in a vlayout module list: avatar with badge icons, name, signature
 * and level tags, all taken from an InfoFlowUserHeaderEntity. bindHolder branches on the global
 * login state from UserDataUtils, and logged-out users get a bundled default avatar, fallback
 * prompt texts and a hidden level row. Tapping the row opens LoginActivity when logged out and the
 * entity's direct target otherwise. setEntity and updateSignature change the data and then notify,
 * so the row is rebound.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app107059.wedgit.LayerIconsAvatar;
import com.pelmevex.app107059.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.app.main.util.AppUtils;
import lib.base.account.user.UserDataUtils;

/**
 * 用户信息头部适配器
 */
public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, InfoFlowUserHeaderAdapter.UserHeaderViewHolder> {
    private Context context;

    private LayoutHelper helper;

    private InfoFlowUserHeaderEntity entity;

    private LayoutInflater inflater;

    /**
     * Fixed at 1 in the constructor and never changed, so the adapter shows exactly one header
     * row.
     */
    private int itemCount;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.context = context;
        this.helper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper getHelper() {
        return helper;
    }

    @NonNull
    @Override
    public UserHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHeaderViewHolder(inflater.inflate(R.layout.item_user_info_header, parent, false));
    }

    @Override
    public void bindHolder(@NonNull UserHeaderViewHolder holder, int position, int viewType) {
        if (UserDataUtils.getInstance().isLogin()) { // 已经登录
            holder.avatar.setIconsVisible(true);
            // Logged in: the avatar shows the entity's badges, and an empty signature falls back
            // to a prompt string.
            holder.avatar.setAvatarAndIcons(entity.getAvatar(),entity.getBadges());
            holder.nameText.setText(entity.getUsername());
            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signatureText.setText(entity.getSignature());
            } else {
                holder.signatureText.setText(context.getString(R.string.empty_signature_tip));
            }
            holder.levelLayout.setTags(entity.getTags());
            holder.levelLayout.setVisibility(View.VISIBLE);   // 已经登录显示
        } else {
            Uri avatarUri = null;
            try {
                avatarUri = Uri.parse("res://" + context.getString(R.string.package_name) + "/2131559069");
                holder.avatar.setUserAvatar(avatarUri);
                holder.avatar.setIconsVisible(false);
                holder.avatar.clearIconBackground();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Even when logged out, entity text is preferred, and the prompts are used only when
            // the name or signature is empty.
            if (!TextUtils.isEmpty(entity.getUsername())) {
                holder.nameText.setText(entity.getUsername());
            } else {
                holder.nameText.setText(
                        context.getResources().getString(R.string.click_for_login));
            }

            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signatureText.setText(entity.getSignature());
            } else {
                holder.signatureText.setText(context.getResources().getString(R.string.login_for_more_operation));
            }

            holder.levelLayout.setVisibility(View.GONE);    // 未登录隐藏
        }

        // 已登录且没有跳转地址时不可点击
        if ((UserDataUtils.getInstance().isLogin()) && TextUtils.isEmpty(entity.getDirect())) {
            // A disabled view ignores taps, so the listener set below does nothing here. When
            // logged out, the row stays enabled so it can lead to login.
            holder.rootLayout.setEnabled(false);
        } else {
            holder.rootLayout.setEnabled(true);
        }

        // A new listener is set on each bind, and it checks the login state again at tap time
        // rather than using the state seen while binding.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserDataUtils.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    AppUtils.openDirect(context, entity.getDirect(), 0);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type returned for every position of this module.
        return 132;
    }

    @Override
    public InfoFlowUserHeaderEntity getEntity() {
        return entity;
    }

    /**
     * Replaces the data source, and the notify that follows rebinds the single row from it.
     */
    public void setEntity(InfoFlowUserHeaderEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    /**
     * Edits the current entity in place, so entity must be non-null, and anything else holding the
     * same entity object sees the new signature.
     */
    public void updateSignature(String signature){
        this.entity.setSignature(signature);
        notifyDataSetChanged();
    }

    /**
     * Looks up the header views once per inflated item_user_info_header layout, and bindHolder
     * expects all five ids to exist in it.
     */
    public static class UserHeaderViewHolder extends RecyclerView.ViewHolder {
        public LayerIconsAvatar avatar;
        public TextView nameText;
        public UserLevelLayout levelLayout;
        public TextView signatureText;
        public ConstraintLayout rootLayout;

        public UserHeaderViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ca_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            levelLayout = itemView.findViewById(R.id.user_level);
            signatureText = itemView.findViewById(R.id.tv_sign);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }
}
