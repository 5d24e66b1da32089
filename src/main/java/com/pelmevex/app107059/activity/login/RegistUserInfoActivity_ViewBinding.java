/*
 * Wires RegistUserInfoActivity for Butter Knife. The constructor writes twenty views found under
 * source into the activity's fields. It then attaches a debounced listener forwarding to
 * target.onClick on each of eleven click ids, and records those views in clickViews. unbind
 * reverses both steps in the same order and throws if called twice.
 */
package com.pelmevex.app107059.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.WarningView;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds RegistUserInfoActivity's views and routes the clicks of its @OnClick ids to onClick.
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
    public RegistUserInfoActivity target;
    /**
     * Each view that received a click listener is kept here, so unbind detaches exactly those and
     * then drops the references.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
        // The decor view serves as the root, so this form works only after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
        this.target = target;

        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        // The three dividers are fetched with findRequiredView and no type check, so any view type
        // with these ids is accepted.
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
        target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
        target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
        // The field iv_isselect_privacy comes from the id iv_select_privacy_register, so the field
        // name and the id differ.
        target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
        // The baomi icon and label use the ids suffixed _userinfo, and those same ids appear in
        // the click list below.
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
        // Eight of these ids are also bound as fields above, so their field views and their click
        // views are the same objects. tv_privacy, rl_finish and tv_service only appear here or are
        // listened to as well. For example, tapping tv_female_label or icon_regist_female both
        // reach onClick, which must tell them apart by view id.
        int[] clickIds = {R.id.btn_next, R.id.tv_male_label, R.id.tv_female_label, R.id.icon_regist_female, R.id.icon_regist_male, R.id.iv_select_privacy_register, R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.tv_baomi_label_userinfo, R.id.icon_regist_baomi_userinfo};
        for (int id : clickIds) {
            // A missing click id throws IllegalStateException at bind time, with the description
            // naming onClick.
            View view = Utils.findRequiredView(source, id, "method 'onClick'");
            clickViews.add(view);
            // Debouncing drops a second tap that arrives before the main thread re-enables clicks,
            // so rapid taps on next or on a gender option call onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The final constructor parameter is captured here, so the call still reaches
                    // the activity even after unbind nulls the field. Detaching the listener below
                    // is what prevents this.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistUserInfoActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUsernameEditText = null;
        target.mPasswordEditText = null;
        target.btn_next = null;
        target.mWarningView = null;
        target.et_check = null;
        target.imv_check = null;
        target.v_username_divider = null;
        target.v_password_divider = null;
        target.v_check_divider = null;
        target.rl_check = null;
        target.tv_service = null;
        target.iv_isselect_privacy = null;
        target.tv_des_privacy = null;
        target.icon_regist_female = null;
        target.icon_regist_male = null;
        target.tv_female_label = null;
        target.tv_male_label = null;
        target.ll_tiaokuan = null;
        target.icon_regist_baomi = null;
        target.tv_baomi_label = null;
        // Clearing the listeners also releases the inner objects that hold the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
