/*
 * Prepares a RecyclerView with a VirtualLayoutManager, an InfoFlowDelegateAdapter and a
 * ModuleDivider built from that adapter's sub-adapters. It fetches no data, so the list shows only
 * what is later added to adapter.
 */
package com.pelmevex.app107059.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.module.base.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;

    /**
     * 初始化
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vlayout_display);

        recyclerView = findViewById(R.id.recyclerView);
        // A change duration of zero makes item updates redraw at once without the change
        // animation; getItemAnimator can return null, hence the check.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        layoutManager = new VirtualLayoutManager(this);
        // The adapter is created before the decoration because ModuleDivider reads
        // adapter.getAdapters().
        adapter = new InfoFlowDelegateAdapter(this, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 空实现
     */
    @Override
    public void setAppTheme() {

    }
}
