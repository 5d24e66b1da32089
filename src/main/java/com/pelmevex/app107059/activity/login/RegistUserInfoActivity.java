/*
 * Runs the second registration step, where the user enters a username, password and gender (and a
 * captcha when the server asks for one) and the account is created. Start-up waits for the app
 * settings, then `initRegistFlow` reads the intent extras and the registration setting and may
 * fetch a captcha, which stores `sessKey`. `validateInput` checks the form on the next button and
 * calls `register`. `register` posts the fields plus that `sessKey`, saves the returned user and
 * opens `RegistUploadAvatarActivity`. Server refusals refresh the captcha or, for one return code,
 * send the user back to fetch a new code.
 */
package com.pelmevex.app107059.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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

import dialog.DialogUtil;
import dialog.SingleButtonDialog;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app107059.util.AccountUtil;
import com.pelmevex.app107059.util.EventBusHelper;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.WarningView;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataUtil;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtil;

import debug.DebugFunction;

import java.util.HashMap;
import java.util.Map;

import api.ThirdLoginRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import blackbox.BlackBoxUtil;

import config.AppConfig;
import config.BaseSettingListener;

import event.RegistEvent;

import retrofit2.Call;

import callback.ApiCallback;
import account.UserManager;
import network.ApiClient;

/**
 * Gender, privacy and session state live in fields that the click handlers and network callbacks
 * share, so all of them are read and written on the UI thread.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    /**
     * Filled only by `validateInput` from the trimmed input. `register` and its callbacks read
     * these values, so they must be set before `register` runs.
     */
    private String username;
    private String password;
    private ProgressDialog progressDialog;
    /**
     * Phone number handed over by the earlier step through the intent. It falls back to "" when
     * the extras are missing.
     */
    private String phone;
    /**
     * Toggled by the privacy icon. It is only consulted when `needPrivacy` is true.
     */
    private boolean isPrivacyChecked = false;
    /**
     * Exactly one of these three flags is true once `choseGender` has been called with 0, 1 or 2.
     * `validateInput` refuses to continue while all three are false.
     */
    private boolean isMale = false;
    private boolean isFemale = false;
    private boolean isSecret = false;
    boolean isInitialized = true;
    /**
     * Gender code sent to the server: 1 male, 2 female, 0 for the third option. Its default of 2
     * matches the `choseGender(2)` call made at start-up.
     */
    private int gender = 2;
    /**
     * Last `open` value from the captcha response. 1 shows the captcha row; anything else hides
     * it.
     */
    private int captchaOpen = 0;
    /**
     * Session key returned by the captcha request. It is passed back on captcha refreshes and in
     * the registration call, so the code typed by the user is checked against the image the server
     * sent. It starts as "", which is also what the first captcha request sends.
     */
    private String sessKey = "";
    /**
     * Registration mode read from `AppConfig`. Values 1 and 2 hide the captcha row and the terms;
     * any other value shows them and fetches a captcha.
     */
    private int registSetting;
    /**
     * Set from the `canStPrivacy` intent extra. When true, the privacy checkbox is shown and
     * registration asks for consent.
     */
    private boolean needPrivacy = false;

    /**
     * Builds the screen, then starts the registration flow either at once or after the settings
     * request returns. `initRegistFlow` needs `getRegistSetting()`, so it cannot run before the
     * settings exist.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (AppConfig.getInstance().isSettingLoaded()) {
            initRegistFlow();
        } else {
            mLoadingView.showLoadingView(true);
            AppConfig.getInstance().requestSettings(new BaseSettingListener() {
                // The callback runs `initRegistFlow` whether or not `success` is true, so a failed
                // settings request still opens the form with whatever registration setting
                // `AppConfig` then reports.
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    initRegistFlow();
                }
            });
        }


    }

    /**
     * Configures the form from the intent and the settings. The order matters: `initView` must run
     * here because it creates `progressDialog`, which `register` shows without a null check.
     */
    private void initRegistFlow() {
        if (this.getIntent() != null) {
            // When the extra is absent, the default false hides the privacy checkbox, so consent
            // is never requested.
            needPrivacy = this.getIntent().getBooleanExtra("canStPrivacy", false);
            if (needPrivacy) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);

            }
        }
        // Preselects the female option so a gender flag is set before the user touches anything.
        choseGender(2);
        initView();
        initListener();
        // Debug-only action that forces the terms row visible, for testing screens where the
        // registration setting hides it.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        registSetting = AppConfig.getInstance().getRegistSetting();
        // Example: a setting of 0 takes the else branch. The captcha row and terms appear, the
        // loading view shows, and a captcha is requested with an empty session key. The captcha
        // callback later dismisses the loading view.
        if (registSetting == 1 || registSetting == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * Wires focus and text listeners on the three input fields.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String username = mUsernameEditText.getText().toString();
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = mPasswordEditText.getText().toString();

            }
        });

        // These anonymous listeners are attached after the `this` listeners above, so they are
        // what recolors each field's divider when it gains or loses focus.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {//失去焦点
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {//失去焦点
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }

    /**
     * Reads the phone number and prepares the blocking progress dialog used while registering.
     * `getExtras()` can return null, and the catch turns that into an empty phone.
     */
    private void initView() {
        try {
            Bundle extras = getIntent().getExtras();
            phone = extras.getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        // Touching outside the dialog does not close it, so the form cannot be used while a
        // request is in flight.
        progressDialog = DialogUtil.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Back simply closes this step, the same as the close button, without any confirmation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Empty on purpose, so this screen does not apply the base activity's theme.
     */
    @Override
    public void setAppTheme() {

    }

    /**
     * One handler for every clickable view. An icon and its label share a case so either one
     * selects the same gender.
     */
    @OnClick({R.id.btn_next, R.id.tv_male_label, R.id.tv_female_label, R.id.icon_regist_female, R.id.icon_regist_male, R.id.iv_select_privacy_register, R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.tv_baomi_label_userinfo, R.id.icon_regist_baomi_userinfo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                validateInput();
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.tv_baomi_label_userinfo:
            case R.id.icon_regist_baomi_userinfo:
                choseGender(0);
                break;
            // Flips the consent flag and swaps the checkbox image. The image is the only visible
            // record of the current state.
            case R.id.iv_select_privacy_register:
                if (isPrivacyChecked) {
                    isPrivacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isPrivacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The activity registers with the event bus when created and unregisters in `onDestroy`, so
     * subscriptions do not outlive the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Validates the password when its field loses focus, but only when this activity is that
     * field's focus listener.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (v.getId() == R.id.password) {
                validatePassword();
            }
        }
    }

    /**
     * Empty input is skipped here, so a warning only appears after the user has typed something
     * that `StringUtil.isValid` rejects.
     */
    private void validatePassword() {
        String password = mPasswordEditText.getText().toString().trim();
        if (!StringUtil.isEmpty(password) && !StringUtil.isValid(password)) {
            mWarningView.showWarning(getString(R.string.warn_password));
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing one warning at a
     * time. A form that passes goes to `register`, either directly or, when consent is required
     * but missing, through the `ConfirmDialog` listener. Exceptions are caught and printed, so a
     * failure here leaves the form unchanged.
     */
    private void validateInput() {
        try {
            // Both values are trimmed before checking, so surrounding spaces never count toward
            // the 6 to 16 character password limit.
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtil.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            } else if (StringUtil.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            } else if (!isFemale && !isMale && !isSecret) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            } else if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
                return;
            } else if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
                return;
            } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
            } else {
                if (needPrivacy && !isPrivacyChecked) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.setOnConfirmListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            register();
                            return null;
                        }
                    });
                } else {
                    register();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the registration request and handles the result. The progress dialog is shown and the
     * inputs are disabled until a callback restores them or the screen closes.
     */
    private void register() {
        // The captcha text is sent even when the captcha row is hidden, in which case it is
        // whatever the field holds, normally empty.
        String code = et_check.getText().toString();
        String black_box = BlackBoxUtil.getBlackBox(getApplicationContext());
        progressDialog.show();
        // Disables the main inputs so the request cannot be sent twice. The failure paths
        // re-enable them; the success path closes the screen instead.
        setViewEnableStatus(false);
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        // The password goes out Base64-encoded, with `encode` set to 1 alongside it.
        // `Base64.DEFAULT` uses the platform's default charset for `getBytes()` and adds a line
        // break to the output.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("gender", gender);
        // Must be the key from the latest captcha response, or the server cannot match the entered
        // code.
        map.put("sessKey", sessKey);
        map.put("phone", phone);
        map.put("needBindThird", 0);
        map.put("code", code);
        map.put("black_box", black_box);
        map.put("encode", 1);

        ThirdLoginRequest thirdLoginRequest = ApiClient.getInstance().create(ThirdLoginRequest.class);
        Call<BaseEntity<UserDataEntity>> call = thirdLoginRequest.register(map);
        call.enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A user is stored only when `ret` is 0 and data is present. With `ret` 0 but no
                // data, a toast is shown, and this path neither re-enables the inputs nor closes
                // the screen.
                if (data.getRet() == 0) {
                    if (data.getData() != null) {
                        final UserDataEntity userData = data.getData();
                        UserDataUtil.saveUserData(mContext, userData, "phone");
                        // When a third-party login is in progress, `AccountUtil.login` is called
                        // first. Both of its outcome callbacks then run the same save-and-continue
                        // steps, so the flow goes on either way.
                        if (UserManager.getInstance().isThirdPartyLogin()) {
                            AccountUtil.login(new AccountUtil.LoginCallback() {
                                @Override
                                public void onFailure(String msg) {
                                    // Saves the account with the plain password kept in the field.
                                    // The Base64 form is only used in the request.
                                    AccountUtil.saveAccount(userData, password);
                                    AccountUtil.saveUser(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());

                                    // The chosen gender is passed to the avatar step, and this
                                    // screen finishes so back does not return to the filled-in
                                    // form.
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess() {
                                    AccountUtil.saveAccount(userData, password);
                                    AccountUtil.saveUser(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());

                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            AccountUtil.saveAccount(userData, password);
                            AccountUtil.saveUser(userData);
                            LoginActivity.getImAccount(false, userData.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", gender);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onAfter() {

            }

            // Transport failures only close the dialog and re-enable the inputs. The catch keeps a
            // callback that arrives after teardown from crashing.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int code) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                // Unlike the other callbacks, this one dismisses without checking `isShowing()`.
                progressDialog.dismiss();
                // For `ret` 10004, the user must go back and fetch a new code. Pressing the button
                // posts `RegistEvent` on the application bus and closes this screen, while the
                // inputs stay disabled.
                if (ret == 10004) {
                    final SingleButtonDialog dialog = new SingleButtonDialog(mContext);
                    dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            MyApplication.getBus().post(new RegistEvent());
                            finish();
                        }
                    });
                } else {
                    // Any other refused result refreshes the captcha with the current session key
                    // and clears the old captcha entry, since the previous image is treated as
                    // used. The inputs are then re-enabled for a retry.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }
        });


    }

    /**
     * Stores the gender code, sets exactly one of the three flags, and restyles the icons and
     * labels so only the chosen one looks selected. Any value other than 0, 1 or 2 changes
     * `gender` but leaves the flags and styling as they were.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 1:
                isMale = true;
                isFemale = false;
                isSecret = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_gender_unselected));
                break;
            case 0:
                isMale = false;
                isFemale = false;
                isSecret = true;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            case 2:
                isMale = false;
                isFemale = true;
                isSecret = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_gender_unselected));
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Requests a captcha image for the given session key and stores the returned key and open
     * flag. It is called on start-up with "", on a tap on the image, after a failed load, and
     * after a refused registration.
     */
    private void getAllowOpenImageVerify_v5(String sessionKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessionKey);
        ThirdLoginRequest loginRequest = ApiClient.getInstance().create(ThirdLoginRequest.class);
        Call<BaseEntity<ImgVerifyCodeEntity>> call = loginRequest.getImgVerifyCode(map);
        call.enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // Overwrites `sessKey` with the server's value, which the next refresh and
                    // `register` then send back. A null `data.getData()` throws here and is
                    // caught, which leaves the loading view showing.
                    sessKey = data.getData().getSessKey();
                    captchaOpen = data.getData().getOpen();
                    if (captchaOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // the captcha arrives as a base64 data URI
                        String imgStr = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        // The remaining text is decoded into raw image bytes, which
                        // `BitmapFactory` then turns into the bitmap shown.
                        byte[] bytes = Base64.decode(imgStr, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        // Tapping the image fetches a new one and sends the key in the field at
                        // tap time, not the one this callback received.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessKey);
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
            public void onAfter() {

            }

            // On a transport failure, the loading view shows the error code and offers a retry
            // that calls this method again with the current key.
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable cause, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A non-success return just removes the loading view, leaving the captcha row as it
            // was.
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * Toggles the inputs locked during a request: the username and password fields, the female and
     * male icons, the service link and the next button.
     */
    private void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }
}
