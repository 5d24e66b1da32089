package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A home column (tab) page: its arguments (tab_id, channel_id, is_in_channel, channel_auth) are read
 * before initialize() sets it up; the loading view over its layout is layoutManager (statusLayout).
 * Columns of other versions override the same hooks under other names; each hook hands on to them.
 */
public abstract class BaseColumnFragment extends BaseFragment {

    /**
     * Holds the activity from init() on.
     */
    public Context avatar;
    /** tab_id */
    public int fromZanActive;
    /** channel_id */
    public int listHowLong;
    /** is_in_channel */
    public boolean activePosition;
    /** channel_auth */
    public ChannelAuthEntity userType;
    public FloatEntrance popupAnchor;
    public String giftDialog;
    public LoadingView layoutManager;
    public LoadingView statusLayout;
    /** The last page the column got, and whether a load has finished since it was set up. */
    public ModuleDataEntity.DataEntity moduleData;
    public boolean loadFinished;

    @Override
    public void init() {
        // Replaces BaseFragment.init(), so initViews() and loadData() are not called for columns;
        // initialize() is the hook.
        avatar = getActivity();
        // Both names point to the base loading view, which exists only after onCreateView.
        layoutManager = statusLayout = loadingLayout;
        Bundle args = getArguments();
        // Without arguments, the fields keep their defaults: 0, false and null. A missing int key
        // also gives 0.
        if (args != null) {
            fromZanActive = args.getInt("tab_id");
            listHowLong = args.getInt("channel_id");
            activePosition = args.getBoolean("is_in_channel", false);
            // The cast throws if channel_auth holds another type.
            userType = (ChannelAuthEntity) args.getSerializable("channel_auth");
        }
        initialize();
    }

    /** Sets the page up and starts its first load. */
    public void initialize() {
        // Each hook calls the next one down the chain. An override that skips super cuts the rest,
        // e.g. overriding loadInitialData without super skips listHowLong().
        loadInitialData();
    }

    public void loadInitialData() {
        listHowLong();
    }

    public void listHowLong() {
    }

    /** Drops the page's cached copy. */
    public void loadCache() {
        clearCache();
    }

    public void clearCache() {
        onPageInit();
    }

    public void onPageInit() {
    }

    public void onModuleChanged(Module module) {
        relationCheck(module);
    }

    public void relationCheck(Module module) {
    }

    public int getRefreshViewHeight() {
        return getRefreshHeight();
    }

    public int getRefreshHeight() {
        // 0 unless enterFrom() is overridden.
        return enterFrom();
    }

    public int enterFrom() {
        return 0;
    }

    public FloatEntrance getFloatEntrance() {
        return popupAnchor;
    }

    public String getGiftDialog() {
        // Returns the giftDialog field by way of getTitle().
        return getTitle();
    }

    public String getTitle() {
        return giftDialog;
    }

    public View getHeaderView() {
        return getEmptyView();
    }

    public View getEmptyView() {
        return null;
    }

    /** The page's own layout (under the loading view). */
    public View getContentView() {
        return rootView;
    }

    /** Scrolls up and loads the first page again. */
    public void reload() {
        refresh();
    }

    public void refresh() {
        onPageRefresh();
    }

    public void onPageRefresh() {
    }

    /** The tab came into view. */
    public void onFragmentShow() {
    }

    public void backToTopAndRefresh() {
        backToTop();
    }

    public void backToTop() {
        onReload();
    }

    public void onReload() {
    }

    /** Keeps the page the column just got. */
    public void handleModuleData(ModuleDataEntity.DataEntity data) {
        // Only the latest page is kept; each call replaces the last one.
        moduleData = data;
    }

    public void showContent(ModuleDataEntity.DataEntity data) {
        handleModuleData(data);
    }

    /** A request of the column ended (either way). */
    public void onLoadFinished() {
        // notifyLoadFinished and finishRefresh both end here. Nothing shown sets the flag back.
        loadFinished = true;
    }

    public void notifyLoadFinished() {
        onLoadFinished();
    }

    public void finishRefresh() {
        onLoadFinished();
    }
}
