/*
 * Wires RegistIdentifyPhoneActivity for Butter Knife. The constructor fills the activity's view
 * fields from source. It then gives each of the six click ids a debounced listener that forwards
 * to target.onClick, and records each such view in clickViews. unbind nulls the fields, strips the
 * listeners from the recorded views and empties the list; a second call throws.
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
 * Binds RegistIdentifyPhoneActivity's views and routes the clicks of its @OnClick ids to onClick.
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
    public RegistIdentifyPhoneActivity target;
    /**
     * Holds the views that received a listener, so unbind can remove exactly those.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
        this.target = target;

        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", VariableStateButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_select_country = Utils.findRequiredViewAsType(source, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
        target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
        target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
        target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // rl_select_country and next are also bound as fields above, so the same view objects get
        // the listener. rl_finish, iv_isselect_privacy_register and tv_privacy only receive
        // clicks. iv_isselect_privacy_register is the view behind the field iv_isselect_privacy.
        int[] clickIds = {R.id.rl_select_country, R.id.next, R.id.rl_finish, R.id.iv_isselect_privacy_register, R.id.tv_service, R.id.tv_privacy};
        for (int id : clickIds) {
            // Throws IllegalStateException if any click id is missing under source, so all six
            // must exist in the layout.
            View view = Utils.findRequiredView(source, id, "method 'onClick'");
            clickViews.add(view);
            // Butter Knife's DebouncingOnClickListener ignores further clicks on any debounced
            // view until a posted re-enable runs on the main thread, so a double tap reaches
            // onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The listener uses the captured constructor parameter, not the field, so
                    // unbind nulling target would not stop this call. Removing the listeners in
                    // unbind is what stops it.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistIdentifyPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imv_check = null;
        target.rl_check = null;
        target.et_check = null;
        target.givBg = null;
        target.etPhone = null;
        target.tv_country = null;
        target.mWarningView = null;
        target.next = null;
        target.tvTitle = null;
        target.rl_select_country = null;
        target.rl_national_phone = null;
        target.mPhoneEditText = null;
        target.tv_country_code = null;
        target.iv_isselect_privacy = null;
        target.tv_service = null;
        target.tv_des_privacy = null;
        target.tv_tip = null;
        // The listeners are removed so that the views no longer forward clicks to the activity
        // after unbinding.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
