/*
 * Shows a WeChat login screen that falls back to account login when WeChat is not installed.
 * getLayoutId reads the login style from LoginActivity and picks a layout. initViews then sets the
 * button label and privacy checkbox according to whether the WeChat package is installed. onClick
 * routes taps to the privacy or service pages, the account-login fragment, or a ThirdLoginHelper
 * authorization. The helper is kept in a field so onDestroy can dismiss its progress indicator,
 * and privacyChecked and loginStyle are shared between the checkbox toggle and the login path.
 */
package com.pelmevex.app107059.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.util.GlideImageLoader;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.util.ThirdLoginHelper;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import lib.app.main.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 微信登录
 * */
public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    /**
     * Created fresh on each WeChat login tap and null until the first one, which onDestroy checks
     * before using it.
     */
    public ThirdLoginHelper weixinLogin;
    /**
     * Starts false on each new instance and is flipped only by the checkbox tap; while it is
     * false, the login tap shows a confirm dialog before authorizing.
     */
    public boolean privacyChecked = false;//是否已同意隐私条款
    /**
     * Overwritten in getLayoutId; "1" selects the no-background layout with plain privacy icons,
     * and any other value uses white-tinted icons.
     */
    public String loginStyle = "1";

    /**
     * The same arguments are later handed unchanged to LoginFragment when the user switches to
     * account login.
     */
    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //用户名登录
    public final void openAccountLogin(){
        startFragment(LoginFragment.newInstance(getArguments()));
    }

    @Override
    public int getLayoutId() {
        // Side effect: stores the style so initViews and onClick tint the privacy icon to match
        // the layout chosen here.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.iv_select_privacy_loginwx:
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;
            case R.id.tv_login_more:
                openAccountLogin();
                break;
            case R.id.btn_login:
                // Compares against the label set in initViews: when WeChat is missing the button
                // reads as account login, so the same button opens LoginFragment instead of
                // authorizing.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    //用户名登录
                    openAccountLogin();
                } else {
                    // Without agreement, authorization waits for the dialog's confirm callback;
                    // with agreement it starts at once.
                    if (!privacyChecked) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                String support_sso_weixin = getString(R.string.support_sso_weixin);
                                // The flag is true unless the support_sso_weixin string parses as
                                // "true" with case ignored; for example, "false" passes true and
                                // "TRUE" passes false.
                                weixinLogin = new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, mContext, Boolean.valueOf(support_sso_weixin).booleanValue() != true, getActivity());
                                weixinLogin.startAuthorize();
                                return null;
                            }
                        });
                    } else {
                        String support_sso_weixin = getString(R.string.support_sso_weixin);
                        weixinLogin = new ThirdLoginHelper(SHARE_MEDIA.WEIXIN, mContext, Boolean.valueOf(support_sso_weixin).booleanValue() != true, getActivity());
                        weixinLogin.startAuthorize();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        // weixinLogin is only set after a login tap, so this guard skips fragments that never
        // started authorization.
        if (weixinLogin != null) {
            weixinLogin.dismissProgress();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // This check decides the whole screen state: without WeChat, the button switches to
        // account login and the more-options link and privacy checkbox are hidden.
        boolean weChatInstalled = AppUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name));
        if (!weChatInstalled) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            // Resets the icon to unselected, matching the initial false value of privacyChecked.
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
            }
        }
        GlideImageLoader.loadLoginBackground(givBg);
        // These three views get this fragment as their listener here, while the privacy text,
        // checkbox and close area are wired by the view binding; every tap ends in onClick.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }
}
