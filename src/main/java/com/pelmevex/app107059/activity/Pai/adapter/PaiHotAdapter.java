/*
 * Binds hot post cards followed by one footer, whose state comes from loadState. The data list is
 * the caller's own object, so clear and addData change it in place. The footer view is given
 * full-span layout params so it stretches across all columns of a StaggeredGridLayoutManager.
 * Several methods are aliases: clearData, setFooterState and refreshItem simply forward to clear,
 * setLoadState and updateItem.
 */
package com.pelmevex.app107059.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.entity.pai.Pai_WeekorMonthHotEntity;

import java.util.List;

import image.ImageLoader;

/**
 * Hot pai cards in a two-column grid, then one full-width footer. Footer states: 1 load more,
 * 2 no more, 3 failed (a tap sends the handler message 1, TRYAGAIN, to reload).
 */
public class PaiHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TRYAGAIN = 1;

    private final Context context;
    /**
     * The same list object the caller passed, not a copy. The adapter calls notify only for
     * changes it makes itself.
     */
    private final List<Pai_WeekorMonthHotEntity.DataEntity> data;
    private final Handler handler;
    private final LayoutInflater inflater;
    private int loadState = 1;

    public PaiHotAdapter(Context context, List<Pai_WeekorMonthHotEntity.DataEntity> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    /** Inserts the rows at position (the current end when appending a page). */
    public void addData(List<Pai_WeekorMonthHotEntity.DataEntity> list, int position) {
        // position is clamped to the list size; for example, with 20 rows, position 25 inserts at
        // 20. A negative position is not clamped, and addAll then throws.
        int at = Math.min(position, data.size());
        data.addAll(at, list);
        notifyDataSetChanged();
    }

    public void setLoadState(int state) {
        loadState = state;
        // The footer is the last index, so only it is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setFooterState(int state) {
        setLoadState(state);
    }

    /** Sets the praise count of the row at position. */
    public void updateItem(int position, int praiseNum) {
        // An out-of-range position is ignored; otherwise the like count is stored on the entity
        // and only that row is rebound.
        if (position >= 0 && position < data.size()) {
            data.get(position).setLike_num(praiseNum);
            notifyItemChanged(position);
        }
    }

    public void refreshItem(int position, int praiseNum) {
        updateItem(position, praiseNum);
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            // StaggeredGridLayoutManager layout params with full span make the footer cover every
            // column. This expects the RecyclerView to use that layout manager.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
            return new FooterHolder(view);
        }
        return new ItemHolder(inflater.inflate(R.layout.item_pai_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            FooterHolder footer = (FooterHolder) holder;
            footer.loadMore.setVisibility(loadState == 1 ? View.VISIBLE : View.GONE);
            footer.noMore.setVisibility(loadState == 2 ? View.VISIBLE : View.GONE);
            footer.again.setVisibility(loadState == 3 ? View.VISIBLE : View.GONE);
            // The progress bar stays hidden in every footer state.
            footer.progress.setVisibility(View.GONE);
            // The footer is reset to 1 first, so the retry text disappears before the handler
            // reloads.
            footer.again.setOnClickListener(v -> {
                setLoadState(1);
                handler.sendEmptyMessage(TRYAGAIN);
            });
            return;
        }
        final Pai_WeekorMonthHotEntity.DataEntity entity = data.get(position);
        ItemHolder item = (ItemHolder) holder;
        ImageLoader.loadImage(item.image, entity.getImage());
        ImageLoader.loadImage(item.avatar, entity.getAvatar());
        item.content.setText(entity.getContent());
        item.nickname.setText(entity.getNickname());
        item.likeNum.setText(String.valueOf(entity.getLike_num()));
        // The id is passed to PaiDetailActivity as a string.
        item.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PaiDetailActivity.class);
            intent.putExtra("id", "" + entity.getId());
            context.startActivity(intent);
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView avatar;
        final TextView content;
        final TextView nickname;
        final TextView likeNum;

        ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            avatar = itemView.findViewById(R.id.iv_avatar);
            content = itemView.findViewById(R.id.tv_content);
            nickname = itemView.findViewById(R.id.tv_nickname);
            likeNum = itemView.findViewById(R.id.tv_like_num);
        }
    }

    /**
     * Package-private and static so PaiAdapter can reuse it; item_footer must contain all four
     * view ids.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView loadMore;
        final TextView noMore;
        final TextView again;

        FooterHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.pro_footer);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
