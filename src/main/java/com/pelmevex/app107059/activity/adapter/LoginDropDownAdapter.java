/*
 * Backs a dropdown BaseAdapter list of previously logged-in accounts, showing each user name with
 * a delete icon. Taps on the row and on the icon report the row's position to two separate
 * listeners, both optional and set after construction. The list is held by reference, so entries
 * the caller removes disappear on the next notifyDataSetChanged.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app107059.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/**
 * The accounts logged in before, under the login page's user name: tap one to fill it in, or delete it.
 */
public class LoginDropDownAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    private final Context context;
    private final List<UserLoginEntity> list;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.onItemDeleteListener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids are not stable across removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given and inflates only when it is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_login_dropdown, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getUserName());
        // Listeners are reattached on every call because a recycled view would otherwise keep its
        // previous position.
        convertView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        convertView.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            // With no delete listener set, a tap on the icon does nothing.
            if (onItemDeleteListener != null) {
                onItemDeleteListener.onItemDelete(position);
            }
        });
        return convertView;
    }
}
