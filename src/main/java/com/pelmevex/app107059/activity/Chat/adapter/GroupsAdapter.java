/*
 * Shows a list of chat groups followed by one footer row whose look follows a load-more state, and
 * lets each row open or join its group. Group rows come from data, which setData replaces and
 * addData extends; the footer is always the last position, so the item count is one more than the
 * list size. onBindViewHolder tints each join icon by whether the group is full and gives it a
 * JoinClickListener, which with its JoinCallback reads the context, drawable and grey tint back
 * through the static getters. A retry tap on the failed footer posts a message to the handler
 * passed in, and the owner reports the new state through setFooterState.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app107059.entity.chat.GroupsEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "GroupsAdapter";
    public static final int VIEW_TYPE_ITEM = 1204;
    public static final int VIEW_TYPE_FOOTER = 1203;

    // footer states
    private static final int MORELOADING = 1103;
    private static final int MORELOADWORDING = 1104;
    private static final int MORELOADNOMORE = 1105;
    private static final int MORELOADFAIL = 1106;
    private static final int MOREEND = 1107;

    public LayoutInflater inflater;
    public Context context;
    public List<GroupsEntity.GroupsList.GroupsData> data;
    /**
     * Owned by the caller; the adapter only sends it empty messages, with MORELOADING as the what
     * value, when the retry text is tapped.
     */
    public Handler handler;
    /**
     * Starts as MORELOADING, so the footer shows a spinner until the owner calls setFooterState
     * with another of the five state codes.
     */
    public int footerState = MORELOADING;

    public Drawable joinDrawable;
    /**
     * Tint for a joinable group's icon; fullColor greys the same drawable for a full group or one
     * the user has just joined.
     */
    public int joinColor = Color.parseColor("#15BFFF");
    public int fullColor = Color.parseColor("#FFDCD7D7");


    public GroupsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        data = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        joinDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_join_group);
    }

    /**
     * Static accessors through which JoinClickListener and JoinCallback reach this adapter's
     * context, join drawable and grey tint.
     */
    public static int getFullColor(GroupsAdapter adapter) {
        return adapter.fullColor;
    }

    public static Drawable getJoinDrawable(GroupsAdapter adapter) {
        return adapter.joinDrawable;
    }

    public static Context getContext(GroupsAdapter adapter) {
        return adapter.context;
    }

    /**
     * Appends a page and redraws every row; a null page is ignored, and the footer stays last
     * because getItemCount counts it separately.
     */
    public void addData(List<GroupsEntity.GroupsList.GroupsData> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * After clearing, only the footer row remains, at position 0.
     */
    public void clear() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // The extra one is the footer: with 3 groups the count is 4, positions 0 to 2 are groups
        // and 3 is the footer.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, so an empty list yields a single footer at
        // position 0.
        if (position < getItemCount() - 1) {
            return VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_FOOTER;
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView noMoreText;
        public TextView loadMoreText;
        public TextView againText;
        public LinearLayout ll_footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);

            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);

            ll_footer = itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * Shows exactly one footer view per state: spinner, load-more text, no-more text or retry
     * text, while MOREEND hides all four. A value matching none of the five constants runs no
     * branch, leaving the views as they were last bound.
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder fvh = (FooterViewHolder) holder;
        fvh.ll_footer.setBackgroundColor(Color.WHITE);
        if (footerState == MORELOADING) {
            fvh.progressBar.setVisibility(View.VISIBLE);
            fvh.loadMoreText.setVisibility(View.GONE);
            fvh.noMoreText.setVisibility(View.GONE);
            fvh.againText.setVisibility(View.GONE);
        } else if (footerState == MORELOADWORDING) {
            fvh.progressBar.setVisibility(View.GONE);
            fvh.loadMoreText.setVisibility(View.VISIBLE);
            fvh.noMoreText.setVisibility(View.GONE);
            fvh.againText.setVisibility(View.GONE);
        } else if (footerState == MORELOADNOMORE) {
            fvh.loadMoreText.setVisibility(View.GONE);
            fvh.progressBar.setVisibility(View.GONE);
            fvh.noMoreText.setVisibility(View.VISIBLE);
            fvh.againText.setVisibility(View.GONE);
        } else if (footerState == MORELOADFAIL) {
            fvh.loadMoreText.setVisibility(View.GONE);
            fvh.progressBar.setVisibility(View.GONE);
            fvh.noMoreText.setVisibility(View.GONE);
            fvh.againText.setVisibility(View.VISIBLE);

            // The tap only asks the owner to load again; the footer changes only once the owner
            // calls setFooterState.
            fvh.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(MORELOADING);
                }
            });
        } else if (footerState == MOREEND) {
            fvh.loadMoreText.setVisibility(View.GONE);
            fvh.progressBar.setVisibility(View.GONE);
            fvh.noMoreText.setVisibility(View.GONE);
            fvh.againText.setVisibility(View.GONE);
        }
    }


    public void setFooterState(int state) {
        footerState = state;
        // Rebinds only the footer position rather than the whole list.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only the two row types, so the logged default, which returns
        // null, is not reached from this adapter.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                View view = inflater.inflate(R.layout.item_row_group, parent, false);
                holder = new MyViewHolder(view);
                break;
            case VIEW_TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                LogUtil.error(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    public Custom2btnDialog dialog;

    /**
     * Builds a new two-button dialog on each call and keeps it in dialog so both click handlers
     * can dismiss it. The message tells the user they arrived too late for this group. Confirming
     * disables the given icon and greys it like a full group; cancelling only dismisses.
     */
    public final void showJoinDialog(final ImageView imageView) {
        dialog = new Custom2btnDialog(context);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                imageView.setEnabled(false);
                imageView.setImageDrawable(DrawableTintUtil.tint(joinDrawable, fullColor));
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final GroupsEntity.GroupsList.GroupsData item = data.get(position);
            viewHolder.nameText.setText(item.getName());
            viewHolder.descText.setText(item.getDesc());
            // An is_max of 1 marks a full group; both branches set visibility, tint and enabled
            // state because a recycled holder still carries the previous row's settings.
            if (item.getIs_max() == 1) {
                viewHolder.fillText.setVisibility(View.VISIBLE);
                viewHolder.joinImage.setImageDrawable(DrawableTintUtil.tint(joinDrawable, fullColor));
                viewHolder.joinImage.setEnabled(false);
            } else {
                viewHolder.fillText.setVisibility(View.GONE);
                viewHolder.joinImage.setImageDrawable(DrawableTintUtil.tint(joinDrawable, joinColor));
                viewHolder.joinImage.setEnabled(true);
            }
            // A new listener on each bind holds this row's item and holder, so a join result
            // updates this holder's icon.
            viewHolder.joinImage.setOnClickListener(new JoinClickListener(this, item, viewHolder));
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping elsewhere on the row opens the confirmation screen with the group id
                    // under the key gid, whether or not the group is full.
                    Intent intent = new Intent(GroupsAdapter.this.context, JoinGroupConfirmActivity.class);
                    intent.putExtra("gid", item.getGid());
                    GroupsAdapter.this.context.startActivity(intent);
                }
            });
            AvatarLoader.INSTANCE.loadImage(viewHolder.avatarImage, Uri.parse(item.getCover()));
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    /**
     * Replaces the contents with the given list's elements; a null list leaves the current groups
     * unchanged.
     */
    public void setData(List<GroupsEntity.GroupsList.GroupsData> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView descText;
        public TextView fillText;
        public ImageView joinImage;
        public TextView nameText;
        public View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            avatarImage = (ImageView) itemView.findViewById(R.id.sdv_avatar);
            fillText = (TextView) itemView.findViewById(R.id.tv_fill);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            joinImage = (ImageView) itemView.findViewById(R.id.imv_join_group);
            rootView = itemView;
        }
    }
}
