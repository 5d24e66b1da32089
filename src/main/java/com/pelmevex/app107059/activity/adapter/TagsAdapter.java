/*
 * Shows tags as a list of labels. setData copies the given tags into the adapter's own list and
 * redraws. Text colour and background come from resource ids on each tag, and an id of 0 leaves
 * what the layout already has.
 */
package com.pelmevex.app107059.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.databinding.ItemTagsEditInfoBinding;
import com.qianfanyun.base.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's character tags on the edit page, each in its colour and background.
 */
public class TagsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<TagsData> data = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TagsData> tags) {
        data.clear();
        // The tags are copied, so later changes to the caller's list do not show until setData is
        // called again.
        data.addAll(tags);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTagsEditInfoBinding binding = ItemTagsEditInfoBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagsData tag = data.get(position);
        // The holder keeps no binding, so the binding is looked up again from the row's view on
        // every bind.
        ItemTagsEditInfoBinding binding = ItemTagsEditInfoBinding.bind(holder.itemView);
        binding.textView.setText(tag.getName());
        // The text colour is a colour resource id, resolved through ContextCompat. A value of 0
        // skips the call.
        if (tag.getTextColor() != 0) {
            binding.textView.setTextColor(ContextCompat.getColor(context, tag.getTextColor()));
        }
        if (tag.getBackground() != 0) {
            // The background is a drawable resource id, applied only when it is not 0.
            binding.textView.setBackgroundResource(tag.getBackground());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
