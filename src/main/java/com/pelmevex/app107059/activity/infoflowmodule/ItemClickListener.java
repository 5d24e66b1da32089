/*
 * In a(View), passes f1.a the module's direct for the last hot-video item and the item's own
 * direct otherwise. It then calls a1.b with 219, 0, the module index and the item's sid.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowHotVideoEntity;

import f.d.a.u.a1;
import f.d.a.u.f1;
import f.d.a.w.u0.c_2;

public class ItemClickListener extends c_2 {
    private final ItemsAdapter itemsAdapter;
    private final InfoFlowHotVideoEntity.ItemsBean bean;

    public ItemClickListener(ItemsAdapter itemsAdapter, InfoFlowHotVideoEntity.ItemsBean bean) {
        this.itemsAdapter = itemsAdapter;
        this.bean = bean;
    }

    @Override
    public void a(View view) {
        //最后一个点击直接跳转至具体页面
        if(itemsAdapter.getBeanList().indexOf(bean) == itemsAdapter.getBeanList().size() - 1){
            // For example, with four beans only indexOf 3 equals size - 1 = 3 and lands here.
            f1.a(itemsAdapter.getAdapterContext(), itemsAdapter.hotVideoAdapter.entity.direct, 0);
        }else{
            f1.a(itemsAdapter.getAdapterContext(), bean.direct, 0);
        }
        a1.b(219, 0, itemsAdapter.index, bean.sid);
    }
}
