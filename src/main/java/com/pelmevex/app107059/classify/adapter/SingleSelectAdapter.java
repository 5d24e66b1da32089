/*
 * Fills each row's tv_content with one string from the list, using the layout passed to the
 * constructor. BaseQuickAdapter calls convert once for each bound row.
 */
package com.pelmevex.app107059.classify.adapter;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<String> {
    public SingleSelectAdapter(int layoutResId, List<String> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
