/*
 * Handles a tap on a carousel ad image. It opens the item's direct target through AppUtils,
 * passing the item's need-login value, then reports and records the click under slot code "4_1"
 * with the item's id, adding its title to the record.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowViewPagerAdEntity;

import lib.app.main.util.AdStatistics;
import lib.app.main.util.AppUtils;

public class AdItemClickListener implements View.OnClickListener {
    private final AdPagerAdapter adapter;

    private final InfoFlowViewPagerAdEntity.Item item;

    public AdItemClickListener(AdPagerAdapter adapter, InfoFlowViewPagerAdEntity.Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openDirect(
                   adapter.outer.context,
                item.getDirect(),
                item.getNeed_login());
        AdStatistics.reportClick(
                 adapter.outer.context,
                0,
                "4_1",
                String.valueOf(item.getId()));
        AdStatistics.recordClick(item.getId(), "4_1", item.getTitle());
    }
}
