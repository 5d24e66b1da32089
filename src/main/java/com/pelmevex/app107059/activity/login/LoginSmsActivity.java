/*
 * Runs a login screen that signs the user in with a phone number and an SMS code, with an optional
 * image captcha and an optional country prefix. init picks a layout from the login style in
 * config, binds the views, wires the listeners and asks AppConfig for the base setting. The answer
 * arrives in onBaseSettingReceived, which sets up the country row and asks the server whether the
 * captcha is on. Sending a code runs sendSmsCode, then verifySmsCode, then a 90-second countdown.
 * Logging in runs submitLogin, then loginBySms, which saves the user and closes the activity
 * stack. imgVerifyState, sessKey and countDownTimer are fields shared by these paths and change
 * what the buttons allow.
 */
package com.pelmevex.app107059.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.entity.login.CountryDetailEntity;
import com.pelmevex.app107059.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app107059.util.AccountUtil;
import com.pelmevex.app107059.util.EventBusHelper;
import com.pelmevex.app107059.util.GlideImageLoader;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.util.PhoneUtil;
import com.pelmevex.app107059.util.ThirdLoginHelper;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.WarningView;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.UserDataUtil;
import com.qianfanyun.base.util.RegisterUtil;
import com.qianfanyun.base.util.ValidatorUtil;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import config.AppConfig;

import config.BaseSettingListener;

import retrofit2.Call;

import network.ApiClient;

import dialog.DialogUtil;

import callback.ApiCallback;

import api.ThirdLoginRequest;

import statistics.StatisticsTracker;

import account.UserManager;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.giv_bg)
    ImageView givBg;//登录背景
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.warningview)
    WarningView warningView;

    public ThirdLoginHelper presenter;
    /**
     * Stays 0 until a captcha response sets it from getOpen(). While it is 1,
     * updateLoginButtonState also needs text in et_check, and sendSmsCode sends that text as the
     * image code.
     */
    public int imgVerifyState = 0; //是否开启图片验证 0:关闭 1:开启
    /**
     * Empty until the first captcha response stores the server's key. It is then sent with every
     * SMS request and every captcha refresh.
     */
    public String sessKey = "";
    public Activity activity;
    public Context context;
    /**
     * Non-null only while a countdown is running. updateGetCodeButton returns at once while it is
     * set, so typing cannot restyle or re-enable the get-code button mid-countdown.
     */
    public CountDownTimer countDownTimer;//倒计时 timer
    public ProgressDialog loginDialog;
    public ProgressDialog sendingDialog;//正在发送
    /**
     * startCountDown multiplies this by 1000, giving 90000 ms. The first label shown in
     * updateGetCodeButton is a fixed "90秒后重获" string, so a change here needs that text changed as
     * well.
     */
    public final static int COUNTDOWN_SECONDS = 90;//倒计时总时长   1s*90
    /**
     * Replaced by the config style in init when one exists. "1" selects the layout without a
     * background and its divider views. Any other value uses the default layout with white-tinted
     * icons.
     */
    public String loginStyle = "2";//是否是“无集团背景扩展型”页面 1:登录页无背景图 默认 2:有
    /**
     * Looked up only when loginStyle is "1" and null otherwise. The focus listeners that recolour
     * them are attached only under that same condition.
     */
    public View phoneDivider, codeDivider, smsDivider;   //手机号码-验证码-短信验证码下方分割线
    /**
     * Read from the "canStPrivacy" extra, which defaults to true when absent. When true and
     * privacyAgreed is false, submitLogin asks for confirmation before logging in.
     */
    public boolean privacyRequired = false; //隐私协议
    public boolean privacyAgreed = false; //用户是否同意隐私协议
    /**
     * READY and RESEND both make the get-code button clickable with the same label and differ only
     * in text colour. COUNTDOWN disables the button and starts the timer.
     */
    public final static int STATE_READY = 1;           // 状态：准备发送
    public final static int STATE_RESEND = 2;          // 状态：重新发送
    public final static int STATE_COUNTDOWN = 3;       // 状态：倒计时中......

    @Override
    public void setAppTheme() {
        // Acts only when the config marks the login status bar as white. Style "1" gets dark
        // status-bar icons and every other style gets light ones.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            String loginStyle = LoginActivity.getLoginStyle(this);
            if ("1".equals(loginStyle)) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Any exception along the config chain, such as a null base setting, is logged and falls
        // back to the default layout. This way setContentView always runs before ButterKnife.bind.
        try {
            Login loginBean = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (loginBean != null) {
                // A null style in config keeps the default "2".
                loginStyle = loginBean.getStyle() != null ? loginBean.getStyle() : loginStyle;
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneDivider = findViewById(R.id.v_edit_num);
                    codeDivider = findViewById(R.id.v_edit_codeIv);
                    smsDivider = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        // Binding must come after setContentView, because the bound views belong to whichever
        // layout was chosen above.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, and required for onEvent to receive country
        // selections.
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        context = this;
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Style "1" uses the plain unchecked icon. Other styles tint it white, matching the
        // tinting used when the checkbox is toggled in onClick.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);

        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        // A non-empty "phone" extra prefills the field. The text watchers are only added later in
        // setListener, so the prefill does not trigger them. initProgressDialogs then leaves the
        // login button unclickable and the get-code button in READY until the user edits a field.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtil.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy", true);
            if (privacyRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        // Listeners are attached before initProgressDialogs so that its STATE_READY call styles a
        // button that is already wired.
        setListener();
        initProgressDialogs();
        // This loading view stays up until the captcha request finishes in onAfter. If the base
        // setting fails, onBaseSettingReceived shows a failure view instead.
        mLoadingView.showLoading(false);
        GlideImageLoader.loadLoginBackground(givBg);
        // Asynchronous; the result comes back through onBaseSettingReceived, which needs the
        // country flags loaded by this request.
        AppConfig.getInstance().requestBaseSetting(this);

    }

    //更新国家视图
    public final void updateCountryView() {
        //国家id
        if (AppConfig.getInstance().getOpenCountry() == 1) {
            // Country mode: shows the picker with the config's default country and prefix, and
            // pushes the login button down 25dp and the title down 35dp. Runs only after the base
            // setting has loaded.
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getDefaultCountry());
            tv_phone.setText(AppConfig.getInstance().getDefaultMobilePrefix());
            rl_country.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(this, 25f), 0, 0);
            btn_login.setLayoutParams(layoutParams);
            // With country selection on, the maximum phone length depends on the default prefix. A
            // country chosen later through onEvent changes the prefix text and this filter.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(PhoneUtil.getPhoneLength(AppConfig.getInstance().getDefaultMobilePrefix()))};
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            titleParams.setMargins(0, DensityUtil.dp2px(this, 35f), 0, 0);
            tvTitle.setLayoutParams(titleParams);
        } else {
            rl_country.setVisibility(View.GONE);
            // Without country selection, style "1" reuses the prefix slot as a "手机号" label. Other
            // styles hide it.
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            // Without country selection the number is capped at 11 characters, and validation uses
            // PhoneUtil.DEFAULT_PREFIX.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    @Override
    @OnClick({R.id.iv_select_privacy_login, R.id.tv_password_login, R.id.tv_regist_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // Flips privacyAgreed and swaps the checkbox icon. The icon is plain for style "1"
                // and white-tinted otherwise, as in init.
                if (!privacyAgreed) {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.tv_password_login:
                // Switches to password login, passing on the caller's "fill_account" flag (default
                // true), then finishes this screen.
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_regist_login:
            // Both register entries open registration without prefilling the phone. Only the ret
            // 709 path in verifySmsCode passes true.
            case R.id.tv_regist:
                goToRegister(false);
                break;
            case R.id.tv_forget:
                RegisterUtil.startForgetPassword(this);
                break;
            case R.id.tv_get_message:
                // Quick checks for an empty phone and, with the captcha on, an empty image code.
                // sendSmsCode then repeats the image check and adds phone validation.
                if (StringUtil.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imgVerifyState == 1) {
                    if (StringUtil.isEmpty(et_check.getText().toString())) {
                        Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                sendSmsCode();
                break;

            case R.id.btn_login:
                //点击登录
                submitLogin();
                break;
            case R.id.rl_country:
                // The choice does not come back as an activity result. It arrives as a
                // CountryDetailEntity on the app bus, handled by onEvent.
                Intent countryIntent = new Intent(this, SelectCountryActivity.class);
                startActivity(countryIntent);
                break;
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, unlike finishActivity, which sets 1001.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with EventBusHelper lets finishAll close this screen after a login.
        // onDestroy removes it again.
        EventBusHelper.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Guarded because presenter may be null; a ThirdLoginHelper assigned to it is cancelled
        // when the screen is destroyed.
        if (presenter != null) {
            presenter.cancel();
        }
        EventBusHelper.getInstance().removeActivity(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.cancel();
        }
    }

    public void onEvent(CountryDetailEntity info) {
        // Shows the chosen country and prefix and resets the length cap. For example, a prefix for
        // which PhoneUtil.getPhoneLength returns 10 caps new input at 10 characters. An
        // InputFilter does not shorten text that is already in the field.
        if (info != null) {
            tv_country.setText(info.getCountry());
            String mobile_prefix = info.getMobile_prefix();
            tv_phone.setText(mobile_prefix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtil.getPhoneLength(mobile_prefix))});
        }
    }

    /**
     * 设置监听
     */
    public final void setListener() {
        // Every view listed here dispatches to onClick in this class.
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Only shows a toast; the non-numeric text stays in the field, and sendSmsCode or
                // submitLogin rejects it later through PhoneUtil.isPhoneValid.
                if (!ValidatorUtil.isNumeric(s.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty phone text gives the RESEND styling and empty text gives READY. Both
                // are ignored during a countdown. The login button is re-evaluated after either
                // one.
                if (!StringUtil.isEmpty(s.toString())) {
                    updateGetCodeButton(STATE_RESEND);
                } else {
                    updateGetCodeButton(STATE_READY);
                }
                updateLoginButtonState();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A captcha edit restyles the get-code button from the phone field's contents. It
                // also re-checks the login button, because the captcha may be required.
                if (!StringUtil.isEmpty(et_phone.getText().toString())) {
                    updateGetCodeButton(STATE_RESEND);
                } else {
                    updateGetCodeButton(STATE_READY);
                }
                updateLoginButtonState();
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in the SMS field can only change whether login is clickable.
                updateLoginButtonState();
            }
        });
        // Divider recolouring on focus exists only in style "1", since the divider views are null
        // in the other layout.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    public final void updateGetCodeButton(int state) {
        // This early return protects the running countdown label. onFinish clears the timer before
        // calling back with RESEND, so that call goes through.
        if (this.countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_READY:
                this.tv_get_message.setClickable(true);
                if (loginStyle.equals("1")) {
                    this.tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                } else {
                    this.tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));//修改字体颜色
                }

                this.tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_RESEND:
                this.tv_get_message.setClickable(true);
                this.tv_get_message.setTextColor(Color.parseColor("#507daf"));//修改字体颜色
                this.tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_COUNTDOWN:
                this.tv_get_message.setClickable(false);
                if (loginStyle.equals("1")) {
                    this.tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));//修改字体颜色
                } else {
                    this.tv_get_message.setTextColor(Color.WHITE);//修改字体颜色
                }
                // The first label is set here. startCountDown then assigns countDownTimer, which
                // blocks further state changes until the countdown ends.
                this.tv_get_message.setText("90秒后重获");
                this.startCountDown();
                break;
        }
    }

    public final void startCountDown() {
        // 90 × 1000 = 90000 ms total with 1000 ms ticks. onTick shows whole seconds through
        // integer division, so 89400 ms left shows "89秒后重获".
        this.countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared first; otherwise updateGetCodeButton would return early and
                // leave the button disabled showing its last tick.
                countDownTimer = null;
                updateGetCodeButton(STATE_RESEND);
            }
        };
        this.countDownTimer.start();
    }

    /**
     * Only toggles clickable, never enabled, so the button's look is left alone. For example, with
     * phone "123", SMS "4567" and an empty captcha, login is clickable when imgVerifyState is 0
     * and not when it is 1.
     */
    public final void updateLoginButtonState() {
        String phone = "" + et_phone.getText().toString();
        String verify = "" + et_check.getText().toString();
        String sms = "" + et_check_sms.getText().toString();
        if (imgVerifyState == 0) {
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(sms)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        } else {
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(sms) || StringUtil.isEmpty(verify)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        }
    }

    public final void initProgressDialogs() {
        // Login starts unclickable until the text watchers find the required fields filled.
        btn_login.setClickable(false);
        // sendingDialog is shown in sendSmsCode and dismissed in verifySmsCode's onAfter.
        // loginDialog is shown before loginBySms and dismissed on failure or at the end of a
        // successful login.
        this.sendingDialog = DialogUtil.createProgressDialog(this);
        this.sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.sendingDialog.setMessage(getString(R.string.sending));
        this.loginDialog = DialogUtil.createProgressDialog(this);
        this.loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loginDialog.setMessage("正在登录");
        updateGetCodeButton(STATE_READY);
    }

    public final void submitLogin() {
        String phone;
        String national_identification_code = "";
        //开启国家选项时拼接国家代码
        if (AppConfig.getInstance().getOpenCountry() == 1) {
            //国家代码
            national_identification_code = tv_phone.getText().toString().trim();
            //手机号码
            phone = (national_identification_code + " " + et_phone.getText().toString().trim());
        } else {
            //手机号码
            phone = et_phone.getText().toString().trim();
        }
        //1:后台开启了国家选项
        if (AppConfig.getInstance().getOpenCountry() == 1) {
            // Checks run in a fixed order: number validity for the current prefix, non-empty
            // phone, non-empty code, login interception, then privacy. The first check that fails
            // shows a warning or stops, and the rest do not run.
            if (!PhoneUtil.isPhoneValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                String mobile_num_no_full = getResources().getString(R.string.mobile_num_no_full);
                warningView.showWarning(mobile_num_no_full);
                return;
            }
        } else {
            if (!PhoneUtil.isPhoneValid(PhoneUtil.DEFAULT_PREFIX, et_phone.getText().toString())) {
                String mobile_num_no_full = getResources().getString(R.string.mobile_num_no_full);
                warningView.showWarning(mobile_num_no_full);
                return;
            }
        }
        // 手机验证码
        String code = et_check_sms.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // Receives the full phone string, including any prefix. When it returns true, submitLogin
        // stops without showing a dialog or disabling inputs.
        if (AccountUtil.isLoginIntercepted(context, phone)) {
            return;
        }
        if (privacyRequired && !privacyAgreed) {
            // Phone, code and prefix are captured in locals at click time for the dialog callback,
            // while the country name is read from tv_country only when the user confirms. Login
            // starts only on confirmation.
            String tempCode = code;
            String tempPhone = phone;
            final String intelCode = national_identification_code;
            new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabled(false);
                    loginDialog.show();
                    String country = tv_country.getText().toString();
                    loginBySms(tempPhone, tempCode, intelCode, country);
                    return null;
                }
            });
        } else {
            setInputsEnabled(false);
            loginDialog.show();
            String country = tv_country.getText().toString();
            loginBySms(phone, code, national_identification_code, country);
        }
    }

    public final void loginBySms(final String phone, String code, final String intelCode, final String country) {
        // Only phone and verifyCode go to the server. intelCode and country are written onto the
        // returned user afterwards.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        ApiClient.getInstance().create(ThirdLoginRequest.class).loginBySms(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
                // A non-zero ret and a network failure both re-enable the inputs and hide the
                // dialog so the user can try again.
                loginDialog.dismiss();
                setInputsEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int id) {
                setInputsEnabled(true);
                loginDialog.dismiss();
            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> baseEntity) {
                // Only ret 0 goes on. The rest runs 1000 ms later on the main thread through a
                // post on btn_login, and loginDialog stays visible during that wait.
                if (baseEntity.getRet() == 0) {
                    btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final UserDataEntity data = baseEntity.getData();
                            // Country mode stores the country name and prefix on the user;
                            // otherwise both are set to empty strings.
                            if (AppConfig.getInstance().getOpenCountry() == 1) {
                                data.setCountry("" + country);
                                data.setIntelcode("" + intelCode);
                            } else {
                                data.setCountry("");
                                data.setIntelcode("");
                            }
                            // The user is saved with the "phone" login type before the statistics
                            // id is set or any existing session is logged out.
                            UserDataUtil.saveUser(context, data, "phone");
                            StatisticsTracker.getInstance().setUserId("" + data.getUser_id());
                            // An existing session is logged out first. Logout success and failure
                            // then run the same finishing steps, with only saveAccount and
                            // trackLogin in swapped order, so login goes on even if logout fails.
                            if (UserManager.getInstance().isLoggedIn()) {
                                AccountUtil.logout(new AccountUtil.LoginCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtil.trackLogin("SMS", data.getUser_id());
                                        AccountUtil.saveAccount(data, phone);
                                        AccountUtil.handleLoginSuccess(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        // finishAll closes every activity registered with
                                        // EventBusHelper. finishActivity then opens the main tabs
                                        // if this was the last activity, sets the result and
                                        // finishes.
                                        EventBusHelper.getInstance().finishAll();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        AccountUtil.saveAccount(data, phone);
                                        AccountUtil.trackLogin("SMS", data.getUser_id());
                                        AccountUtil.handleLoginSuccess(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        EventBusHelper.getInstance().finishAll();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }
                                });
                            } else {
                                AccountUtil.saveAccount(data, phone);
                                AccountUtil.trackLogin("SMS", data.getUser_id());
                                AccountUtil.handleLoginSuccess(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                EventBusHelper.getInstance().finishAll();
                                finishActivity();
                                loginDialog.dismiss();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 是否设置输入控件可用
     */
    public final void setInputsEnabled(boolean enabled) {
        // Toggles the phone and captcha fields and the register and forgot-password links. The SMS
        // field and the login button keep their state, and any exception is only logged.
        try {
            if (enabled) {
                this.et_phone.setEnabled(true);
                this.tv_regist.setEnabled(true);
                this.tv_forget.setEnabled(true);
                this.et_check.setEnabled(true);
            } else {
                this.et_phone.setEnabled(false);
                this.et_check.setEnabled(false);
                this.tv_regist.setEnabled(false);
                this.tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求发送短信验证码
     */
    public final void verifySmsCode(final String phone, String code) {
        // Sends the phone (prefixed in country mode), the image code (empty when the captcha is
        // off), the fixed type 2 and the current sessKey.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", 2);
        params.put("sessKey", sessKey); //图片验证码sesskey
        ApiClient.getInstance().create(ThirdLoginRequest.class).requestSmsCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
                // Return code 709 opens registration with the typed phone prefilled. Any other
                // non-zero code fetches a new captcha when captchas are on and clears et_check, so
                // the old image code cannot be reused.
                if (ret == 709) {
                    goToRegister(true);
                } else {
                    if (imgVerifyState == 1) {
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {
            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only ret 0 starts the 90-second countdown. The catch handles only
                    // Resources.NotFoundException.
                    if (baseEntity.getRet() == 0) {
                        updateGetCodeButton(STATE_COUNTDOWN);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // The sending dialog is dismissed here in onAfter rather than in each outcome
                // callback, and the isShowing check keeps the dismiss guarded.
                if (sendingDialog != null && sendingDialog.isShowing()) {
                    sendingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 发送短信验证码
     */
    public final void sendSmsCode() {
        // imgCode stays empty unless the captcha is on, and verifySmsCode sends it in that form.
        String imgCode = "";
        String phone;
        //国家代码
        String national_identification_code;
        //开启国家选项时拼接国家代码
        if (AppConfig.getInstance().getOpenCountry() == 1) {
            //国家代码
            national_identification_code = tv_phone.getText().toString().trim();
            phone = national_identification_code + " " + et_phone.getText().toString().trim();
            // Validates against the displayed prefix in country mode and against
            // PhoneUtil.DEFAULT_PREFIX otherwise. The same rule is used in submitLogin.
            if (!PhoneUtil.isPhoneValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                String mobile_num_no_full = getResources().getString(R.string.mobile_num_no_full);
                warningView.showWarning(mobile_num_no_full);
                return;
            }
        } else {
            //手机号码
            phone = et_phone.getText().toString().trim();
            if (!PhoneUtil.isPhoneValid(PhoneUtil.DEFAULT_PREFIX, et_phone.getText().toString())) {
                String mobile_num_no_full = getResources().getString(R.string.mobile_num_no_full);
                warningView.showWarning(mobile_num_no_full);
                return;
            }

        }
        if (imgVerifyState == 1) {
            imgCode = et_check.getText().toString();
            if (StringUtil.isEmpty(imgCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        this.sendingDialog.show();
        // Clearing the SMS field fires its watcher, so login becomes unclickable until the new
        // code is typed.
        this.et_check_sms.setText("");
        verifySmsCode(phone, imgCode);
    }

    //跳转到注册界面
    public final void goToRegister(boolean isShowSms) {
        // With register type 1 or 2, the one-click screen opens when RegisterUtil allows it and
        // phone verification opens otherwise; isShowSms passes the typed phone along. Any other
        // type opens RegistUserInfoActivity with the privacy checkbox required.
        if (AppConfig.getInstance().getRegisterType() == 1 || AppConfig.getInstance().getRegisterType() == 2) {
            Intent intent;
            if (RegisterUtil.canOneClickRegister(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (isShowSms) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * 开启图片验证
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        // Called with an empty key after the base setting loads, with the current sessKey after a
        // failed SMS request, and whenever the captcha image is tapped.
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(ThirdLoginRequest.class).getImageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int id) {

            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    // sessKey and imgVerifyState are set before the captcha is drawn, so an
                    // exception while decoding still leaves both updated.
                    LoginSmsActivity.this.sessKey = baseEntity.getData().getSessKey();
                    imgVerifyState = baseEntity.getData().getOpen();
                    if (imgVerifyState == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        //更新图片验证码
                        String img = baseEntity.getData().getCaptcha();
                        // Strips a JPEG data-URI prefix so only raw Base64 reaches Base64.decode.
                        // When the prefix is absent, replace changes nothing.
                        img = img.replace("data:image/jpeg;base64,", "");
                        byte[] bytes = Base64.decode(img, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        //点击刷新网络验证码
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE); //根据后台配置的验证码是否开启 处理展示逻辑
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Hides the loading view that init showed.
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * 监听baseSetting获取数据的情况,如果base获取失败,显示失败页面,再次请求base,否则加载数据，显示主页面
     */
    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // Success sets up the country row, then checks the captcha with an empty key. Failure
        // shows a retry view whose tap requests the base setting again and comes back here.
        if (isSuccess) {
            updateCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }

    public final void finishActivity() {
        // When no other activity is left, MainTabActivity is started before this one finishes, and
        // result 1001 is set before finishing.
        if (ActivityJumper.isLastActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }
}
