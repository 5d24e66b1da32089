package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A scrolling page of a tabbed screen: views bound by init(), data loaded the first time the page
 * is shown (lazyLoad), and the list actions the host screen calls.
 */
public abstract class BaseScrollFragment extends BaseFragment {

    public LoadingView mLoadingView;
    private boolean loaded;

    public abstract void lazyLoad();

    public abstract void scrollToTop();

    public abstract void applyModule(Module module);

    public abstract void onLoadMore();

    public abstract void onRefresh();

    public abstract void scrollToTopAndRefresh();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseFragment binds the layout and lays its loading view over it
        View page = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps this class's own field pointing at the same loading view as the base.
        mLoadingView = loadingLayout;
        return page;
    }

    /** The page's views are bound by BaseFragment.onCreateView; kept for the pages that call it. */
    public void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on the first resume only. Because init() is empty here, BaseFragment's initViews()
        // and loadData() never run, so this is the page's only load.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
