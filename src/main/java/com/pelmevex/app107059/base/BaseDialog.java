package com.pelmevex.app107059.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 弹窗基类：布局放在一个FrameLayout里，上面盖一个LoadingView；子类按需覆写各个步骤
 */
public abstract class BaseDialog extends DialogFragment {
    private LoadingView loadingView;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setListeners() {
    }

    protected void initListeners() {
    }

    protected void bindData() {
    }

    protected void setupWindow(Dialog dialog) {
    }

    protected void configureWindow(Dialog dialog) {
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        inflater.inflate(getLayoutId(), root, true);
        loadingView = new LoadingView(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.dismissLoadingView();
        unbinder = ButterKnife.bind(this, root);
        init();
        initView();
        initViews();
        setListeners();
        initListeners();
        bindData();
        return root;
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            setupWindow(dialog);
            configureWindow(dialog);
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
