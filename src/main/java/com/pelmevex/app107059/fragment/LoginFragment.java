/*
 * Runs the password login screen. It lays out the form and the social-login row from app settings,
 * pre-fills the newest saved account and offers a drop-down of saved accounts. It then sends
 * either the typed credentials or a social identity to the server. loadData waits for base
 * settings, then initDataFromHandler runs initView, which binds the listeners and builds the
 * popup; every click then funnels into onClick. When canStPrivacy is set and privacyAgreed is not,
 * the password button and the three social buttons first route through checkPrivacyAndLogin. A
 * successful login stores the user and leaves through goToMain, while the failure branches
 * re-enable the form through setInputsEnabled.
 */
package com.pelmevex.app107059.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app107059.activity.login.LoginSmsActivity;
import com.pelmevex.app107059.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app107059.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.util.AccountUtil;
import com.pelmevex.app107059.util.GlideImageLoader;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.util.ThirdPartyLoginUtil;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.ClearableEditText;
import com.pelmevex.app107059.wedgit.WarningView;
import com.pelmevex.app107059.wedgit.dialog.MessageDialog;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app107059.wedgit.RegistBindPhoneDialog;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.UserDataUtil;
import com.qianfanyun.base.util.LoginConfigUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ConfigUtil;

import api.ThirdLoginRequest;
import callback.ApiCallback;
import blackbox.BlackBoxUtil;
import dialog.DialogUtil;
import dialog.SingleButtonDialog;
import event.AccountDeleteEvent;
import database.ViewHistoryDao;
import network.ApiClient;
import config.AppConfig;
import config.BaseSettingListener;
import statistics.StatisticsTracker;
import storage.KeyValueStore;
import account.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;

    /**
     * These are looked up only when the login style is "1", so they stay null in the default
     * layout; the focus listeners that use them are also attached only under that same style.
     */
    public View usernameDivider, passwordDivider;
    /**
     * Built by showAccountDropDown only when saved-account history is non-empty, which is why the
     * rl_drop branch in onClick checks it for null before toggling.
     */
    public PopupWindow dropDownPopup;
    /**
     * Spinner for password login. It is created in initView and shown by doLogin, so initView must
     * have run before any password login is sent.
     */
    public ProgressDialog loadingDialog;
    /**
     * Separate spinner for the social-login request, created alongside loadingDialog in initView
     * and shown by requestThirdPartyLogin only if it is not already visible.
     */
    public ProgressDialog loginProgressDialog;
    public SingleButtonDialog loadingView;
    /**
     * Created lazily on the first call to showLoginFailDialog and reused after that; its button
     * listeners are re-set on every show.
     */
    public RegistBindPhoneDialog loginFailDialog;
    /**
     * Picks how a login error is presented. The first ordinary failure shows a Snackbar and sets
     * this to true, and every later one opens the SMS-fallback dialog instead; nothing in this
     * class sets it back to false.
     */
    public boolean errorShown = false;
    /**
     * Read from the arguments key "fill_account" with a default of true; when false, the newest
     * history entry is not copied into the fields, but the drop-down is still built.
     */
    public boolean fillAccount = true;
    /**
     * Set only in getLayoutId and read by onClick and the popup dismiss listener to choose icons;
     * initDataFromHandler uses a local variable of the same name instead.
     */
    public String loginStyle;
    /**
     * The field starts false, but the argument lookup defaults to true when the key is absent.
     * With no arguments bundle at all it stays false, so the privacy gate is off and the checkbox
     * visibility is left as the layout has it.
     */
    public boolean canStPrivacy = false;
    /**
     * Created on the first web-login event and reused for later ones, so repeated events do not
     * stack toasts; requestThirdPartyLogin cancels it once the request finishes.
     */
    public Toast authToast;
    /**
     * Flipped by the checkbox icon. Together with canStPrivacy it decides whether a login runs
     * directly or goes through the confirm dialog.
     */
    public boolean privacyAgreed = false;

    /**
     * The bundle is kept as the fragment's arguments, and the SMS-link branch of onClick later
     * writes "comeType" into this same bundle before passing it on.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment instance = new LoginFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Makes the login button clickable only when both fields are non-empty as typed, with no
     * trimming. For example, a username of three spaces still enables it, and attemptLogin then
     * rejects it. Both text watchers call this after every edit.
     */
    public final void updateLoginButton() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (StringUtil.isEmpty(username)
                || StringUtil.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    /**
     * Finishes setup once base settings are available. The bus registration always happens, but
     * initView, the argument-driven prefill and the privacy row run only when an arguments bundle
     * exists.
     */
    public final void initDataFromHandler() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        // The divider lookups must happen before bindListeners (run inside initView below)
        // attaches the style-"1" focus listeners that recolour them.
        if ("1".equals(loginStyle)) {//0默认值，1为没有背景
            usernameDivider = rootView.findViewById(R.id.v_edit_username);
            passwordDivider = rootView.findViewById(R.id.v_edit_pwd);
        }
        // Subscribes onEvent to web social-login events; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        if ("1".equals(loginStyle)) {
            // The unchecked privacy icon starts plain in style "1" and is tinted white in the
            // default, image-backed layout; onClick keeps the same rule when toggling.
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(
                    DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }

        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);

            // The wording of the SMS link follows the same setting that decides in onClick whether
            // that link swaps in the one-click fragment or opens the SMS activity.
            if (LoginConfigUtil.isPhoneLoginEnabled(context)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }

            // Runs before the username argument is applied, so a username passed in the arguments
            // overrides any history prefill that initView made, and that override also blanks the
            // password.
            initView();

            GlideImageLoader.loadLoginBackground(givBg);

            if (!StringUtil.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }

            // The "agreed" checkbox is shown only when the privacy gate is active; otherwise it is
            // hidden and privacyAgreed never changes.
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            updateAccountHint();
        }
    }

    /**
     * Validates on trimmed text but sends the raw, untrimmed field text to doLogin. For example, "
     * bob " passes the empty check and " bob " is what gets submitted.
     */
    public final void attemptLogin() {
        String account = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtil.isEmpty(account)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtil.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else {
            // Without agreement, the request is deferred to the confirm dialog with the key
            // "account", which repeats the blocked check and the login on confirm.
            if (canStPrivacy && !privacyAgreed) {
                checkPrivacyAndLogin("account");
            } else {
                // When AccountUtil reports the account as blocked, this method sends nothing and
                // leaves the form enabled.
                boolean invalid = AccountUtil.isAccountBlocked(context, account);
                if (!invalid) {
                    // Disables the form before the request; each failure branch in requestLogin
                    // re-enables it, while a success leaves the screen through goToMain.
                    setInputsEnabled(false);
                    doLogin(etUserName.getText().toString(), etPassword.getText().toString());
                }
            }
        }
    }

    /**
     * Leaves the login screen. It opens MainTabActivity only when ActivityJumper says this is the
     * last activity, and otherwise just closes, exposing whatever lies beneath. Any exception is
     * printed and ignored. The loadData failure view also uses this as its action.
     */
    public final void goToMain() {
        try {
            if (ActivityJumper.isLastActivity()) {
                startActivity(new Intent(context, MainTabActivity.class));
            }

            // Guards the delayed login callbacks, which may arrive after the fragment has been
            // detached; in that case nothing is finished.
            if (this.isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Gets the device black-box string, logs it, shows the "logging in" spinner and hands
     * everything to requestLogin; loadingDialog must already exist.
     */
    public final void doLogin(String account, String password) {
        String blackBox = BlackBoxUtil.getBlackBox(getContext());
        LogUtil.error("LoginFragment", blackBox);
        loadingDialog.show();
        requestLogin(account, password, blackBox);
    }

    /**
     * Builds both spinners, hides the soft keyboard and shows or hides the forget-password link
     * and the social buttons from config. It then wires listeners and loads saved-account history
     * into the fields and the drop-down.
     */
    public final void initView() {
        loginProgressDialog = DialogUtil.createProgressDialog(context);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("授权成功，正在登录...");

        loadingDialog = DialogUtil.createProgressDialog(context);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("登录中...");
        if (getActivity() != null) {
            getActivity().getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (LoginConfigUtil.isForgetPasswordVisible(context)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        boolean hasQq = ConfigUtil.isEnabled(R.string.has_qq);
        boolean hasWeixin = ConfigUtil.isEnabled(R.string.has_weixin);
        boolean hasWeibo = ConfigUtil.isEnabled(R.string.has_weibo);
        // With all three social options off, both the tip and the row are hidden; otherwise the
        // row shows and each button follows its own flag.
        if (!hasQq && !hasWeixin && !hasWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }

            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }

            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are attached before the history prefill below, so setting the field text fires
        // the watchers and updates the button state; the direct call covers the case where no
        // prefill happens.
        bindListeners();
        updateLoginButton();


        //下拉框默认值
        List<UserLoginEntity> list = AccountUtil.getLoginHistory();
        // 解决默认展示账号和登录history账号的重复问题，将登录history里面默认显示的账号删除
        if(UserManager.getInstance().isLogin()) {
            // Drops the currently logged-in user's entry so it is not both the default and a
            // drop-down item. For example, with history [A uid 1, B uid 2] and uid 2 logged in,
            // index becomes 1 and the list becomes [A]; if a uid repeats, only its last match is
            // removed.
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid() == UserManager.getInstance().getUserId()) {
                    index = i;
                }
            }
            if (index >= 0) {
                list.remove(index);
            }
        }
        // A non-empty history gives a prefill and a drop-down; an empty one hides the drop-down
        // arrow.
        if (list != null && list.size() > 0) {

            if (fillAccount) {

                // 顺序获取方法后，第一个设置为默认账号
                UserLoginEntity user = list.get(0);

                etUserName.setText(user.getUserName());
                //设置光标置于最后
                etUserName.setSelection(user.getUserName().length());
                // An account marked invalid is filled with its name only; otherwise its decoded
                // stored password is filled, with the cursor moved to the end when that password
                // is non-null.
                boolean invalid = AccountUtil.isAccountInvalid(user.getUid());
                if (invalid) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(user.getDecodeUserPassword());
                    if (user.getDecodeUserPassword() != null) {
                        etPassword.setSelection(user.getDecodeUserPassword().length());
                    }
                }
            }

            // The popup is built whenever history exists, even when fillAccount left the fields
            // empty.
            showAccountDropDown(list);

        } else {
            rlDrop.setVisibility(View.GONE);
        }
    }

    /**
     * Four ids reach this through ButterKnife and the rest through bindListeners. The three social
     * buttons and the login button all check the same privacy gate before acting.
     */
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qq:
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyAndLogin("qq");
                } else {
                    ThirdPartyLoginUtil.loginByQq(context, getActivity(), true);
                }
                break;

            case R.id.btn_weibo:
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyAndLogin("weibo");
                } else {
                    ThirdPartyLoginUtil.loginByWeibo(context, getActivity(), true);
                }
                break;

            case R.id.btn_weixin:
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyAndLogin("wechat");
                } else {
                    ThirdPartyLoginUtil.loginByWechat(context, getActivity(), true);
                }
                break;

            case R.id.rl_drop:
                //下拉框的展开
                LogUtil.error("linear_dropdown", "linear_dropdown");
                // Opens the list 15 dp below the username field and flips the arrow to its "up"
                // icon for the current style; a second tap dismisses it, and the dismiss listener
                // restores the arrow.
                if (dropDownPopup != null) {
                    if (!dropDownPopup.isShowing()) {
                        dropDownPopup.showAsDropDown(etUserName, 0, DensityUtil.dp2px(context, 15));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }

                    } else {
                        dropDownPopup.dismiss();
                    }
                }
                break;
            case R.id.btn_login:
                attemptLogin();
                break;

            case R.id.regist:
                // The register page opens only when AccountUtil says no one is logged in;
                // otherwise the tap does nothing.
                if (!AccountUtil.isLoggedIn(context))
                    PageNavigator.openRegister(context);
                break;
            case R.id.forget:
                LoginConfigUtil.openForgetPassword(context);
                break;
            case R.id.tv_sms_login:
                // getArguments() is non-null here, because this link gets its listener only from
                // bindListeners, which runs only when arguments exist. The one-click fragment
                // receives the same bundle tagged with comeType "pwd"; otherwise the SMS activity
                // opens and the host closes.
                if (LoginConfigUtil.isPhoneLoginEnabled(context)) {
                    getArguments().putString("comeType", "pwd");
                    replaceFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    Intent intent = new Intent(context, LoginSmsActivity.class);
                    startActivity(intent);
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            // Toggles agreement and swaps the checkbox image, plain in style "1" and tinted white
            // otherwise, matching the initial state set in initDataFromHandler.
            case R.id.iv_select_privacy_login:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(
                                DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(
                                DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(context);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(context);
                break;
        }
    }

    public final void bindListeners() {
        //监听，当键盘上的回车键时执行登录
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);

        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Any editor action on the password field triggers attemptLogin; returning false leaves
        // the action for normal handling as well.
        etPassword
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {

                        attemptLogin();
                        return false;
                    }
                });

        // Clearing the username also clears the password, since a filled password belongs to the
        // account that was shown.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the username by any means, not only the clear button, also blanks the
                // password; both watchers then recompute the button state.
                if (StringUtil.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButton();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });

        // The same style check as in initDataFromHandler, so the dividers used here have already
        // been looked up and are non-null.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Builds the saved-account popup over the same list object that the adapter shows, so
     * deletions made here are reflected in the adapter's data. A tap fills the form and a delete
     * asks first. The popup is focusable, which comes from the fourth constructor argument.
     */
    public final void showAccountDropDown(List<UserLoginEntity> list) {
        LoginDropDownAdapter adapter = new LoginDropDownAdapter(context,
                list);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_loginlist, null, false);
        ListView lv = (ListView) view
                .findViewById(R.id.id_list_dir);
        lv.setAdapter(adapter);
        adapter.setOnItemClickListener(new LoginDropDownAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {

                UserLoginEntity mUser = list.get(position);

                etUserName.setText(mUser.getUserName());
                //设置光标置于最后
                etUserName.setSelection(mUser.getUserName().length());
                // An invalid entry fills only the name and shows a one-button security notice; a
                // valid one fills its decoded password and moves the cursor to the end.
                boolean invalid = AccountUtil.isAccountInvalid(mUser.getUid());

                if (invalid) {
                    etPassword.setText("");
                    final MessageDialog messageDialog = MessageDialog.create(context);
                    messageDialog.setTitle("安全提示")
                            .setMessage("账号信息已失效，请重新登录")
                            .setMessageColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                            .setConfirmText("确定")
                            .setConfirmColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    messageDialog.show();
                    messageDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageDialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(mUser.getDecodeUserPassword());
                    if (mUser.getDecodeUserPassword() != null) {
                        etPassword.setSelection(mUser.getDecodeUserPassword().length());
                    }
                }

                // Dismissing after a pick also fires the dismiss listener, which resets the arrow
                // icon.
                dropDownPopup.dismiss();
            }

        });

        adapter.setOnItemDeleteListener(new LoginDropDownAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {

                // The name is captured when the dialog opens and is used later both for the
                // message text and to decide whether the visible fields must be cleared.
                final String name = list.get(position).getUserName();
                final Custom2btnDialog deleteDialog = new Custom2btnDialog(context);
                deleteDialog
                        .showInfo("确定删除账号" + name + "?",
                                "确定", "取消");
                deleteDialog.getContentTextView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
                deleteDialog.getNegativeButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                deleteDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.getPositiveButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                deleteDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the deleted account is the one currently in the username field, both
                        // fields are emptied so a removed account's password is not left on
                        // screen.
                        if (name.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // The uid is read from the list before list.remove shifts the entries. For
                        // example, deleting position 1 of [A, B, C] posts B's uid, removes B's
                        // history and leaves [A, C]; removing first would report C instead.
                        AccountDeleteEvent event = new AccountDeleteEvent();
                        event.setUserId(list.get(position).getUid());
                        MyApplication.getBus().post(event);
                        AccountUtil.removeLoginHistory(list.get(position).getUid());
                        list.remove(position);
                        dropDownPopup.dismiss();
                        // 这里如果没有数据，则隐藏账号下拉框的箭头
                        if (list.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        deleteDialog.dismiss();
                    }
                });
            }
        });
        // More than four accounts gives a fixed 200 dp popup that scrolls; four or fewer wraps the
        // content. For example, five entries gives 200 dp and three entries are sized to fit.
        if (list.size() > 4) {
            dropDownPopup = new PopupWindow(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 200), true);
        } else {
            dropDownPopup = new PopupWindow(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        // Outside touches are enabled so that tapping elsewhere closes the popup and triggers the
        // arrow reset.
        dropDownPopup.setTouchable(true);
        dropDownPopup.setOutsideTouchable(true);
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0xC6C2C2);
        dropDownPopup.setBackgroundDrawable(dw);
        // 控制菜单弹出框的消失
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                // Runs on every dismissal (a pick, a delete, an outside tap or the toggle) and
                // sets the collapsed arrow icon for the current style.
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    /**
     * Sends a form with the username, the Base64 password, the black box and encode 1. Success
     * saves the user and leaves; results with other codes show an error or just re-enable the
     * form, and a network failure only re-enables it.
     */
    public final void requestLogin(final String username, final String password, String blackBox) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("username", username);
        // Flag 0 is Base64.DEFAULT, applied to the platform-default-charset bytes; DEFAULT wraps
        // long output and ends with a newline. For example, "abc" becomes "YWJj" followed by a
        // newline.
        String s = Base64.encodeToString(password.getBytes(), 0);
        requestMap.put("password", s);
        requestMap.put("black_box", blackBox);
        requestMap.put("encode", 1);
        ApiClient.getInstance().create(ThirdLoginRequest.class).postForm(requestMap).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // This flag is written at once, before the one-second delay that follows.
                KeyValueStore.getInstance().putBoolean("is_logined", true);
                // Both result handlers wait 1000 ms, posted on the button's view, so they run on
                // the main thread; by then the fragment may be detached, which goToMain's isAdded
                // check handles.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserDataEntity data = entity.getData();
                            // The user data is saved first, so the UserManager check just below
                            // sees the new session; user caches and the system cookie are then
                            // cleared.
                            UserDataUtil.saveUserData(context, data, "password");
                            StatisticsTracker.getInstance().setUserId(data.getUser_id() + "");
                            AppConfig.getInstance().clearUserCache();
                            SystemCookieUtil.removeCookie();
                            // When a session is active, an IM login is tried. Its success and
                            // failure callbacks store the same login info and both go to the main
                            // screen, so an IM failure does not block entry.
                            if (UserManager.getInstance().isLogin()) {
                                AccountUtil.loginIm(new AccountUtil.LoginCallback() {

                                    @Override
                                    public void onFailure(String errorMsg) {
                                        AccountUtil.saveLoginInfo(data, password);
                                        AccountUtil.saveLoginType(null, data.getUser_id());
                                        AccountUtil.saveUserInfo(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loadingDialog.dismiss();
                                        goToMain();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtil.saveLoginType(null, data.getUser_id());
                                        AccountUtil.saveLoginInfo(data, password);
                                        AccountUtil.saveUserInfo(data);

                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loadingDialog.dismiss();
                                        goToMain();
                                    }


                                    @Override
                                    public void onStart() {

                                    }
                                });
                            } else {
                                // Without an active session, the same info is stored and the
                                // screen exits without the IM step.
                                AccountUtil.saveLoginInfo(data, password);
                                AccountUtil.saveLoginType(null, data.getUser_id());
                                AccountUtil.saveUserInfo(data);

                                LoginActivity.getImAccount(false, data.getUser_id());
                                loadingDialog.dismiss();
                                goToMain();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);

            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int what) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // For ret 4 or 5 the form is only re-enabled and the spinner closed,
                            // with no message from this code. Any other code shows the server
                            // text, as a Snackbar the first time and in the SMS-fallback dialog
                            // after that.
                            int ret = entity.getRet();
                            if (ret == 4) {
                                setInputsEnabled(true);
                                loadingDialog.dismiss();
                            } else if (ret == 5) {
                                setInputsEnabled(true);
                                loadingDialog.dismiss();
                            } else {
                                if (errorShown) {
                                    showLoginFailDialog(entity.getText());
                                } else {
                                    // Appending "" turns a null server text into the string "null"
                                    // rather than failing.
                                    Snackbar snackbar = Snackbar.make(btnLogin, entity.getText() + "", Snackbar.LENGTH_LONG);
                                    setSnackbarTextGravity(snackbar, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                    snackbar.show();
                                    errorShown = true;
                                }
                                setInputsEnabled(true);
                                loadingDialog.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            // On a transport failure the form is re-enabled and the spinner closed, with no
            // message shown.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int what) {
                setInputsEnabled(true);
                loadingDialog.dismiss();
                new StringBuilder().append("onFail:").append(what);
            }
        });
    }


    /**
     * The last parameter shadows the etUserName field; it carries the name that
     * requestThirdPartyLogin sends as "nickname".
     */
    public final void loginWithThirdParty(String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String etUserName) {
        requestThirdPartyLogin(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, etUserName);
    }

    /**
     * Enables or disables the fields, the register and forget links and the three social buttons
     * together. The login button is left out and stays governed by updateLoginButton's
     * clickability. Any exception is printed and ignored.
     */
    public final void setInputsEnabled(boolean isEnabled) {
        try {
            if (isEnabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centers the message by setting gravity on the Snackbar's internal text view, found by the
     * Material library's snackbar_text id.
     */
    public final void setSnackbarTextGravity(Snackbar snackbar, int gravity) {
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setGravity(gravity);
    }

    /**
     * When base settings are already loaded, setup runs at once. Otherwise the failure view is
     * prepared with goToMain as its action, the loading view is shown, and the settings callback
     * removes both and runs setup whether or not the request succeeded.
     */
    @Override
    public void loadData() {

        if (AppConfig.getInstance().isSettingsLoaded()) {
            initDataFromHandler();
        } else {

            loadingLayout.showFailed(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToMain();
                }
            }, 0);

            loadingLayout.showLoading(false);

            AppConfig.getInstance().requestBaseSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {

                    loadingLayout.dismissFailed();
                    loadingLayout.dismissLoading();
                    initDataFromHandler();
                }
            });
        }
    }

    /**
     * Besides choosing the layout, this is the only place loginStyle is stored, so the icon
     * choices in onClick and the dismiss listener depend on it having run.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        int layoutId;
        //0默认值，1为没有背景
        if ("1".equals(loginStyle)) {
            layoutId = R.layout.fragment_login_nobg;
        } else {
            layoutId = R.layout.fragment_login;
        }
        return layoutId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration in initDataFromHandler.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles web social-login results only when they are tagged "from_login". It shows the reused
     * success toast, then sends the platform, open id, union id and user name to the server.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openid = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String etUserName = event.getUsername();
            LogUtil.error("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openid + "; unionId: " + unionId + "; etUserName: " + etUserName);
            if (authToast == null) {
                authToast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
            }
            authToast.show();
            loginWithThirdParty(type, openid, unionId, etUserName);
        }
    }

    /**
     * Shows the error with a prompt to try SMS login. Cancel only closes it, while OK opens the
     * SMS activity without finishing the host; the listeners replace those set on earlier calls.
     */
    public final void showLoginFailDialog(String errorText) {
        if (loginFailDialog == null) {
            loginFailDialog = new RegistBindPhoneDialog(context);
        }
        loginFailDialog.showWithButtons("登录失败，尝试短信快捷登录\n" + errorText, "确定", "取消");

        loginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });

        loginFailDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginSmsActivity.class);
                startActivity(intent);
                loginFailDialog.dismiss();
            }
        });
    }

    public final void updateAccountHint() {

        // Account type 0 selects login_account_hint and any other value selects
        // login_account_no_phone_hint; the SMS link is made visible either way.
        int accountLoginType = AppConfig.getInstance().getAccountType();

        if (accountLoginType == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Gives a ConfirmDialog the deferred action. On confirm, "qq", "weibo" and "wechat" start the
     * matching social login, and any other key, such as "account", repeats the blocked check and
     * doLogin with the current field text. privacyAgreed is not set here, so later attempts ask
     * again.
     */
    public final void checkPrivacyAndLogin(String type) {
        new ConfirmDialog(context).setOnConfirmListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type.equals("qq")) {
                    ThirdPartyLoginUtil.loginByQq(context, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdPartyLoginUtil.loginByWeibo(context, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdPartyLoginUtil.loginByWechat(context, getActivity(), true);
                } else {
                    boolean invalid = AccountUtil.isAccountBlocked(context, etUserName.getText().toString().trim());
                    if (!invalid) {
                        setInputsEnabled(false);
                        doLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Locks the form, shows the social-login spinner if it is not already up, and posts the
     * platform, open id, union id and nickname. onAfter undoes the lock and spinner and cancels
     * authToast, which exists when the call came through onEvent; otherwise the cancel throws and
     * the exception is caught and printed.
     */
    public final void requestThirdPartyLogin(final String type, String openid, String unionId, final String username) {
        setInputsEnabled(false);
        if (loginProgressDialog != null && !loginProgressDialog.isShowing()) {
            loginProgressDialog.show();
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("thirdPartyType", type);
        map.put("openId", openid);
        map.put("unionId", unionId);
        map.put("nickname", username);

        ApiClient.getInstance().create(ThirdLoginRequest.class).post(map).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    setInputsEnabled(true);
                    if (loginProgressDialog != null && loginProgressDialog.isShowing()) {
                        loginProgressDialog.dismiss();
                    }
                    authToast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                try {
                    // Only ret 0 logs in. It clears caches, cookies, the forum list and the
                    // previous user info, saves the login type and the user, leaves through
                    // goToMain, and then posts LoginEvent on the bus.
                    if (entity.getRet() == 0) {
                        AppConfig.getInstance().clearUserCache();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().clearUserInfo();
                        UserDataEntity entity1 = entity.getData();
                        AccountUtil.saveLoginType(type, entity1.getUser_id());
                        ViewHistoryDao.getInstance().saveUser(entity1);
                        goToMain();
                        LoginEvent event = new LoginEvent();
                        MyApplication.getBus().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int what) {
                new StringBuilder().append("onOtherRet:").append(what);
                // Code 1008 sends the user on to finish registration. Bind-phone mode 1 opens the
                // bind-phone screen, and any other mode opens the fill-info screen tagged comeType
                // "phone". Both get the open id, platform, union id and the server's nickname,
                // after a toast with the server text; other codes get no handling here beyond
                // onAfter.
                if (entity.getRet() == 1008) {
                    String nickname = entity.getData().getNickname();
                    Intent intent;
                    if (AppConfig.getInstance().getBindPhoneMode() == 1) {
                        intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openid);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", nickname);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(context, entity.getText() + "", Toast.LENGTH_SHORT).show();
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int what) {
                new StringBuilder().append("onFail:").append(what);
            }
        });
    }
}
