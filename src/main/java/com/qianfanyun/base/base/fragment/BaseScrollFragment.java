package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.Module;

import butterknife.ButterKnife;

/**
 * A scrolling page of a tabbed screen: views bound by init(), data loaded the first time the page
 * is shown (lazyLoad), and the list actions the host screen calls.
 */
public abstract class BaseScrollFragment extends BaseFragment {

    public Context mContext;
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
        mContext = getContext();
        FrameLayout root = new FrameLayout(mContext);
        root.addView(super.onCreateView(inflater, root, savedInstanceState));
        mLoadingView = new LoadingView(mContext);
        root.addView(mLoadingView);
        return root;
    }

    /** Binds the page's views. */
    public void init() {
        ButterKnife.bind(this, requireView());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
