/*
 * Wires the login screen's views into the activity's fields and sends five ids' clicks to its
 * onClick. The constructor finds each view under a root view. Any missing id or wrong type stops
 * the build with an exception. unbind reverses the work once: it nulls the fields, detaches the
 * click listeners and leaves this binder unusable.
 */
package com.pelmevex.app107059.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.ClearableEditText;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds ThirdLoginFillUserInfoActivity's views and routes the clicks of its @OnClick ids to onClick.
 */
public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public ThirdLoginFillUserInfoActivity target;
    /**
     * Every view that got a click listener, kept so unbind can detach exactly those listeners.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
        // An activity binds against its window's decor view, so any id in the content layout can
        // be found from there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target, View source) {
        // Kept so unbind can reach the same activity later.
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class; the
        // quoted text names the field in that error.
        target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
        target.tvBindAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // rl_finish gets a click handler but no field, so the activity sees it only through
        // onClick.
        int[] clickIds = {R.id.btn_next, R.id.rl_finish, R.id.iv_privacy_userinfo, R.id.tv_bind_account, R.id.tv_service};
        for (int id : clickIds) {
            View view = Utils.findRequiredView(source, id, "method 'onClick'");
            clickViews.add(view);
            // The debouncing listener drops repeat taps that arrive in quick succession, so one
            // fast double tap on btn_next reaches onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdLoginFillUserInfoActivity target = this.target;
        // A second unbind lands here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a call that fails part way still counts as unbound.
        this.target = null;

        target.iv_isselect_privacy = null;
        target.llService = null;
        target.mUsernameEditText = null;
        target.icon_regist_male = null;
        target.icon_regist_female = null;
        target.icon_regist_baomi = null;
        target.btn_next = null;
        target.v_username_divider = null;
        target.tv_male_label = null;
        target.tv_female_label = null;
        target.tv_baomi_label = null;
        target.tvBindAccount = null;
        target.tvService = null;
        // Detaching the listeners stops the anonymous classes, which hold target, from reaching
        // the activity after unbind.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
