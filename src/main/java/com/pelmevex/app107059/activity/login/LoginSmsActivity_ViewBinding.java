/*
 * Binds twenty-two views of the SMS login screen to fields of the activity, wires click handling
 * for three of them, and undoes both on unbind. Construction looks each view up by id in either
 * the window's decor view or a given root. The three clickable views are also kept in this
 * object's own fields, because unbind needs them to detach listeners after the activity's fields
 * are cleared. All three clicks go to the activity's single onClick, which tells them apart by the
 * view passed in.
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

public class LoginSmsActivity_ViewBinding implements Unbinder {
    /**
     * These three fields exist so unbind can remove the click listeners. The tv_service and
     * tv_privacy views are not stored on the activity at all.
     */
    public View viewService;
    public View viewPrivacy;
    public View viewSelectPrivacy;
    /**
     * Set in the constructor and nulled by unbind, which throws if it finds it already null.
     */
    public LoginSmsActivity target;

    @UiThread
    public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
        // Uses the whole window as the search root, so the content view has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
        this.target = target;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
        target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
        target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
        // The field name and the layout id differ here: registTv receives the view with id
        // tv_regist_login, while tv_regist goes to the tv_regist field above.
        target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        // Looked up once as a plain view so the same instance can be stored as the ImageView
        // field, remembered for unbind and given a click listener. The description names both uses
        // for the lookup's error message.
        View view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
        // castView checks that the found view really is an ImageView before assigning it to the
        // field.
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        this.viewSelectPrivacy = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before doClick runs, so
        // a quick double tap on the privacy toggle does not flip it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a listener is needed for tv_service and tv_privacy, so these lookups skip the cast
        // and store nothing on the activity.
        View view2 = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        this.viewService = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        this.viewPrivacy = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        LoginSmsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any second unbind throws.
        this.target = null;
        target.et_phone = null;
        target.rl_finish = null;
        target.tv_regist = null;
        target.tv_forget = null;
        target.tv_get_message = null;
        target.btn_login = null;
        target.et_check_sms = null;
        target.rl_country = null;
        target.tv_country = null;
        target.llPhone = null;
        target.rl_check = null;
        target.imv_check = null;
        target.et_check = null;
        target.tv_password_login = null;
        target.registTv = null;
        target.tv_phone = null;
        target.warningView = null;
        target.givBg = null;
        target.rlCheckSms = null;
        target.tvTitle = null;
        target.tvDescPrivacy = null;
        target.iv_privacy = null;
        // The listeners are detached using the views kept in this object. Each anonymous listener
        // holds the activity, so leaving them on the views would keep the activity reachable
        // through those views.
        this.viewSelectPrivacy.setOnClickListener(null);
        this.viewSelectPrivacy = null;
        this.viewService.setOnClickListener(null);
        this.viewService = null;
        this.viewPrivacy.setOnClickListener(null);
        this.viewPrivacy = null;
    }
}
