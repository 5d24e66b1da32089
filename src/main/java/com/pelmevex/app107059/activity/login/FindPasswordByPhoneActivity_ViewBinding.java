/*
 * Looks up twenty-two views in the find-password-by-phone screen's layout, stores them in fields
 * of the activity, and clears those fields again on unbind. Binding happens once, in a
 * constructor, against either the activity's window decor view or a view passed in. unbind may be
 * called only once afterwards, because it nulls the kept target and throws on a second call. No
 * listeners are attached here, so unbinding only drops view references.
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
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.WarningView;

public class FindPasswordByPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as the sign that the
     * bindings were already cleared.
     */
    public FindPasswordByPhoneActivity target;

    @UiThread
    public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs; otherwise every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPasswordByPhoneActivity_ViewBinding(FindPasswordByPhoneActivity target, View source) {
        this.target = target;
        // Each required lookup throws, naming the quoted field, if the id is absent from source.
        // The AsType form also checks the view's class, so removing or retyping one of these views
        // in the layout breaks binding when the screen starts, not later.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        // This lookup and the other three divider lookups return a plain View with no type check,
        // so any view class in the layout satisfies them.
        target.dividerCountry = Utils.findRequiredView(source, R.id.divider_country, "field 'dividerCountry'");
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", TextView.class);
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.imvCheck = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imvCheck'", ImageView.class);
        target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.etCheckSms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etCheckSms'", EditText.class);
        target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", VariableStateButton.class);
        target.dividerPhone = Utils.findRequiredView(source, R.id.divider_phone, "field 'dividerPhone'");
        target.dividerPicCode = Utils.findRequiredView(source, R.id.divider_pic_code, "field 'dividerPicCode'");
        target.dividerSmsCode = Utils.findRequiredView(source, R.id.divider_sms_code, "field 'dividerSmsCode'");
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        FindPasswordByPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before the fields are cleared makes any later unbind call hit the
        // check above and throw.
        this.target = null;
        // Every field set in the constructor is nulled here. A field added there needs a matching
        // line here, or the activity keeps holding that view after unbind.
        target.rlFinish = null;
        target.tvCountry = null;
        target.tvCountryName = null;
        target.rlCountry = null;
        target.dividerCountry = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.linearName = null;
        target.iconCheck = null;
        target.etCheck = null;
        target.imvCheck = null;
        target.rlCheck = null;
        target.tvSmsCode = null;
        target.etCheckSms = null;
        target.tvGetMessage = null;
        target.btnNextStep = null;
        target.dividerPhone = null;
        target.dividerPicCode = null;
        target.dividerSmsCode = null;
        target.warningView = null;
        target.tvTitle = null;
        target.tvHint = null;
    }
}
