/*
 * Offers phone login. The main button opens the carrier one-click verification screen when
 * OneClickUtils reports support for this context, and otherwise falls back to the SMS-code screen.
 * A second link opens the SMS screen directly. A third link swaps this fragment for the password
 * form and passes on the same arguments.
 */
package com.pelmevex.app107059.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.login.LoginSmsActivity;
import com.pelmevex.app107059.activity.login.OneClickVerifyPhoneActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.OneClickUtils;

/**
 * Phone login of the login page: the carrier one-click login where the device supports it, else an
 * SMS code; the password form is one tap away.
 */
public class OneClickLoginFragment extends BaseFragment {

    /**
     * The Bundle is kept as given; its "comeType" later reaches the one-click screen, and the
     * whole Bundle is handed on to the password form.
     */
    public static OneClickLoginFragment newInstance(Bundle args) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_click_login;
    }

    @Override
    protected void initViews() {
        rootView.findViewById(R.id.btn_one_click).setOnClickListener(v -> {
            if (OneClickUtils.isSupported(context)) {
                Intent intent = new Intent(context, OneClickVerifyPhoneActivity.class);
                // Without arguments or without the key, the extra is an empty string, so the
                // verify screen never gets a null "comeType".
                intent.putExtra("comeType", getArguments() == null ? "" : getArguments().getString("comeType", ""));
                startActivity(intent);
            } else {
                startActivity(new Intent(context, LoginSmsActivity.class));
            }
        });
        rootView.findViewById(R.id.tv_sms_login).setOnClickListener(v -> startActivity(new Intent(context, LoginSmsActivity.class)));
        // getArguments() may be null here; it is passed on as it stands.
        rootView.findViewById(R.id.tv_password_login).setOnClickListener(v -> replaceFragment(LoginFragment.newInstance(getArguments())));
    }
}
