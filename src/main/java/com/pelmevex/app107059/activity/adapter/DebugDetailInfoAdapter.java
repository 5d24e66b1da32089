/*
 * Binds debug rows, choosing each row's text and tap-to-copy behaviour from its bean. A row with
 * copy text shows only a copy label and copies that text. A row flagged as copyable shows its name
 * and value and copies the value. Any other row gets no click.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.DebugBean;
import com.wangjing.utilslibrary.ClipboardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the debug information screen; a copyable row copies its value when tapped, a row with
 * only copy text shows a copy button for it.
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * setData copies into this list, so the caller's list stays separate from the adapter's.
     */
    private final List<DebugBean> data = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DebugBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_debug_detail_info, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DebugBean bean = data.get(position);
        TextView content = holder.itemView.findViewById(R.id.tv_content);
        // Order matters: non-empty copy text wins over the copy flag, and a null result means the
        // row is not clickable.
        final String copy = !TextUtils.isEmpty(bean.getCopyText()) ? bean.getCopyText() : bean.isCopy() ? bean.getValue() : null;
        content.setText(!TextUtils.isEmpty(bean.getCopyText()) ? "复制" : bean.getName() + " " + bean.getValue());
        // Passing null also clears any listener left on a recycled view.
        holder.itemView.setOnClickListener(copy == null ? null : v -> {
            ClipboardUtil.copy(context, copy);
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
