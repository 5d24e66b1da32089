/*
 * Wires OneClickLoginUserInfoActivity's view fields for Butter Knife. The constructor finds each
 * view by id under source and writes it into the activity, and unbind sets the same fields back to
 * null. No click listeners are set here.
 */
package com.pelmevex.app107059.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.ClearableEditText;

/**
 * Binds the views of OneClickLoginUserInfoActivity (its @BindView fields); the screen sets its own click listeners.
 */
public class OneClickLoginUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind. Clearing it is what makes a second unbind
     * throw.
     */
    private OneClickLoginUserInfoActivity target;

    /**
     * source must be the root whose hierarchy holds every id used below; this class has no
     * constructor that takes only the activity.
     */
    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view has a different type. The message names the field from the description
        // string, so a layout change fails at bind time rather than later.
        target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_finish_oneclick_userinfo, "field 'backRl'", RelativeLayout.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next_oneclick_userinfo, "field 'btn_next'", VariableStateButton.class);
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_oneclick_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female_oneclick_userinfo, "field 'icon_regist_female'", ImageView.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male_oneclick_userinfo, "field 'icon_regist_male'", ImageView.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username_oneclick_userinfo, "field 'mUsernameEditText'", ClearableEditText.class);
        // This view is looked up without a type, so any view carrying this id is accepted.
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider_oneclick_userinfo, "field 'v_username_divider'");
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_oneclick_userinfo, "field 'tv_baomi_label'", TextView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label_oneclick_userinfo, "field 'tv_female_label'", TextView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label_oneclick_userinfo, "field 'tv_male_label'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_oneclick_userinfo, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        OneClickLoginUserInfoActivity target = this.target;
        // Guards against unbinding twice, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, the activity holds no references to its views.
        target.backRl = null;
        target.btn_next = null;
        target.icon_regist_baomi = null;
        target.icon_regist_female = null;
        target.icon_regist_male = null;
        target.mUsernameEditText = null;
        target.v_username_divider = null;
        target.tv_baomi_label = null;
        target.tv_female_label = null;
        target.tv_male_label = null;
        target.tvPhone = null;
    }
}
