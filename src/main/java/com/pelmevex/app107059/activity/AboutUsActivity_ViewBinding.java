/*
 * Connects an AboutUsActivity to seventeen views of its layout and later releases them. The
 * constructor stores the activity and gives each bound field the value Utils.a returns for its
 * view id, a description naming the field, and the expected view class. unbind reverses this by
 * clearing the same seventeen fields and the stored target.
 */
package com.pelmevex.app107059.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private AboutUsActivity target;

    /**
     * Every lookup starts from source, so it must be the root view that holds all seventeen ids.
     * Each field receives whatever Utils.a returns for its id, label and class.
     */
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.a(source, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        target.toolbar = Utils.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_about_title = Utils.a(source, R.id.tv_about_title, "field 'tv_about_title'", TextView.class);
        target.nameAndVersion = Utils.a(source, R.id.name_and_version, "field 'nameAndVersion'", TextView.class);
        target.llLogo = Utils.a(source, R.id.ll_logo, "field 'llLogo'", LinearLayout.class);
        target.chanel = Utils.a(source, R.id.chanel, "field 'chanel'", EditText.class);
        target.send = Utils.a(source, R.id.send, "field 'send'", Button.class);
        target.version = Utils.a(source, R.id.version, "field 'version'", RelativeLayout.class);
        target.content = Utils.a(source, R.id.content, "field 'content'", LinearLayout.class);
        target.disclaimer = Utils.a(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
        target.bottom = Utils.a(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.tv_disclaimer_content = Utils.a(source, R.id.disclaimer_content, "field 'tv_disclaimer_content'", TextView.class);
        target.imvLogo = Utils.a(source, R.id.imv_logo, "field 'imvLogo'", ImageView.class);
        target.etHost = Utils.a(source, R.id.et_host, "field 'etHost'", EditText.class);
        target.btnSetHost = Utils.a(source, R.id.btn_set_host, "field 'btnSetHost'", Button.class);
        target.spinner = Utils.a(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.tvApi = Utils.a(source, R.id.tv_api, "field 'tvApi'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // unbind may run only once per binding. The stored target is taken and nulled first, so a
        // repeated call finds null and throws IllegalStateException instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added above needs a
        // matching null assignment below.
        target.btnBack = null;
        target.toolbar = null;
        target.tv_about_title = null;
        target.nameAndVersion = null;
        target.llLogo = null;
        target.chanel = null;
        target.send = null;
        target.version = null;
        target.content = null;
        target.disclaimer = null;
        target.bottom = null;
        target.tv_disclaimer_content = null;
        target.imvLogo = null;
        target.etHost = null;
        target.btnSetHost = null;
        target.spinner = null;
        target.tvApi = null;
    }
}
