/*
 * Handles the close button on a carousel ad. With more than one ad left, it removes the ad at the
 * carousel's current position and rebuilds the same pager. When only one ad is left, it stops
 * auto-scroll and removes the whole carousel module from the feed's adapter lists.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.view.View;

public class AdCloseClickListener implements View.OnClickListener {
    private final AdPagerAdapter adapter;

    public AdCloseClickListener(AdPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.outer.items.size() > 1) {
            adapter.outer.items.remove(adapter.outer.currentPosition);
            adapter.outer.setupPager(adapter.pager, adapter.indicator, adapter.titleView, adapter.position);
        } else {
            adapter.pager.stopAutoScroll();
            if (adapter.outer.delegateAdapters != null) {
                adapter.outer.delegateAdapters.remove(adapter.outer);
            }
            if (adapter.outer.moduleAdapters != null) {
                adapter.outer.moduleAdapters.remove(adapter.outer);
            }
            adapter.outer.delegateAdapter.setAdapters(adapter.outer.moduleAdapters);
            adapter.outer.delegateAdapter.notifyDataSetChanged();
        }
    }
}
