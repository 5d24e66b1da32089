/*
 * Shows a single nearby-person entry as one feed row. bindViewHolder fills the name, the avatar
 * with badges, the tags, the signature, the last-seen time and the distance from the entity. It
 * also makes the row open that user's PersonHomeActivity when tapped.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.qianfanyun.base.BaseView;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app107059.wedgit.LayerIconsAvatar;
import com.pelmevex.app107059.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, BaseView> {


    public Context context;
    public InfoFlowNearByPeople entity;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public int getItemCount() {
        return 1;
    }



    @Override
    public int getItemViewType(int position) {
        // Constant view type 117 for every position.
        return 117;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates nearby_list_item, so every view id looked up in bindViewHolder must exist in
        // that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false);
        return new BaseView(view);
    }

    @Override
    public void bindViewHolder(@NonNull BaseView holder, int position, int originalIndex) {

                holder.setText(R.id.name_nearby, entity.getUsername());
                LayerIconsAvatar avatar = (LayerIconsAvatar) holder.getView(R.id.la_avatar);
                avatar.setAvatarAndIcons(entity.getAvatar(), entity.getBadges());
                UserLevelLayout tagsInto = (UserLevelLayout) holder.getView(R.id.sex_nearby);

                tagsInto.setTags(entity.getTags());

                // Three cases: a null signature leaves sign_message untouched, an empty one shows
                // a fixed placeholder sentence, and any other value is shown as given.
                if (entity.getSignature() != null) {
                    if (entity.getSignature().equals("")) {
                        holder.setText(R.id.sign_message,"这人很懒，什么都没有留下...");
                    } else {
                        holder.setText(R.id.sign_message, entity.getSignature());
                    }
                }

                // A new listener is set on every bind. It reads entity when tapped, so it uses
                // whatever entity this adapter holds at that moment.
                holder.getView(R.id.nearby_List_item_container).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The user id is concatenated with an empty string and stored under the
                        // key uid, for example id 42 becomes "42".
                        intent.putExtra("uid", entity.getUser_id() + "");
                        context.startActivity(intent);
                    }
                });

                holder.setText(R.id.nearby_time, entity.getNear_last_time());
                holder.setText(R.id.nearby_distance,entity.getNear_distance());
    }


    @Override
    public InfoFlowNearByPeople getData() {
        return entity;
    }

}
