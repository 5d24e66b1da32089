/*
 * Looks up the ll_showfile view of ShowNormalFileActivity by id in the given root view and clears
 * it again on unbind. Unbinding works only once, because the first call nulls the stored target.
 */
package com.pelmevex.app107059.activity.Chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class ShowNormalFileActivity_ViewBinding implements Unbinder {
    private ShowNormalFileActivity target;

    public ShowNormalFileActivity_ViewBinding(ShowNormalFileActivity target, View view) {
        this.target = target;
        target.ll_showfile = Utils.findRequiredView(view, R.id.ll_showfile, "field 'll_showfile'");
    }

    @Override
    public void unbind() {
        ShowNormalFileActivity target = this.target;
        // A second unbind finds the target already null and throws, instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ll_showfile = null;
        }
    }
}
