package com.pelmevex.app107059.meet;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cards stacked on one another: the first item on top, the next few peeking out below it.
 */
public class CardSwipeLayoutManager extends RecyclerView.LayoutManager {

    /** How many cards are laid out. */
    public static final int SHOW_COUNT = 3;
    /**
     * This is 24 px until initConfig runs. After that it is 12 dp, e.g. 36 px at density 3.
     */
    static float translateY = 24;

    /** Takes the card offset from the screen density. */
    public static void initConfig(Context context) {
        translateY = 12 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // At most SHOW_COUNT cards are laid out; an empty adapter lays out none.
        int count = Math.min(getItemCount(), SHOW_COUNT);
        // Cards are added from the deepest one up, so item 0 is added last and draws on top.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            // Every card has the same top edge and is centred horizontally. The stacking comes
            // only from scale and translation.
            layoutDecorated(view, left, 0, left + width, height);
            // Each deeper card is 5% smaller: 1.0, 0.95 and 0.90 for positions 0 to 2. It also
            // moves down by translateY times its position.
            float scale = 1 - 0.05f * position;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(translateY * position);
        }
    }
}
