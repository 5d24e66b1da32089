/*
 * Lists a board's thread types as TextViews, the selected one blue and the others dark gray. A tap
 * clears the select flag on every type but the tapped one, rebinds all rows so the colors follow,
 * and passes the tapped type id to the callback.
 */
package com.pelmevex.app107059.newforum.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import callback.DataCallback;

/**
 * The thread types of a board in a row; tapping one selects it alone and reports its type id.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<? extends TypesBean> types;
    /**
     * Called on each tap without a null check, so it must not be null.
     */
    private final DataCallback<Integer> callback;

    public TypesBeanAdapter(List<? extends TypesBean> types, DataCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Padding is 8dp left and right and 4dp top and bottom; at density 2.0 that is 16 and 8
        // pixels.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TypesBean bean = types.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(bean.getTypename());
        textView.setTextColor(bean.isSelect() ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TypesBean type : types) {
                    type.setSelect(type == bean);
                }
                // A full refresh is needed because the row selected before, anywhere in the list,
                // must lose its color too.
                notifyDataSetChanged();
                callback.getData(bean.getTypeid());
            }
        });
    }
}
