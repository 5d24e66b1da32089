/*
 * Binds LoginWxFragment's view fields to views found in the inflated layout and routes taps on the
 * privacy text, the privacy checkbox and the close area to the fragment's onClick. The view
 * references held here let unbind detach those listeners. unbind clears the fragment's fields and
 * can succeed only once.
 */
package com.pelmevex.app107059.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;

public class LoginWxFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public LoginWxFragment target;
    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    public View tvPrivacyView;
    public View ivPrivacyView;
    public View finishView;

    @UiThread
    public LoginWxFragment_ViewBinding(LoginWxFragment fragment, View source) {
        this.target = fragment;
        // Each required lookup throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        fragment.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        fragment.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
        fragment.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        View privacyView = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        fragment.tvPrivacy = Utils.castView(privacyView, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        this.tvPrivacyView = privacyView;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
        // onClick twice.
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        fragment.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        View selectPrivacyView = Utils.findRequiredView(source, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
        fragment.iv_privacy = Utils.castView(selectPrivacyView, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
        this.ivPrivacyView = selectPrivacyView;
        selectPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        // The close area has no field in the fragment; only its click listener is bound.
        this.finishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        this.finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginWxFragment target = this.target;
        // A second unbind finds no target and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.btnLogin = null;
            target.tvLoginMore = null;
            target.tvService = null;
            target.tvPrivacy = null;
            target.givBg = null;
            target.iv_privacy = null;
            // Listeners are removed so these views no longer call into the released fragment.
            this.tvPrivacyView.setOnClickListener(null);
            this.tvPrivacyView = null;
            this.ivPrivacyView.setOnClickListener(null);
            this.ivPrivacyView = null;
            this.finishView.setOnClickListener(null);
            this.finishView = null;
        }
    }
}
