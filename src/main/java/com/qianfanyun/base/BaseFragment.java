package com.qianfanyun.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Fragment基类：getLayoutId()的布局绑定到字段，上面盖一个加载视图(mLoadingView)；页面建好后调用init()
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    public LoadingView mLoadingView;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        View layout = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, layout);
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.addView(layout);
        mLoadingView = new LoadingView(inflater.getContext());
        page.addView(mLoadingView);
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /** Sets the page up, its views bound. */
    public void init() {
    }

    /** Loads the page's data again (e.g. when its tab is tapped again). */
    public void reloadData() {
    }
}
