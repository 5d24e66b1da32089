/*
 * Renders a strip of rewarder avatars plus a count item, choosing each view type by whether the
 * user's id is null. The views are built in code at a fixed 28dp height: a square avatar, or a
 * wrap-width white label showing the total. Every item, avatar or label, calls the same optional
 * more listener when tapped.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.live.userBean;
import com.qianfanyun.base.util.AvatarLoader;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of rewarders' avatars; the last, all-null user is the "more" item showing how many
 * rewarded. A tap on the row opens the whole list (the more listener).
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<userBean> users = new ArrayList<>();
    /**
     * The reward count shown by the label item; it is set by setRewardData and is separate from
     * the list size.
     */
    private int total;
    private Function0<Unit> onMoreClickListener;

    /** ranks: the rank of each user id (unused by the reward row); light: drawn on a dark video */
    public LeaderboardAdapter(Context context, HashMap<Integer, Integer> ranks, boolean light) {
        // Only the context is kept; the ranks map and the light flag do not affect this adapter's
        // rendering.
        this.context = context;
    }

    public void setRewardData(List<userBean> users, int total) {
        this.users.clear();
        this.users.addAll(users);
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnMoreClickListener(Function0<Unit> onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the count item; any user with a null id is treated as that item, wherever
        // it sits in the list.
        return users.get(position).getUser_id() == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = DensityUtil.dp2px(context, 28);
        View view;
        if (viewType == 1) {
            TextView more = new TextView(context);
            more.setTextColor(Color.WHITE);
            more.setGravity(Gravity.CENTER_VERTICAL);
            view = more;
        } else {
            view = new ImageView(context);
        }
        // Example: at a density of 2, size is 56 px, so avatars are 56 by 56 and the label is 56
        // px tall.
        view.setLayoutParams(new RecyclerView.LayoutParams(viewType == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view's class identifies the type here, matching what onCreateViewHolder built.
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(total + "人打赏");
        } else {
            AvatarLoader.INSTANCE.loadAvatar((ImageView) holder.itemView, users.get(position).getAvatar());
        }
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked at tap time, so one set after binding still works.
            if (onMoreClickListener != null) {
                onMoreClickListener.invoke();
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
