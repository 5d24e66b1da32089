/*
 * Holds the stack of user cards and reports each button tap to onAction as an action code plus a
 * card. Like and pass first take the card out of data and then report it. Back reports with no
 * card. Hi reports the card at the holder's current position without removing it. restoreItem puts
 * a card back at index 0. Every change redraws the whole list with notifyDataSetChanged.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.pai.PaiFriendMeetEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The user cards of the meet screen. The buttons report: 0 like, 1 pass, 3 say hi, 2 bring the
 * last card back.
 */
public class NewFriendMeetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final Function2<Integer, PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList, Unit> onAction;
    /**
     * getDataList returns this same list, so callers see and can change the live stack.
     */
    private final List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> data = new ArrayList<>();

    public NewFriendMeetAdapter(Context context, Function2<Integer, PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList, Unit> onAction) {
        this.context = context;
        this.onAction = onAction;
    }

    public List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> getDataList() {
        return data;
    }

    /**
     * addData is the one that calls notifyDataSetChanged, so the clear and the new cards are drawn
     * in a single refresh.
     */
    public void setNewData(List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> list) {
        data.clear();
        addData(list);
    }

    /**
     * Null entries are skipped. The list passed in must itself be non-null.
     */
    public void addData(List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> list) {
        for (PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item : list) {
            if (item != null) {
                data.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /** A swiped or passed card goes back on top. */
    public void restoreItem(PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item) {
        data.add(0, item);
        notifyDataSetChanged();
    }

    /** Takes the card at position off the stack. */
    public PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList removeItem(int position) {
        // Any position outside the list, including -1 for a holder that is no longer bound,
        // returns null, and act then reports nothing.
        if (position < 0 || position >= data.size()) {
            return null;
        }
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = data.remove(position);
        notifyDataSetChanged();
        return item;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_friend_meet, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = data.get(position);
        ImageLoader.loadImage((ImageView) holder.itemView.findViewById(R.id.iv_avatar), item.getUser_avatar());
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getUser_name());
        // Like (0) and pass (1) both go through act, which removes the card before reporting it.
        holder.itemView.findViewById(R.id.btn_like).setOnClickListener(v -> act(0, holder));
        holder.itemView.findViewById(R.id.btn_pass).setOnClickListener(v -> act(1, holder));
        // No card is passed with action 2.
        holder.itemView.findViewById(R.id.btn_back).setOnClickListener(v -> onAction.invoke(2, null));
        // This reads the holder's current adapter position, not the position it was bound at,
        // because cards shift as others are removed or restored.
        holder.itemView.findViewById(R.id.btn_hi).setOnClickListener(v -> onAction.invoke(3, data.get(holder.getAdapterPosition())));
    }

    /** Like or pass: the card leaves the stack. */
    private void act(int swipe, RecyclerView.ViewHolder holder) {
        // The current position is used. For example, after restoreItem a card bound at 0 is now at
        // 1, and removing index 1 takes the right card.
        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList item = removeItem(holder.getAdapterPosition());
        if (item != null) {
            onAction.invoke(swipe, item);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
