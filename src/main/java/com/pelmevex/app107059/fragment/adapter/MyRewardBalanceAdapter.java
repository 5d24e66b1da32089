/*
 * Feeds a RecyclerView with reward-balance entries followed by one footer row that reflects a
 * load-state code. The owner loads pages with setData or addData and updates the footer through
 * setFooterState. A tap on the retry footer posts message 1103 to the Handler passed to the
 * constructor. Tapping an entry opens a post, a pai detail or a web page, chosen by the entry's
 * source type.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app107059.util.WebNavigator;
import com.qianfanyun.base.util.AvatarLoader;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {
    private static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    private final LayoutInflater inflater;
    private List<MyRewardBalanceEntity.MyRewardBalanceData> list;
    private final int type;
    private Handler handler;
    private final static int TYPE_ITEM = 1204;
    private final static int TYPE_FOOTER = 1203;
    /**
     * Footer codes: 1103 shows the spinner, 1104 the load-more text, 1105 the no-more text and
     * 1106 the retry text. It begins at 1103.
     */
    private int footerState = 1103;
    private Context context;

    public MyRewardBalanceAdapter(Context context, Handler handler, int type) {
        this.context = context;
        list = new ArrayList<>();
        this.handler = handler;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends a page and rebinds every row. data must be non-null, because addAll is called on it
     * without a check.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Each known state shows one view and hides the other three. An unknown code changes nothing
     * on the holder.
     */
    private void bindFooter(RecyclerView.ViewHolder viewHolder) {
        RewardFooterHolder footerHolder = (RewardFooterHolder) viewHolder;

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
                footerHolder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry is reported as message 1103 on the owner's Handler. The footer
                        // keeps showing the retry view until setFooterState changes it.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one slot: 5 entries give 6 positions with the footer at 5. An empty list
        // still shows the footer.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is an entry: with a count of 6, positions 0 to 4 are
        // items and 5 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardItemHolder) {
            final MyRewardBalanceEntity.MyRewardBalanceData data = list.get(position);
            RewardItemHolder rewardItemHolder = (RewardItemHolder) holder;
            // Avatar, name and VIP badge come from the entry's user, while date, description and
            // amount come from the entry itself.
            AvatarLoader.INSTANCE.loadAvatar(rewardItemHolder.avatarView, data.getUser().getAvatar());
            rewardItemHolder.nameView.setText(data.getUser().getUsername());
            rewardItemHolder.timeView.setText(data.getDate());
            rewardItemHolder.contentView.setText(data.getDesc());
            rewardItemHolder.moneyView.setText(data.getAmount());
            // The VIP badge is set in both branches, so a recycled holder does not keep the
            // previous row's badge.
            if(data.getUser().getIs_vip()==1){
                rewardItemHolder.vipView.setVisibility(View.VISIBLE);
            }else{
                rewardItemHolder.vipView.setVisibility(View.GONE);
            }
            rewardItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1帖子2动态3网页
                    int sourcetype = data.getSourcetype();
                    // The source id is sent as a string, as tid for posts and as id for pai
                    // details. Type 3 opens the source link with no extra bundle.
                    switch (sourcetype){
                        case 1:
                            //post
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid",data.getSourceid()+"");
                            context.startActivity(intent);
                            break;
                        case 2:
                            //pai
                            intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id",data.getSourceid()+"");
                            context.startActivity(intent);
                            break;
                        case 3:
                            //html
                            WebNavigator.openUrlWithBundle(context,data.getSourcelink(),null);
                            break;
                        default:
                            // Any other source type shows an error toast ending with the type
                            // number, and nothing opens.
                            Toast.makeText(context,"跳转类型错误"+data.getSourcetype(),Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        } else if (holder instanceof RewardFooterHolder) {
            bindFooter(holder);
        }
    }

    /**
     * The itemView field here is assigned the same view as the base holder's itemView. It is the
     * one onBindViewHolder sets the click listener on.
     */
    public class RewardItemHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView contentView;


        ImageView vipView;
        TextView moneyView;
        View itemView;
        public RewardItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatarView = (ImageView) itemView.findViewById(R.id.iv_header);
            vipView = (ImageView) itemView.findViewById(R.id.imv_vip);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
    public class RewardFooterHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView noMoreView;
        TextView loadMoreView;
        TextView againView;
        LinearLayout footerLayout;


        public RewardFooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type is logged and returns null. getItemViewType only yields the two
        // known codes.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View rewardItemView = inflater.inflate(R.layout.item_reward_balance, parent, false);
                holder = new RewardItemHolder(rewardItemView);
                break;
            case TYPE_FOOTER:
                View footerView = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new RewardFooterHolder(footerView);
                break;
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    /**
     * Replaces the whole list and rebinds. data must be non-null, because addAll is called on it
     * directly.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the footer at the last position.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

}
