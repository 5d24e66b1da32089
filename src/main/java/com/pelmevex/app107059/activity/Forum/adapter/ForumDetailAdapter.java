/*
 * Shows a forum's details as a flat list of text rows. There is one header row when a forum is
 * set, then one row per master, one per active user, and always a last footer row whose text
 * follows footerState. getItemCount and textAt walk the same sections in the same order, so a
 * change to one must be matched in the other. Setters change the lists passed to the constructor
 * and redraw everything with notifyDataSetChanged.
 */
package com.pelmevex.app107059.activity.Forum.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.forum.ForumResultEntity;

import java.util.List;

/**
 * 版块详情：版块名称和简介，版主，活跃用户，最后一行是底部状态(1加载更多 2没有更多 3加载失败)
 */
public class ForumDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers;
    private final List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters;
    private ForumResultEntity.ForumThreadEntity.ForumEntity forum;
    /**
     * Footer state: 3 shows the failure text, 2 the no-more text, and 1 or any other value the
     * loading text.
     */
    private int footerState = 1;

    public ForumDetailAdapter(Context context, List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> activeUsers,
                              List<ForumResultEntity.ForumThreadEntity.MasterEntity> masters,
                              ForumResultEntity.ForumThreadEntity.ForumEntity forum) {
        this.context = context;
        this.activeUsers = activeUsers;
        this.masters = masters;
        this.forum = forum;
    }

    /**
     * Empties the caller's own lists, since the adapter keeps the constructor's references; those
     * lists must be mutable.
     */
    public void clearData() {
        forum = null;
        masters.clear();
        activeUsers.clear();
        notifyDataSetChanged();
    }

    public void setForum(ForumResultEntity.ForumThreadEntity.ForumEntity forum) {
        this.forum = forum;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so calling twice with the same list shows its masters twice;
     * null only triggers a redraw.
     */
    public void setMasters(List<ForumResultEntity.ForumThreadEntity.MasterEntity> list) {
        if (list != null) {
            masters.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Same append rule as setMasters: repeated calls add duplicates, and null only redraws.
     */
    public void setActiveUsers(List<ForumResultEntity.ForumThreadEntity.ActiveuserEntity> list) {
        if (list != null) {
            activeUsers.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 12 dp in pixels; at density 3 this is 36 px, and the cast truncates any fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // One view type only: every row is a plain TextView, wrapped in an anonymous holder
        // because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(textAt(position));
    }

    /**
     * Subtracts each section's size in turn. With a forum, 2 masters and 3 active users, position
     * 4 becomes 3 after the header, 1 after the masters, and picks activeUsers[1]. Position 6
     * falls past all of them to the footer.
     */
    private String textAt(int position) {
        int head = forum != null ? 1 : 0;
        if (position < head) {
            return forum.getName() + "\n" + (forum.getDescription() == null ? "" : forum.getDescription());
        }
        position -= head;
        if (position < masters.size()) {
            return "版主 " + masters.get(position).getUsername();
        }
        position -= masters.size();
        if (position < activeUsers.size()) {
            return "活跃用户 " + activeUsers.get(position).getUsername();
        }
        return footerState == 3 ? "加载失败，下拉重试" : footerState == 2 ? "没有更多了" : "加载中...";
    }

    @Override
    public int getItemCount() {
        // The trailing 1 is the footer; with no forum and empty lists the count is 1, the footer
        // alone.
        return (forum != null ? 1 : 0) + masters.size() + activeUsers.size() + 1;
    }
}
