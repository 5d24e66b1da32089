/*
 * Screen where a user arriving from a third-party login binds a phone number. Once the base
 * settings are loaded, it asks the server whether an image code is needed. That reply sets sessKey
 * and openImageVerify, which show or hide the captcha row and choose how the SMS code is
 * requested. The request goes through checkPhone with a PhoneCheckCallback, whose success starts a
 * 90-second countdown on the get-code button. The next button validates the number, asks for
 * privacy consent if it has not been given, and calls bindPhone, which on success starts
 * ThirdLoginFillUserInfoActivity with every third-party extra.
 */
package com.pelmevex.app107059.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.login.CountryDetailEntity;
import com.pelmevex.app107059.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app107059.util.PhoneUtil;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.util.EventBusHelper;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.WarningView;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app107059.wedgit.RegistBindPhoneDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.NumberUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtil;

import api.ThirdLoginRequest;
import callback.ApiCallback;

import dialog.DialogUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import commonapi.ImCore;

import config.AppConfig;
import config.BaseSettingListener;

import event.ImageCodeRefreshEvent;

import network.ApiClient;

import prefs.PrefsUtil;

import retrofit2.Call;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used both as the "comeType" value and as the extra key that carries the bound phone number.
     */
    public static final String KEY_PHONE = "phone";
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    /**
     * Public so PhoneCheckCallback and ConfirmDialogListener can show, wire and dismiss it.
     */
    public RegistBindPhoneDialog confirmDialog;
    public static final int PHONE_LENGTH = 11;
    /**
     * Length of the resend lockout; startCountDown turns it into 90 000 ms with one tick per 1000
     * ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * States passed to updateGetMessageState; IDLE and READY render the same clickable button, and
     * only COUNTDOWN disables it and starts the timer.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_COUNTDOWN = 3;
    /**
     * Non-null while a countdown runs. updateGetMessageState drops every state change while it is
     * set, and onFinish resets it to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * Taken from each captcha reply. With 1, the get-code click requires etCheck to be filled;
     * with 0, the code is requested without it. Any other value makes that click send nothing.
     */
    public int openImageVerify = 0;// 0：不开启；1：开启
    /**
     * Shown just before checkPhone and dismissed by PhoneCheckCallback.onAfter.
     */
    public ProgressDialog sendSmsDialog;
    /**
     * Shown for the duration of bindPhone and dismissed in its onAfter.
     */
    public ProgressDialog requestDialog;
    /**
     * The third-party login fields below are read from intent extras in init and forwarded to
     * BindAccountActivity and ThirdLoginFillUserInfoActivity.
     */
    public String unionId;
    public String openId;
    public String loginType;
    public String nickname;
    public String username;
    public String userIcon;
    public String gender;
    /**
     * Toggled by the privacy icon. While false, submitPhoneBind asks through a ConfirmDialog
     * before binding.
     */
    public boolean privacyAgreed = false;

    /**
     * Session key from the latest captcha reply, sent with checkPhone and with every captcha
     * refresh. It is null until the first reply, and the first fetch sends "" instead.
     */
    public String sessKey;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the EventBusHelper unregister call in onDestroy. The MyApplication bus is
        // registered separately in init.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // CountDownTimer keeps ticking until it is cancelled, so without this its callbacks would
        // keep writing to tvGetMessage after the screen is gone.
        if (null != countDownTimer)
            countDownTimer.cancel();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        // Binding must come before initView, which uses the bound views at once; it also installs
        // the @OnClick handlers.
        ButterKnife.bind(ThirdLoginBindPhoneActivity.this);
        // Registers only if not already registered, so running init again does not register twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        unionId = getIntent().getStringExtra("third_login_unionId");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\nthird_login_gender===>" + gender);
        // With settings loaded, the captcha check starts at once. Otherwise a loading view covers
        // the screen, and the flow starts when the load callback returns, whether or not it
        // succeeded, since the success flag is ignored.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            initVerifyFlow();
        } else {
            mLoadingView.showLoadingView(true);
            AppConfig.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    initVerifyFlow();
                }
            });
        }
        // The login tip is fetched independently of the settings load and the captcha check.
        getTip(this);
    }

    /**
     * Enables the next button only when both the phone field and the SMS code field are non-empty.
     * The captcha text is read into code but then discarded at the reset, so only etChecksms
     * counts. Both openImageVerify branches apply the same rule. Example: phone "13800000000",
     * empty SMS code and captcha "ab12" leave the button unclickable.
     */
    public final void updateNextButton() {
        String phone = "";
        String code = "";
        phone += etPhone.getText().toString();
        code += etCheck.getText().toString();
        code = "";
        code += etChecksms.getText().toString();
        if (openImageVerify == 0) {
            if (!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(code)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(code)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    /**
     * Sets the starting state: privacy unchecked, next disabled, and the captcha row hidden until
     * a reply with open == 1 shows it. It also creates the dialogs, puts the get-code button in
     * IDLE, applies the prefix and length filter, and wires the field watchers and divider
     * highlights.
     */
    public final void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        confirmDialog = new RegistBindPhoneDialog(mContext);
        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);
        sendSmsDialog = DialogUtil.createProgressDialog(mContext);
        sendSmsDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendSmsDialog.setMessage(getString(R.string.sending));
        requestDialog = DialogUtil.createProgressDialog(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");
        // countDownTimer is still null here, so this state takes effect.
        updateGetMessageState(STATE_IDLE);
        initCountryView();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns: the non-digit text is kept, and the toast appears again on each
                // change while the text contains a non-digit.
                if (!NumberUtil.isDigitsOnly(s.toString())) {
                    Toast toast = Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches map non-empty text to READY and empty text to IDLE. Since those
                // states render the same, the get-code button stays clickable either way unless a
                // countdown is running.
                if (openImageVerify == 0) {
                    if (!StringUtil.isEmpty(s.toString())) {
                        updateGetMessageState(STATE_READY);
                    } else {
                        updateGetMessageState(STATE_IDLE);
                    }
                } else {
                    if (!StringUtil.isEmpty(s.toString())) {
                        updateGetMessageState(STATE_READY);
                    } else {
                        updateGetMessageState(STATE_IDLE);
                    }
                }
                // Re-evaluated after every phone edit, because the next button depends on the
                // phone field too.
                updateNextButton();
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Falls back to IDLE only when the phone field is empty and the captcha is on;
                // every other edit of the image code sets READY.
                if (StringUtil.isEmpty(etPhone.getText().toString()) && openImageVerify != 0) {
                    updateGetMessageState(STATE_IDLE);
                } else {
                    updateGetMessageState(STATE_READY);
                }
                updateNextButton();
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS code is the second input the next button depends on.
                updateNextButton();
            }
        });
        // Each field colours its own divider with the selected colour while focused and the
        // unselected colour otherwise.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Reached through the ButterKnife bindings and also as the listener set directly on rl_finish
     * and tv_country_name; either way the view id picks the branch.
     */
    @OnClick({R.id.rl_finish, R.id.tv_get_message, R.id.btn_next, R.id.tv_bind_account, R.id.tv_service, R.id.tv_country_name, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account:
                // Forwards the same third-party extras as bindPhone, except the user icon.
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_get_message:
                // A phone number is required first. With the captcha on, the image code is also
                // required before requestSmsCodeWithImage; with it off, requestSmsCode sends
                // without one.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (openImageVerify == 1) {//开启
                    if (StringUtil.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        requestSmsCodeWithImage();
                    }
                } else if (openImageVerify == 0) {//不开启
                    requestSmsCode();
                }
                break;
            case R.id.btn_next:
                submitPhoneBind();
                break;
            case R.id.tv_service:
                PageNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_country_name:
                startActivity(new Intent(ThirdLoginBindPhoneActivity.this, SelectCountryActivity.class));
                break;
            case R.id.iv_select_privacy_login:
                // Flips consent and swaps the icon to match; nothing else reads the icon.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
        }
    }

    /**
     * Builds the phone as prefix, a space and the number in country mode: prefix "86" and
     * "13800000000" give "86 13800000000"; otherwise it is the bare number. Whatever is in the SMS
     * field goes as the code, and fromSmsCode is true, so a failure does not refresh the captcha.
     */
    public final void requestSmsCode() {
        String phone = "";
        if (AppConfig.getInstance().getCountryMode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String code = etChecksms.getText().toString();
        sendSmsDialog.show();
        checkPhone(phone, code, true);
    }

    /**
     * Builds the phone the same way as requestSmsCode but sends the image code. It clears any old
     * SMS code, and passes fromSmsCode false so any non-zero result other than 705 fetches a new
     * captcha.
     */
    public final void requestSmsCodeWithImage() {
        String phone = "";
        if (AppConfig.getInstance().getCountryMode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String code = etCheck.getText().toString();
        // Repeats the check made in onClick, but reports through the warning view instead of a
        // toast.
        if (StringUtil.isEmpty(code)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }
        etChecksms.setText("");
        sendSmsDialog.show();
        checkPhone(phone, code, false);
    }

    /**
     * The request carries the phone, the code, a type of 0 and the current sessKey. The reply is
     * handled by PhoneCheckCallback, which keeps fromSmsCode so it knows whether to refresh the
     * captcha.
     */
    public final void checkPhone(String phone, String code, final boolean fromSmsCode) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("code", code);
        paramMap.put("type", 0);
        paramMap.put("sessKey", sessKey);
        ApiClient.getInstance().getService(ThirdLoginRequest.class).withParams(paramMap).enqueue(new PhoneCheckCallback(this, fromSmsCode));
    }

    /**
     * Checks run in order: number validity against the shown prefix (or PhoneUtil.DEFAULT_PREFIX
     * outside country mode), then the phone and SMS code for emptiness, then consent. The first
     * failure shows a warning and stops. The phone passed on keeps the prefix-and-space form in
     * country mode.
     */
    public final void submitPhoneBind() {
        String phone = "";
        String code = "";
        if (AppConfig.getInstance().getCountryMode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        code = etChecksms.getText().toString();
        if (AppConfig.getInstance().getCountryMode() == 1) {
            if (!PhoneUtil.isValidPhone(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtil.isValidPhone(PhoneUtil.DEFAULT_PREFIX, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        if (StringUtil.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtil.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        if (!privacyAgreed) {
            // Ask for privacy consent first, then bind
            final String finalPhone = phone;
            final String finalCode = code;
            // bindPhone runs only from the dialog's action. privacyAgreed is not set on this path,
            // so the dialog appears again on the next submit.
            new ConfirmDialog(mContext).showWithAction(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    bindPhone(finalPhone, finalCode);
                    return null;
                }
            });
            return;
        }
        bindPhone(phone, code);
    }

    public final void updateGetMessageState(int state) {
        // While a countdown runs, every call returns here, so text watchers cannot re-enable the
        // button mid-count, and a second STATE_COUNTDOWN cannot start a second timer.
        if (null != countDownTimer)
            return;
        switch (state) {
            case STATE_IDLE:
                tvGetMessage.setClickable(true);
                // "#507daf" and "#507DAF" parse to the same colour, so only clickability and text
                // differ between states.
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_READY:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTDOWN:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                // Shows the full 90 seconds right away, before the timer's first tick.
                tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                startCountDown();
                break;
        }
    }

    public final void startCountDown() {
        // Runs 90 000 ms with a tick every 1000 ms; each tick shows the remaining whole seconds,
        // so 45 500 ms left shows "45".
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared before the call below; otherwise the guard in
                // updateGetMessageState would drop READY and leave the button disabled.
                countDownTimer = null;
                updateGetMessageState(STATE_READY);
            }
        };
        countDownTimer.start();
    }

    /**
     * Applies a picked country: its name, its mobile prefix as the label, and a new length limit
     * derived from that prefix, which replaces the previous filter.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tvCountryName.setText(entity.getCountry());
            String mobilePrefix = entity.getMobile_prefix();
            tvPhone.setText(mobilePrefix);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtil.getPhoneLength(mobilePrefix))});
        }
    }

    /**
     * A refresh request fetches a new captcha with the current session key and clears both code
     * fields, since the old image code no longer matches.
     */
    public void onEvent(ImageCodeRefreshEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }


    /**
     * Country mode shows the picker and starts from the configured country name and code.
     * Otherwise the picker is hidden and the length limit comes from PhoneUtil.DEFAULT_PREFIX.
     */
    public final void initCountryView() {
        if (AppConfig.getInstance().getCountryMode() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppConfig.getInstance().getCountryName());
            tvPhone.setText(AppConfig.getInstance().getCountryCode());
            tvCountryName.setOnClickListener(this);
            // The maximum input length starts from the prefix selected at start-up; picking another
            // country through onEvent updates the prefix text and replaces this filter.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtil.getPhoneLength(AppConfig.getInstance().getCountryCode()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            // Outside country mode this label is replaced by initPhoneHint, which runs later, once
            // initVerifyFlow starts.
            tvPhone.setText(ResourceUtil.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtil.getPhoneLength(PhoneUtil.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Sets the phone hint and SMS label text and switches the phone field to phone-style input.
     * Outside country mode it also replaces the prefix label set by initCountryView.
     */
    public final void initPhoneHint() {
        boolean countryMode = AppConfig.getInstance().getCountryMode() == 1;

        if (!countryMode) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        String hintText = "输入" + getString(R.string.verify_phone);
        etPhone.setHint(hintText);
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }


    /**
     * Shows loading and makes the first captcha fetch with an empty session key. The loading view
     * is cleared by that fetch's success or other-result callbacks, and replaced by a retry view
     * on failure.
     */
    public final void initVerifyFlow() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        initPhoneHint();
    }

    /**
     * Posts the phone and SMS code. On ret 0 it marks the user logged in and starts
     * ThirdLoginFillUserInfoActivity; this screen is not finished. On any other result it fetches
     * a new captcha and clears the image code, but keeps the SMS code. requestDialog is dismissed
     * in onAfter.
     */
    public final void bindPhone(String phone, String code) {
        requestDialog.show();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("verifyCode", code);
        ApiClient.getInstance().getService(ThirdLoginRequest.class).postWithParams(paramMap).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> ret) {
                if (ret.getRet() == 0) {
                    // The logged-in flag is written before the next screen starts.
                    PrefsUtil.getInstance().putBoolean("is_logined", true);

                    Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", KEY_PHONE);
                    // This is the phone built in submitPhoneBind, so in country mode it includes
                    // the prefix and space.
                    intent.putExtra(KEY_PHONE, phone);
                    intent.putExtra("third_login_unionId", unionId);
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", loginType);
                    intent.putExtra("third_login_username", username);
                    intent.putExtra("third_login_nickname", nickname);
                    intent.putExtra("third_login_gender", gender);
                    intent.putExtra("third_login_usericon", userIcon);
                    startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> stringBaseEntity, int ret) {
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ex, int what) {

            }

            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the captcha settings for the given session key. A successful reply stores its
     * session key and open flag. When open is 1, it shows the captcha row and decodes the Base64
     * image into imv_check. The parameter shadows the field, which is why the field is written and
     * read through ThirdLoginBindPhoneActivity.this.
     */
    public void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> prams = new HashMap<>();
        prams.put("sessKey", sessKey);
        ApiClient.getInstance().getService(ThirdLoginRequest.class).getWithParams(prams)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(final BaseEntity<ImgVerifyCodeEntity> data) {
                        try {
                            // The reply's key replaces the field, so later checkPhone calls and
                            // refresh taps always use the newest session.
                            ThirdLoginBindPhoneActivity.this.sessKey = data.getData().getSessKey();
                            openImageVerify = data.getData().getOpen();
                            if (openImageVerify == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                String base64str = data.getData().getCaptcha();
                                // Strip the data URI prefix before decoding the captcha image
                                String result = base64str.replace("data:image/jpeg;base64,","");
                                // Base64.DEFAULT decoding accepts the line breaks and padding of
                                // standard Base64 text.
                                byte[] bb= Base64.decode(result, Base64.DEFAULT);
                                Bitmap bit  = BitmapFactory.decodeByteArray(bb, 0, bb.length);
                                imv_check.setImageBitmap(bit);
                                // Set again on each successful reply; setOnClickListener replaces
                                // the previous listener, so taps trigger one refresh each.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.this.sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable ex, int which) {
                        try {
                            if (mLoadingView != null) {
                                // Shows the failure view with the error code, and its retry
                                // refetches with whatever session key is current at tap time.
                                mLoadingView.showFailed(which);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.this.sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Fetches the login tip. A non-empty tip is rendered as HTML with clickable links; an empty
     * one hides the view but keeps its space. Other results and failures leave the view unchanged.
     */
    public void getTip(Context mContext) {
        ApiClient.getInstance().getService(ImCore.class).build().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // This replaces the scrolling method set just above. LinkMovementMethod
                    // extends ScrollingMovementMethod, so the text still scrolls and its links
                    // also respond to taps.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip()));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable ex, int what) {

            }

            @Override
            public void onAfter() {

            }
        });
    }
}
