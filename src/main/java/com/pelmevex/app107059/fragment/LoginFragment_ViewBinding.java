/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up each view by id in
 * source, stores it in the matching fragment field, and routes the clicks of four views through
 * one shared listener to target.onClick(v). unbind later reverses all of this. Binding must happen
 * before the fragment touches these fields, and unbind may run only once, since a second call
 * throws.
 */
package com.pelmevex.app107059.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.ClearableEditText;
import com.pelmevex.app107059.wedgit.WarningView;

/**
 * Binds LoginFragment's views; clicks on the privacy box and links and on rl_finish go to onClick.
 */
public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a repeated call.
     */
    private LoginFragment target;
    /**
     * The four views that were given click listeners, kept so unbind can remove those listeners
     * again.
     */
    private View[] clickViews;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is absent or the view is
        // not of the given class. A layout change that drops or retypes a view therefore breaks
        // binding here rather than later.
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        // Field names need not match ids: tvRegister comes from regist, tvForget from forget and
        // rlThirdloginTip from con, so search by id when editing the layout.
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
        target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        // One listener instance serves all four clickable views and passes the clicked view itself
        // to onClick; repeat clicks in quick succession are dropped.
        DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        // These views are first found as plain Views so the same reference can be cast into its
        // field and also given the listener.
        View view_iv_select_privacy_login = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(view_iv_select_privacy_login, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        view_iv_select_privacy_login.setOnClickListener(onClick);
        View view_tv_privacy = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view_tv_privacy, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
        view_tv_privacy.setOnClickListener(onClick);
        View view_tv_service = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        target.tvService = Utils.castView(view_tv_service, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
        view_tv_service.setOnClickListener(onClick);
        // rl_finish gets only the listener; no fragment field holds it.
        View view_rl_finish = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view_rl_finish.setOnClickListener(onClick);
        clickViews = new View[]{view_iv_select_privacy_login, view_tv_privacy, view_tv_service, view_rl_finish};
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind throws here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field is set back to null, so fragment code that runs after unbind sees null
        // rather than a view.
        target.btnWeixin = null;
        target.btnQq = null;
        target.btnWeibo = null;
        target.etUserName = null;
        target.etPassword = null;
        target.givBg = null;
        target.btnLogin = null;
        target.tvRegister = null;
        target.tvForget = null;
        target.tvSmsLogin = null;
        target.rlThirdloginTip = null;
        target.warningView = null;
        target.llThird = null;
        target.llInputPassword = null;
        target.linearName = null;
        target.rlDrop = null;
        target.imageDropdown = null;
        target.tvDescPrivacy = null;
        target.iv_privacy = null;
        target.tvPrivacy = null;
        target.tvService = null;
        // Removes the shared listener from each clickable view, so a click after unbind no longer
        // reaches the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
