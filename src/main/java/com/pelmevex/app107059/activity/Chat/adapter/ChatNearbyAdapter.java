/*
 * Lists nearby users in a RecyclerView, followed by exactly one footer row whose look is set by
 * footerState. The owner appends pages through addItems, which skips entries already present, and
 * moves the footer through setFooterState. In footer state 8, the retry text sends message 1204 to
 * the handler supplied by the owner; this is how a failed page is requested again. Positions below
 * items.size() are user rows bound by bindItem, and the last position is always the footer.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.entity.chat.NearbyEntity;
import com.pelmevex.app107059.util.ImageLoader2;
import com.pelmevex.app107059.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ChatNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Handler handler;
    List<NearbyEntity.DataEntity> items;
    /**
     * Starts at 5, which makes bindFooter show only the progress bar.
     */
    private int footerState = 5;
    public ChatNearbyAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.items = new ArrayList<>();
    }
    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 1) and every other position is a user row (type
        // 0). With no items, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ItemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false));
        }
        return new FooterViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindItem(holder, position);
        } else {
            bindFooter(holder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row, so the count is never below 1.
        return items.size() + 1;
    }
    public void addItems(List<NearbyEntity.DataEntity> items) {
        if (items.size() > 0) {
            // count is the old size: the new rows are inserted after it. A list that was empty is
            // refreshed as a whole.
            int count = this.items.size();
            for (NearbyEntity.DataEntity datasEntity : items) {
                // contains relies on DataEntity's equals, so a user already in the list is not
                // added twice.
                if (!this.items.contains(datasEntity)) {
                    this.items.add(datasEntity);
                }
            }
            if (count == 0) {
                notifyDataSetChanged();
            } else {
                // Example: with 10 old rows and 5 incoming, 2 of them duplicates, the list grows
                // to 13 and rows 10 to 12 are reported inserted.
                notifyItemRangeInserted(count, this.items.size() - count);
            }
        } else {
            // An empty page switches the footer to state 7, which shows only the no-more text.
            setFooterState(7);
        }
    }
    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }
    public void clear() {
        // After clearing, only the footer row remains.
        items.clear();
        notifyDataSetChanged();
    }
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.simpleDraweeView_head_nearby)
        SimpleDraweeView simpleDraweeViewHead;

        @BindView(R.id.icon_vip_nearby)
        ImageView iconVip;

        @BindView(R.id.name_nearby)
        TextView name;

        @BindView(R.id.sex_nearby)
        UserLevelLayout userLevelLayout;

        @BindView(R.id.sign_message)
        TextView signMessage;

        @BindView(R.id.nearby_time)
        TextView nearbyTime;

        @BindView(R.id.nearby_distance)
        TextView nearbyDistance;

        @BindView(R.id.nearby_List_item_container)
        RelativeLayout listItemContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onBindViewHolder calls this only for ItemViewHolder.
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        // This final local shadows the field list, so the click listener below captures this row's
        // entity.
        final NearbyEntity.DataEntity items = this.items.get(position);
        // 设置用户名
        holder1.name.setText(items.getUser_name());
        // 设置用户头像
        ImageLoader2.loadImage(context, holder1.simpleDraweeViewHead, "" + items.getUser_icon());
        //设置v
        if (items.getUser_vip() == 1) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            holder1.iconVip.setVisibility(View.VISIBLE);
        } else {
            holder1.iconVip.setVisibility(View.INVISIBLE);
        }

        // 设置状态
        holder1.userLevelLayout.b(items.getU_level(), items.getLv_name(), items.getUser_gender(), items.getIs_join_meet(), items.getGroup_name(), items.getGroup_color());
        // 设置用户的个性签名

        items.getUser_gender();
        // A null sign message leaves the text view as it is; an empty string shows a placeholder
        // text.
        if (items.getUser_sign_message() != null) {
            if (items.getUser_sign_message().equals("")) {
                holder1.signMessage.setText("这人很懒，什么都没有留下...");
            } else {
                holder1.signMessage.setText(items.getUser_sign_message());
            }
        }
        // 跳转到个人中心
        holder1.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The user id is passed as a string extra under "uid".
                intent.putExtra("uid", "" + items.getUser_id());
                context.startActivity(intent);
            }
        });
        //设置附近时间
        holder1.nearbyTime.setText(items.getNear_last_time());
        //设置附近距离
        holder1.nearbyDistance.setText(items.getNear_distance());
    }
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder holder1 = (FooterViewHolder) holder;
        // States 5 to 8 each show one of the four footer views. Any other value leaves the views
        // as they were last bound.
        switch (footerState) {
            case 5:
                holder1.proFooter.setVisibility(View.VISIBLE);
                holder1.tvFooterLoadmore.setVisibility(View.GONE);
                holder1.tvFooterNomore.setVisibility(View.GONE);
                holder1.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 6:
                holder1.proFooter.setVisibility(View.GONE);
                holder1.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder1.tvFooterNomore.setVisibility(View.GONE);
                holder1.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 7:
                holder1.tvFooterLoadmore.setVisibility(View.GONE);
                holder1.proFooter.setVisibility(View.GONE);
                holder1.tvFooterNomore.setVisibility(View.VISIBLE);
                holder1.tvFooterAgain.setVisibility(View.GONE);
                break;
            case 8:
                holder1.tvFooterLoadmore.setVisibility(View.GONE);
                holder1.proFooter.setVisibility(View.GONE);
                holder1.tvFooterNomore.setVisibility(View.GONE);
                holder1.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is set again each time state 8 is bound, and it asks the owner's
                // handler for a retry.
                holder1.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
            default:
                break;
        }

    }
}
