/*
 * Builds each dialog's view as a FrameLayout with the subclass layout and a full-size LoadingView
 * on top, then binds the ButterKnife fields to it. The set-up hooks run in a fixed order once the
 * view exists. The two window hooks run on every onStart, and the bindings are released when the
 * view is destroyed.
 */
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
 * Dialog fragment base: inflates getLayoutId() under a LoadingView, binds the @BindView fields,
 * then runs the set-up hooks; the window hooks run once the dialog window exists.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Added after the layout, so it covers the content; subclasses reach it through
     * getLoadingView.
     */
    private LoadingView loadingView;
    /**
     * Set in onCreateView and used by onDestroyView.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title area and keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Attached to root, so the layout's own root parameters apply inside the frame.
        inflater.inflate(getLayoutId(), root, true);
        loadingView = new LoadingView(inflater.getContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Binding must follow both the inflate and the addView, so that every id under root can be
        // found.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has bound the fields, so each hook can use them. The order
        // is init, initView, initViews, setListeners, initListeners, bindData.
        init();
        initView();
        initViews();
        setListeners();
        initListeners();
        bindData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The hooks are skipped for a fragment shown without a dialog. They run again on every
        // onStart.
        if (dialog != null && dialog.getWindow() != null) {
            setupWindow(dialog);
            configureWindow(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a view whose onCreateView never reached the bind; unbind clears the bound
        // fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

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
}
