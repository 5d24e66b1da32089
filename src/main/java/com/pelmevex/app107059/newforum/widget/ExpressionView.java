/*
 * On initView, builds a seven-column RecyclerView grid of the emoji from
 * DisplayRules.getAllByType(0), each drawn from its resource id; tapping one passes that Emojicon
 * to the given callback. Nothing shows until initView runs, as the constructors add no children.
 */
package com.pelmevex.app107059.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.quadalio.DisplayRules;

import java.util.List;

import callback.DataCallback;

/**
 * The emoji panel of the publish page: a grid of the app's emoji; a tap hands the emoji on.
 */
public class ExpressionView extends FrameLayout {

    public ExpressionView(Context context) {
        super(context);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(FragmentManager fragmentManager, final DataCallback<Emojicon> callback) {
        final List<Emojicon> emojis = DisplayRules.getAllByType(0);
        // Each cell is 40dp square and the panel is four cells tall, so four rows show at once and
        // the rest scroll; at density 3.0 cells are 120 pixels and the panel 480.
        final int size = (int) (40 * getResources().getDisplayMetrics().density);
        RecyclerView grid = new RecyclerView(getContext());
        grid.setLayoutManager(new GridLayoutManager(getContext(), 7));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final Emojicon emojicon = emojis.get(position);
                ((ImageView) holder.itemView).setImageResource(emojicon.getResId());
                // callback is used without a null check, so initView needs a non-null one.
                holder.itemView.setOnClickListener(v -> callback.getData(emojicon));
            }

            @Override
            public int getItemCount() {
                return emojis.size();
            }
        });
        // Clearing first means a second initView replaces the grid instead of layering another one
        // over it.
        removeAllViews();
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, size * 4));
    }
}
