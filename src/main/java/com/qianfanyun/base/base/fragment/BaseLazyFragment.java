package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A fragment whose data loads the first time it is shown (lazyLoadData), with a loading view over
 * its layout and its views bound by ButterKnife.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    public LoadingView mLoadingView;
    private boolean loaded;

    public abstract void lazyLoadData();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseFragment binds the layout and lays its loading view over it
        View page = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps this class's own field pointing at the same loading view as the base.
        mLoadingView = loadingLayout;
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Does not call super, so BaseFragment's init(), initViews() and loadData() do not run;
        // initData() takes their place.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loaded belongs to the instance, so a recreated view of the same fragment does not load
        // again.
        if (!loaded) {
            loaded = true;
            lazyLoadData();
        }
        // Runs on every resume, including the first, after lazyLoadData().
        onResumeFragment();
    }

    /** Runs each time the fragment resumes, after the first load. */
    public void onResumeFragment() {
    }

    /** Asks a shown fragment to reload its data. */
    public void refreshIfVisible() {
    }
}
