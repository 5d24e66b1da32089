package com.pelmevex.app107059.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.fragment.LoginFragment;
import com.pelmevex.app107059.fragment.LoginWxFragment;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.ClearableEditText;
import com.pelmevex.app107059.wedgit.WarningView;
import com.quadalio.qfim.core.QfImClient;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.ConfigUtil;

import account.UserManager;

/**
 * 登录页：账号密码登录(LoginFragment)，站点开了微信登录时先显示微信登录(LoginWxFragment)。
 * The extras (fill_account, username, canStPrivacy, isPwd, check_login) go to the fragment as its arguments.
 */
public class LoginActivity extends BaseActivity {

    // Views of the login form, as LoginActivity_ViewBinding names them; the form lives in LoginFragment.
    View v_edit_password, v_edit_username, view_left, view_right;
    RelativeLayout rl_finish, rl_thirdlogin_tip, rl_drop;
    VariableStateButton btnLogin;
    ImageView btnQq, btnWeibo, btnWeixin, image_dropdown;
    ClearableEditText etUserName, etPassword;
    TextView regist, forget, tv_sms_login;
    LinearLayout ll_third, linear_name;
    WarningView warningView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // On recreation the fragment manager restores the fragment itself, so loading again would
        // add a second one.
        if (savedInstanceState == null) {
            // A copy of the extras, or an empty bundle when there are none, becomes the fragment's
            // arguments.
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            // isPwd true asks for the password form. Otherwise WeChat login comes first, but only
            // when has_weixin is enabled.
            boolean wechatFirst = !args.getBoolean("isPwd", false) && ConfigUtil.isEnabled(R.string.has_weixin);
            loadRootFragment(R.id.fl_login, wechatFirst ? LoginWxFragment.newInstance(args) : LoginFragment.newInstance(args));
        }
    }

    /** Closes the login page; opens the main screen when nothing is under it. */
    public void finishActivity() {
        // With no activity under this one, the main screen is opened so that closing login doesn't
        // leave the task empty.
        if (ActivityJumper.isLastActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        // Set before finish so the caller sees 1001 as the result.
        setResult(1001);
        finish();
    }

    /** The site's login page style ("1": plain pages); empty when the site sets none. */
    public static String getLoginStyle(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null || login.getStyle() == null ? "" : login.getStyle();
    }

    /** Connects the IM client for the user uid once that user is the logged-in one. */
    public static void getImAccount(boolean reconnect, int uid) {
        // Acts only for the logged-in uid. reconnect forces a connect; otherwise an already
        // connected client is left alone.
        if (UserManager.getInstance().getUid() == uid && (reconnect || !QfImClient.INSTANCE.isConnected())) {
            QfImClient.INSTANCE.connect();
        }
    }
}
