/*
 * Adds right and bottom gaps between the tiles of a four-column grid, leaving the right edge of
 * each row flush.
 */
package com.pelmevex.app107059.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    /**
     * 定义每个item的间隔
     *
     * @param context  上下文
     * @param space 相隔多少dp
     */


    public AddImageGridSpaceItemDecoration(Context context, int space) {
        // The gap is converted once from dp to pixels.
        this.space = DensityUtil.dp2px(context, space);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect,@NonNull View view,@NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Positions 3, 7, 11 and so on are the fourth in their row, so they get no right gap.
        if ((parent.getChildAdapterPosition(view) + 1)%4 == 0) {//每行最后一个右侧不留间距
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
        outRect.bottom = space;
    }


}
