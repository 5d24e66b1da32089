/*
 * Binds the fragment's pullRecyclerView field to the pull_recyclerView view inside the given root,
 * and nulls it again on unbind; a second unbind throws IllegalStateException.
 */
package com.pelmevex.app107059.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class WaitForPublishDraftFragment_ViewBinding implements Unbinder {
    public WaitForPublishDraftFragment target;

    @UiThread
    public WaitForPublishDraftFragment_ViewBinding(WaitForPublishDraftFragment target, View source) {
        this.target = target;

        // Fails with an error naming the field if the root has no such view or the view is of
        // another type.
        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitForPublishDraftFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecyclerView = null;
    }
}
