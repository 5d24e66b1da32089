/*
 * Shows CategoryDetailEntity rows, each with its name and logo image. BaseQuickAdapter builds the
 * rows from the given layout and list and calls convert once for each row it binds.
 */
package com.pelmevex.app107059.classify.adapter;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app107059.classify.entity.CategoryDetailEntity;

import f.b0.e.f_2;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<CategoryDetailEntity> {
    public SelectClassifyAdapter(int layoutResId, List<CategoryDetailEntity> list) {
        super(layoutResId, list);
    }


    @Override
    public void convert(BaseViewHolder helper, CategoryDetailEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        // Without a logo the image view is cleared so a recycled row shows no earlier image.
        if (!f_2.a(item.getLogo())) {
            helper.setImageUrl(R.id.sdv_image, item.getLogo());
        } else {
            helper.setImageUrl(R.id.sdv_image, "");
        }
    }
}
