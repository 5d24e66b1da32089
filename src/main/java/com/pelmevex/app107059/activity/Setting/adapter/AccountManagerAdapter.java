/*
 * Lists saved login accounts below a fixed tip row, so in every lookup the adapter position is the
 * data index plus one. It remembers the uid that was logged in when the adapter was created as
 * well as the current one. setCurrentUid moves the marker, and needsRestart reports whether the
 * two differ. Binding marks the current account and gives every other row a click that opens the
 * login screen with that username passed along.
 */
package com.pelmevex.app107059.activity.Setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;

/**
 * The saved accounts, after a leading tip row (adapter position = data index + 1). The logged-in
 * account is marked; tapping another one opens the login screen for it.
 */
public class AccountManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TIP = 0;
    private static final int TYPE_ACCOUNT = 1;

    private final Context context;
    /**
     * Captured once at construction, so needsRestart compares against the account that was active
     * when the list opened.
     */
    private final int startUid;
    private int currentUid;
    private List<UserLoginEntity> data = new ArrayList<>();

    public AccountManagerAdapter(Context context) {
        this.context = context;
        this.startUid = UserManager.getInstance().getUid();
        this.currentUid = startUid;
    }

    public void setData(List<UserLoginEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<UserLoginEntity> getData() {
        return data;
    }

    public void setCurrentUid(int uid) {
        currentUid = uid;
        notifyDataSetChanged();
    }

    /** The adapter position of the logged-in account, or -1. */
    public int getCurrentPosition() {
        // Example: the current uid at data index 2 gives adapter position 3, because the tip row
        // occupies position 0.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUid() == currentUid) {
                return i + 1;
            }
        }
        return -1;
    }

    /** Redraws the row of the account uid. */
    public void refreshItem(int uid) {
        // Unlike getCurrentPosition, this loop keeps scanning, so duplicate uids each get their
        // row redrawn.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUid() == uid) {
                notifyItemChanged(i + 1);
            }
        }
    }

    /** The logged-in account changed while this list was open. */
    public boolean needsRestart() {
        return currentUid != startUid;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TIP : TYPE_ACCOUNT;
    }

    @Override
    public int getItemCount() {
        // The extra item is the tip row, so an empty list still shows one item.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use the same layout; only the binding tells them apart.
        View view = LayoutInflater.from(context).inflate(R.layout.item_manager_account, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(R.id.tv_name);
        TextView state = holder.itemView.findViewById(R.id.tv_state);
        if (position == 0) {
            name.setText("本机登录过的账号");
            state.setText("");
            // Clearing the listener matters because a recycled holder may still carry an account
            // row's click.
            holder.itemView.setOnClickListener(null);
            return;
        }
        final UserLoginEntity entity = data.get(position - 1);
        name.setText(entity.getUsername());
        boolean current = entity.getUid() == currentUid;
        state.setText(current ? "当前使用" : "");
        // The current account's row gets no listener, so tapping it does nothing.
        holder.itemView.setOnClickListener(current ? null : v -> {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("username", entity.getUsername());
            context.startActivity(intent);
        });
    }
}
