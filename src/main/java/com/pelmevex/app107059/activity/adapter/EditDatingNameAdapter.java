/*
 * Lists suggested nicknames, where each row's root is a TextView showing one name, and a tap
 * passes that name to the callback. setData replaces the contents with a copy of the given list
 * and redraws everything.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.databinding.ItemTagsEditInfoBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Suggested dating nicknames; a tap hands the name over.
 */
public class EditDatingNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Function1<String, Unit> onPick;
    private final List<String> names = new ArrayList<>();

    public EditDatingNameAdapter(Context context, Function1<String, Unit> onPick) {
        this.context = context;
        this.onPick = onPick;
    }

    public void setData(List<String> list) {
        names.clear();
        names.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is used only for its root view; onBindViewHolder casts that root to
        // TextView, so the layout's root must be a TextView.
        return new RecyclerView.ViewHolder(ItemTagsEditInfoBinding.inflate(LayoutInflater.from(context), parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String name = names.get(position);
        ((TextView) holder.itemView).setText(name);
        // The name is captured at bind time, so a tap reports the string this row last showed.
        holder.itemView.setOnClickListener(v -> onPick.invoke(name));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
