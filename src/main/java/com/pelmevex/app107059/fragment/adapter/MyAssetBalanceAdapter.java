/*
 * Shows a list of balance records followed by one footer whose look depends on footerState.
 * setData replaces the records and addData appends to them, and both redraw the whole list. Each
 * record row shows a title, amount, date, balance and optional tips; rows with a positive id show
 * an arrow and open MyAssetBalanceDetailActivity when tapped. In state 1106 the footer shows retry
 * text that sends message 1103 to the Handler given to the constructor, so the reload is done by
 * whoever owns that Handler.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app107059.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    public Context context;
    public final static String TAG = MyAssetBalanceAdapter.class.getSimpleName();
    public List<MyAssetBalanceEntity.MyAssetBalanceData> dataList;
    public LayoutInflater inflater;
    /**
     * The footer starts in state 1103, which shows only the progress bar.
     */
    public int footerState = 1103;
    /**
     * Receives the retry message 1103 sent from the footer.
     */
    public Handler handler;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        dataList = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 滑动底部加载更多数据
     *
     * @param listBeen
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> listBeen) {
        // Appends the records and redraws every row, not only the new range.
        dataList.addAll(listBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of records; an empty list yields a single row, the
        // footer.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For 3 records, positions 0 to 2 get 1204 (record) and position 3 gets 1203 (footer).
        if (position < getItemCount() - 1)
            return 1204;
        else
            return 1203;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1204:
                return new MyAssetBountyViewHolder(inflater.inflate(R.layout.item_bounty_item, viewGroup, false));
            case 1203:
                return new MyAssetFooterViewHolder(inflater.inflate(R.layout.item_footer, viewGroup, false));
            // Logs and returns null for other types, though getItemViewType only ever yields 1204
            // or 1203.
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    public void setData(List<MyAssetBalanceEntity.MyAssetBalanceData> dataList) {
        // Clears and refills the adapter's own list, so it keeps no reference to the caller's
        // list.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Rebinds the footer position without a payload, which runs updateFooter through
        // onBindViewHolder.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Rows are dispatched by holder class rather than by view type; the two match because
        // onCreateViewHolder pairs them.
        if (viewHolder instanceof MyAssetBountyViewHolder) {
            final MyAssetBalanceEntity.MyAssetBalanceData item = dataList.get(position);
            MyAssetBountyViewHolder holder = (MyAssetBountyViewHolder) viewHolder;

            holder.titleView.setText(item.getTitle());
            holder.amountView.setText(item.getAmount());
            holder.dateView.setText(item.getDate());
            holder.balanceView.setText(item.getBalance());
            // An amount containing "-", such as "-5.00", gets one colour, and any other amount,
            // such as "5.00", gets the other.
            if (item.getAmount().contains("-")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }
            // The arrow appears only for a positive id, the same test the click handler uses
            // before opening the detail page.
            if (item.getId() > 0) {
                holder.arrowView.setVisibility(View.VISIBLE);
            } else {
                holder.arrowView.setVisibility(View.GONE);
            }

            // Tips are shown only when they are non-empty, and hidden otherwise so a recycled row
            // does not keep old tips.
            if (!TextUtils.isEmpty(item.getTips())) {
                holder.tipsView.setVisibility(View.VISIBLE);
                holder.tipsView.setText(item.getTips());
            } else {
                holder.tipsView.setVisibility(View.GONE);
            }

            holder.balanceView.setText(item.getBalance());

            // The listener covers the whole row. Rows whose id is zero or less ignore taps, and
            // other rows pass the id as "asset_detail_id".
            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", item.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (viewHolder instanceof MyAssetFooterViewHolder) {
            updateFooter(viewHolder);
        }
    }

    public final void updateFooter(final RecyclerView.ViewHolder footerHolder) {
        MyAssetFooterViewHolder holder = (MyAssetFooterViewHolder) footerHolder;
        // 1103 shows the progress bar, 1104 the load-more text, 1105 the no-more text and 1106 the
        // retry text. Any other value leaves the views as they were.
        switch (footerState) {
            case 1103:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.loadMoreView.setVisibility(View.GONE);
                holder.noMoreView.setVisibility(View.GONE);
                holder.againView.setVisibility(View.GONE);
                break;
            case 1104:
                holder.progressBar.setVisibility(View.GONE);
                holder.loadMoreView.setVisibility(View.VISIBLE);
                holder.noMoreView.setVisibility(View.GONE);
                holder.againView.setVisibility(View.GONE);
                break;
            case 1105:
                holder.loadMoreView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.noMoreView.setVisibility(View.VISIBLE);
                holder.againView.setVisibility(View.GONE);
                break;
            case 1106:
                holder.loadMoreView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.noMoreView.setVisibility(View.GONE);
                holder.againView.setVisibility(View.VISIBLE);
                holder.againView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only notifies the owner; the adapter does not change footerState here,
                        // so the owner must call setFooterState to move on from the retry state.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }


    /**
     * 加载更多的 item
     */
    public class MyAssetFooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are looked up once when the holder is created; footerLayout is never changed
         * by updateFooter.
         */
        public TextView noMoreView;
        public TextView againView;//点击加载更多
        public ProgressBar progressBar;
        public LinearLayout footerLayout;
        public TextView loadMoreView;//自己控制加载更多

        public MyAssetFooterViewHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * ViewHolder for Item
     */
    public class MyAssetBountyViewHolder extends RecyclerView.ViewHolder {
        //标题
        public TextView titleView;
        //向右箭头
        public ImageView arrowView;
        //赏金金额
        public TextView amountView;
        //赏金获得日期
        public TextView dateView;
        //余额
        public TextView balanceView;
        //备注
        public TextView tipsView;
        //当前行view
        public View rowView;


        public MyAssetBountyViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            amountView = (TextView) itemView.findViewById(R.id.tv_price);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            balanceView = (TextView) itemView.findViewById(R.id.tv_balance);
            tipsView = (TextView) itemView.findViewById(R.id.tv_tips);
            // The row's root view is kept so that the click listener covers the whole row, not one
            // child view.
            this.rowView = itemView;
        }
    }
}
