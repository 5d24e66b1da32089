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
 * Fragment基类：getLayoutId()的布局(rootView)绑定到字段，上面盖一个加载视图(loadingLayout，也叫mLoadingView)；
 * 页面建好后调用init()，默认的init()调用initViews()和loadData()
 */
public abstract class BaseFragment extends Fragment {

    public Context context;
    public Context mContext;
    public View rootView;
    public LoadingView loadingLayout;
    public LoadingView mLoadingView;
    public LoadingView stateLayout;

    /** False: the page's view comes from createBindingView (data binding) instead of inflating getLayoutId(). */
    protected boolean useDefaultLayout = true;

    public abstract int getLayoutId();

    protected View createBindingView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both names point to the activity. They are null until the view is created.
        context = mContext = getActivity();
        // With useDefaultLayout off, createBindingView must be overridden, since the default
        // returns null.
        rootView = useDefaultLayout ? inflater.inflate(getLayoutId(), container, false) : createBindingView(inflater, container);
        // Binds against the page's own layout before it is wrapped.
        ButterKnife.bind(this, rootView);
        // The loading view is added last, so it draws over the layout.
        FrameLayout page = new FrameLayout(inflater.getContext());
        page.addView(rootView);
        loadingLayout = mLoadingView = new LoadingView(inflater.getContext());
        page.addView(loadingLayout);
        // All three loading-view names point to the same view.
        stateLayout = loadingLayout;
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() runs once the view exists, so subclasses can touch bound views.
        init();
    }

    /** Sets the page up, its views bound; a page that overrides it does its own loading. */
    public void init() {
        initViews();
        loadData();
    }

    protected void initViews() {
    }

    protected void loadData() {
    }

    /** Loads the page's data again (e.g. when its tab is tapped again). */
    public void reloadData() {
    }

    /** Scrolls the page's list back to its top. */
    public void scrollToTop() {
    }

    /** Shows fragment in this one's place. */
    public void replaceFragment(Fragment fragment) {
        // Reuses this fragment's container id. commitAllowingStateLoss lets it commit after state
        // is saved, at the cost of the change being lost on restore.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).commitAllowingStateLoss();
    }

    /** Shows fragment in this one's place; back comes here again. */
    public void startFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack(null).commitAllowingStateLoss();
    }
}
