/*
 * Wires ThirdLoginBindPhoneActivity for Butter Knife. The constructor looks up twenty-one views
 * under source and stores them in the activity's fields. It then puts a debounced listener
 * forwarding to target.onClick on seven of them and records each one in clickViews. unbind nulls
 * every field, detaches those listeners, empties the list, and throws if called a second time.
 */
package com.pelmevex.app107059.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds ThirdLoginBindPhoneActivity's views and routes the clicks of its @OnClick ids to onClick.
 */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
    public ThirdLoginBindPhoneActivity target;
    /**
     * Only the views that received a click listener are recorded here, so that unbind can detach
     * them.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target) {
        // Takes the root from the window's decor view, which requires the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class, so layout mismatches surface at bind time.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        // countryDivider and the three v_*_divider views are fetched without a type, so any view
        // class is accepted.
        target.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
        target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
        target.tvGetMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.tvBindAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // The field iv_privacy is bound from the id iv_select_privacy_login, which is also one of
        // the click ids below.
        target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        target.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
        target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
        target.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
        // Each of these seven ids is also bound to a field above: rlFinish, tvGetMessage, btnNext,
        // tvBindAccount, tvService, tvCountryName and iv_privacy. onClick therefore receives the
        // same view objects that the fields hold, and can branch on view id.
        int[] clickIds = {R.id.rl_finish, R.id.tv_get_message, R.id.btn_next, R.id.tv_bind_account, R.id.tv_service, R.id.tv_country_name, R.id.iv_select_privacy_login};
        for (int id : clickIds) {
            // A click id missing from the layout throws here, after the field lookups have already
            // succeeded.
            View view = Utils.findRequiredView(source, id, "method 'onClick'");
            clickViews.add(view);
            // The debouncing listener ignores clicks until the main thread re-enables them. For
            // example, a quick double tap on tv_get_message reaches onClick only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The captured constructor parameter is used, so this still calls the activity
                    // after the target field is nulled. The listeners are removed in unbind for
                    // that reason.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdLoginBindPhoneActivity target = this.target;
        // target becomes null after the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlFinish = null;
        target.tvSmsCode = null;
        target.countryDivider = null;
        target.etChecksms = null;
        target.tvGetMessage = null;
        target.btnNext = null;
        target.etPhone = null;
        target.etCheck = null;
        target.warningView = null;
        target.tvBindAccount = null;
        target.rl_check = null;
        target.imv_check = null;
        target.tv_tip = null;
        target.iv_privacy = null;
        target.tvService = null;
        target.tvCountryName = null;
        target.tvPhone = null;
        target.rlCountry = null;
        target.v_phone_divider = null;
        target.v_check_divider = null;
        target.v_sms_divider = null;
        // Detaching the listeners drops the inner objects that reference the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
