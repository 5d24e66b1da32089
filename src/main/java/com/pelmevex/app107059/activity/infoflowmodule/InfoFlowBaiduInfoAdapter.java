/*
 * Feed module for a BaiduInfolEntity, drawn by the shared one-row text module with its inherited
 * rows() and top bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app107059.entity.BaiduInfolEntity;

/** Baidu content feed articles. */
public class InfoFlowBaiduInfoAdapter extends InfoFlowTextModuleAdapter<BaiduInfolEntity> {

    /**
     * View type 2202 is what getItemViewType returns and what a1.b receives when a line is tapped.
     */
    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool recycledViewPool, BaseQfDelegateAdapter delegateAdapter) {
        super(context, entity, 2202);
    }
}
