/*
 * Shows a user's collected posts in a swipe-menu RecyclerView, with one extra footer row that
 * reports paging state. The owner appends pages with addData and drives the footer through
 * setLoadState. Tapping the footer's retry text sends message 1 to the owner's Handler. Tapping a
 * row opens either the forum post screen or the detail screen, chosen by the item's source.
 * deleteItem asks the server to remove an entry, shows a spinner dialog while the request runs,
 * and drops the row only when the reply's ret is 0.
 */
package com.pelmevex.app107059.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.PostActivity;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.api.CollectionRequest;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.collection.CollectionEntity;
import com.pelmevex.app107059.util.AtParser;
import okhttp3.Request;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionListAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    Context context;
    Handler handler;
    ProgressDialog progressDialog;

    /**
     * These are the backing rows; the footer is not stored here but counted on top of them.
     */
    List<CollectionEntity.DataEntity> items;
    private LayoutInflater inflater;
    /**
     * Starts at 1, which none of the footer cases match, so the footer keeps its inflated
     * visibility until setLoadState sets a value from 10 to 13.
     */
    private int loadState = 1;
    /**
     * This single request helper is shared by every deleteItem call.
     */
    CollectionRequest<SimpleReplyEntity> deleter;

    public CollectionListAdapter(Context context,Handler handler) {
        this.context = context;
        this.handler = handler;
        items = new ArrayList<>();
        deleter = new CollectionRequest<>();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still has one row. With 3 items the count is
        // 4: positions 0–2 are rows and position 3 is the footer.
        return items.size() + 1;
    }

    public void clearData() {
        // This does not notify the RecyclerView; a following setLoadState or a non-empty addData
        // refreshes the display.
        items.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a collection row and type 1 the footer; this split must stay in step with
        // getItemCount.
        if (position < items.size())
            return 0;
        return 1;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not only the footer.
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Any other view type falls back to the row layout; onCompatCreateViewHolder mirrors this
        // switch, so the layout and the holder type always agree.
        switch (viewType) {
            case 0:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
            case 1:
                return inflater.inflate(R.layout.item_footer, parent, false);
        }
        return inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(view);
            case 1:
                return new FooterViewHolder(view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The guard skips binding when the position is past the end of items.
            if (position < items.size()) {
                final CollectionEntity.DataEntity item = items.get(position);
                viewHolder.tvReadNum.setText(item.getHits());
                // AtParser builds the title text from the subject and tags, and is also given the
                // TextView itself.
                viewHolder.tvTitle.setText(
                        AtParser.formatTitle(context, true, viewHolder.tvTitle, item.getSubject(), item.getTags()));
                viewHolder.all_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Source 0 opens PostActivity with the id under key "tid", and source 1
                        // opens PaiDetailActivity with it under key "id". Any other source does
                        // nothing on tap.
                        switch (item.getSource()){
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putString("tid", item.getTid()+"");
                                Intent intent = new Intent(context, PostActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                break;
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", item.getTid() + "");
                                Intent intent1 = new Intent(context, PaiDetailActivity.class);
                                intent1.putExtras(bundle1);
                                context.startActivity(intent1);
                                break;
                        }
                    }
                });
                viewHolder.tvUsername.setText(item.getAuthor());
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // 10: load more, 11: loading, 12: no more data, 13: load failed
            switch (loadState) {
                // Each case shows exactly one of the progress bar and the three texts, and hides
                // the rest.
                case 11:
                    footerHolder.proFooter.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 10:
                    footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case 12:
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 13:
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
            }
            // Returning true consumes every touch on the footer row itself, so the row's own touch
            // handling never runs.
            footerHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Message 1 asks the Handler's owner to retry loading; this adapter does not
                    // reload on its own.
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Page numbers start at 1; each batch is appended after the items already loaded. Empty
     * batches are ignored.
     */
    public void addData(List<CollectionEntity.DataEntity> datas,int page) {
        // Nothing is notified for an empty batch, so the footer state stays as it was last set.
        if (datas.size()>0){
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException if position is outside items.
        items.remove(position);
        notifyDataSetChanged();
    }

    public void deleteItem(final int position) {
        // Sends the tid and source of the row at position. The position itself is captured here
        // and used again when the reply comes back.
        deleter.deleteCollection(items.get(position).getTid(), items.get(position).getSource(),new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The response object is cast to SimpleReplyEntity before it is handled.
                onDeleteResult((SimpleReplyEntity) o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Shows the shared spinner before the request is sent; the message text reads
                // "deleting".
                progressDialog.setMessage("正在删除");
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request call, Exception e, int id) {
                // A failed request only hides the dialog: the row stays and no message is shown.
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            public void onDeleteResult(SimpleReplyEntity entity){
                super.onSuccess(entity);
                // A ret of 0 counts as success: a toast confirms it and the row at the captured
                // position is removed. Other values leave the list unchanged.
                if (entity.getRet()==0){
                    Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                    removeItem(position);
                }
                // The dialog is hidden whatever the value of ret.
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.all_container)
        AutoLinearLayout all_container;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This is a non-static inner class, so each footer holder keeps a reference to its adapter.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_load_all)
        TextView tvFooterLoadAll;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
