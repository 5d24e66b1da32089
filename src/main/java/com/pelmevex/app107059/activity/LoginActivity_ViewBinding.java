/*
 * Binds twenty views of LoginActivity's layout to its fields when constructed, and sets those same
 * twenty fields back to null in unbind. Four of them (v_edit_password, v_edit_username, view_left
 * and view_right) are bound as plain View through findRequiredView. The rest use
 * findRequiredViewAsType with a concrete widget class, including the app's own
 * VariableStateButton, ClearableEditText and WarningView.
 */
package com.pelmevex.app107059.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.ClearableEditText;
import com.pelmevex.app107059.wedgit.WarningView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // Stored so that unbind can tell a live binding from a cleared one.
        this.target = target;

        // These lookups skip the cast, so any view type at these ids is accepted. The typed
        // lookups below also require the found view to be of the named class.
        target.v_edit_password = Utils.findRequiredView(source, R.id.v_edit_password, "field 'v_edit_password'");
        target.v_edit_username = Utils.findRequiredView(source, R.id.v_edit_username, "field 'v_edit_username'");
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        // Field names and ids differ here: etUserName comes from R.id.username and etPassword from
        // R.id.password, so renaming an id means editing this line, not the field.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
        target.regist = Utils.findRequiredViewAsType(source, R.id.regist, "field 'regist'", TextView.class);
        target.forget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'forget'", TextView.class);
        // rl_thirdlogin_tip is looked up under R.id.con, not under an id matching its name.
        target.rl_thirdlogin_tip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rl_thirdlogin_tip'", RelativeLayout.class);
        target.ll_third = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'll_third'", LinearLayout.class);
        target.view_left = Utils.findRequiredView(source, R.id.view_left, "field 'view_left'");
        target.view_right = Utils.findRequiredView(source, R.id.view_right, "field 'view_right'");
        target.linear_name = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linear_name'", LinearLayout.class);
        target.image_dropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'image_dropdown'", ImageView.class);
        target.rl_drop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rl_drop'", RelativeLayout.class);
        target.tv_sms_login = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tv_sms_login'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Only the first unbind clears fields. The target is taken and nulled up front, so a
        // repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added above needs a
        // matching null assignment below.
        target.v_edit_password = null;
        target.v_edit_username = null;
        target.rl_finish = null;
        target.btnLogin = null;
        target.btnQq = null;
        target.btnWeibo = null;
        target.btnWeixin = null;
        target.etUserName = null;
        target.etPassword = null;
        target.regist = null;
        target.forget = null;
        target.rl_thirdlogin_tip = null;
        target.ll_third = null;
        target.view_left = null;
        target.view_right = null;
        target.linear_name = null;
        target.image_dropdown = null;
        target.rl_drop = null;
        target.tv_sms_login = null;
        target.warningView = null;
    }
}
