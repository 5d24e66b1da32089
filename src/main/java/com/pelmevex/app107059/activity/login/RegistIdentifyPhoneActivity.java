/*
 * Runs the registration step where the user enters a phone number, solves an image captcha if the
 * server requires one, and asks for an SMS code. init chooses a layout from the login style
 * setting and binds the views. It then runs initPage at once, or after the base settings arrive;
 * initPage prepares the views, attaches text watchers and fetches the captcha state. That fetch
 * stores sessKey and imageVerifyState, which the Next button state, validateAndSendCode and
 * sendVerifyCode all read, and failure paths fetch again to get a new image. On success the
 * combined country code and number go to RegistFillCodeActivity, while event-bus events refresh
 * the captcha or change the selected country.
 */
package com.pelmevex.app107059.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.DialogUtil;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.entity.login.CountryDetailEntity;
import com.pelmevex.app107059.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app107059.util.EventBusHelper;
import com.pelmevex.app107059.util.GlideImageLoader;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.util.PhoneUtil;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.RegistBindPhoneDialog;
import com.pelmevex.app107059.wedgit.WarningView;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.ValidatorUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtil;

import callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

import api.ThirdLoginRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import service.UserService;

import config.AppConfig;
import config.BaseSettingListener;

import event.ImageCodeRefreshEvent;

import network.ApiClient;

import retrofit2.Call;

/**
 * 注册_输入手机号
 */

public class RegistIdentifyPhoneActivity extends BaseActivity {
    /**
     * Captcha image; once a captcha is shown, tapping it requests a new one with the current
     * sessKey.
     */
    @BindView(R.id.imv_check)
    ImageView imv_check;
    /**
     * Captcha row, made visible only when the captcha response reports open == 1 and hidden with
     * GONE otherwise.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    /**
     * Captcha answer, sent as "code" by sendVerifyCode and cleared after a failed send, a
     * dismissed exists-dialog or an ImageCodeRefreshEvent.
     */
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    /**
     * Number field used when phoneMode is not 1; it also receives a prefilled "phone" extra.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    /**
     * Number field used when phoneMode is 1, shown next to the country selector.
     */
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    /**
     * Its text, such as "+86", is put in front of the number sent to the server, separated by a
     * space.
     */
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Created in initView, so the ret 705 branch of sendVerifyCode relies on initPage having run
     * first.
     */
    public RegistBindPhoneDialog existPhoneDialog;
    /**
     * Toggled by the privacy checkbox; when true, Next calls validateAndSendCode directly.
     */
    public boolean privacyChecked = false;
    /**
     * Country prefix digits without "+", used by PhoneUtil.isValidPhone; for example "+852" is
     * stored as "852".
     */
    public String countryCode = CN_CODE;
    /**
     * Read from AppConfig in initView; 1 shows the country selector and national field, and any
     * other value uses etPhone.
     */
    public int phoneMode;
    /**
     * "1" selects the no-background layout and its border views; any other value, including the
     * default "2", uses activity_regist.
     */
    public String loginStyle = "2";
    /**
     * The views from here to codeBorderView are looked up only for style "1" and stay null
     * otherwise, so each use of them sits behind a loginStyle check.
     */
    public LinearLayout llPhone;
    public TextView tvPhoneLabel;
    public View phoneBorderView;
    public View codeBorderLineView;
    public View nationalPhoneBorderView;
    public View codeBorderView;
    public String phoneNumber;
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UNIONID = "unionid";
    public static final String CN_CODE = "86";
    public static final int PHONE_NUMBER_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public static final int COUNTDOWN_SECONDS = 60;
    public AlertDialog errorDialog;
    /**
     * Uses the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity; message 1, posted 2000 ms after errorDialog is shown, closes that
     * dialog.
     */
    public Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                if (errorDialog!=null){
                    errorDialog.dismiss();
                }
            }

        }
    };

    /**
     * Created on the first send and reused for later sends.
     */
    public ProgressDialog sendingDialog;

    /**
     * The layout has to be set before ButterKnife.bind, because binding looks up the annotated
     * views in the current content view.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // Any exception in this config chain, including a null link, is printed and falls back
            // to the default layout.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                // A null style keeps the current value, "2".
                loginStyle = login.getStyle() != null ? login.getStyle() : loginStyle;

                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);

                    llPhone = findViewById(R.id.ll_phone);
                    tvPhoneLabel = findViewById(R.id.tv_phone);
                    phoneBorderView = findViewById(R.id.v_edit_num);
                    codeBorderLineView = findViewById(R.id.line_edit_code);
                    nationalPhoneBorderView = findViewById(R.id.v_edit_nnum);
                    codeBorderView = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }

            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }


        // setSlideBack and bind run after whichever setContentView call was taken.
        setSlideBack();
        ButterKnife.bind(this);

        // Registers with the application bus only if not already registered; onDestroy unregisters
        // it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // If the base settings are already loaded, initPage runs now. Otherwise a loading view
        // whose back button closes the screen is shown, and initPage waits for the listener. The
        // listener runs initPage whether isSuc is true or false.
        if (AppConfig.getInstance().isBaseSettingReady()) {
            initPage();
        } else {
            mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);
            AppConfig.getInstance().setOnBaseSettingListener(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBackButton();


                    initPage();
                }
            });
        }

        // The tip request is started whether or not the base settings are ready.
        getTip(this);
    }

    /**
     * Fetches the login tip text. Non-empty text is shown as HTML with clickable links, and empty
     * text hides tv_tip. onOtherRet and onFail leave tv_tip unchanged.
     */
    public void getTip(final Context context) {

        UserService videoLinkMode = ApiClient.getInstance().create(UserService.class);

        videoLinkMode.getLoginTip().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    // Newlines are turned into <br /> because Html.fromHtml treats a plain newline
                    // as white space, so "a\nb" renders on two lines.
                    tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    // INVISIBLE keeps the tip's space in the layout, unlike GONE.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int id) {

            }

            @Override
            public void onAfter() {

            }


        });
    }

    /**
     * 页面初始化数据
     */
    public final void initPage() {
        // The loading view stays up until the captcha response arrives. onSuc and onOtherRet
        // dismiss it, and onFail turns it into a failed state with a retry.
        initView();
        setListener();
        mLoadingView.showLoading(false);

        // An empty session key asks the server for a new session and captcha.
        getAllowOpenImageVerify_v5("");

        updateLabels();
    }

    /**
     * 打开登录页
     */
    public final void openLoginPage() {

        // Opens the login screen with "check_login" set to false.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);

    }

    /**
     * 输入手机号码及图形验证码后，进行下一步操作
     */
    public final void validateAndSendCode() {
        // Reads the number from whichever field the current phoneMode shows, checks it in order
        // (empty, invalid for countryCode, missing captcha when required), then prefixes the
        // displayed country code.
        if (phoneMode == 1) {
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        String country_code = tv_country_code.getText().toString();

        if (StringUtil.isEmpty(phoneNumber)) {

            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }

        // Validity is checked against countryCode, the digits-only prefix, not against the
        // displayed tv_country_code text.
        if (!PhoneUtil.isValidPhone(countryCode, phoneNumber)) {

            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }


        // Only the captcha's presence is checked here; its correctness is left to the server.
        if (imageVerifyState == 1) {
            if (StringUtil.isEmpty(et_check.getText().toString())) {

                mWarningView.showWarning(getResources().getString(R.string.input_image_code));
                return;
            }
        }



        // Example: code "+852" and number "91234567" become "+852 91234567"; with an empty code
        // only "91234567" is sent.
        if (StringUtil.isEmpty(country_code)) {
            country_code = phoneNumber;
        } else {
            country_code += " " + phoneNumber;
        }

        sendVerifyCode(country_code);
    }

    /*
        对于手机号和验证码一致，就进行下一步
     */
    public int imageVerifyState = 0;    //是否开启图形校验
    /**
     * Session key returned by the captcha fetch. It is sent with the SMS request and passed back
     * on each captcha refresh, and it starts empty.
     */
    public String sessKey = "";
    /**
     * Posts the phone, the captcha text, type 0 and sessKey. ret 0 opens the code page. ret 705
     * opens the already-registered dialog. ret 1009 shows nothing, and any other return shows a
     * 2-second error dialog, fetches a new captcha and clears the captcha input.
     */
    public final void sendVerifyCode(final String phone) {
        final String boc = et_check.getText().toString();

        if (sendingDialog == null) {
            sendingDialog = DialogUtil.createProgressDialog(mContext);
            sendingDialog.setMessage(getString(R.string.sending));
        }
        sendingDialog.show();

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("phone", phone);
        objectMap.put("code", boc);
        objectMap.put("type", 0);
        objectMap.put("sessKey", sessKey);

        ThirdLoginRequest videoLinkMode = ApiClient.getInstance().create(ThirdLoginRequest.class);

        videoLinkMode.sendSmsCode(objectMap).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    // Only ret 0 navigates; a missing resource during navigation is caught and
                    // printed.
                    if (data.getRet() == 0) {
                        //跳转到验证码页面
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        // The combined "code number" string is passed under "regist_phone".
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        // Finishing removes this screen, so Back from the code page does not
                        // return here.
                        finish();
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // Concatenating with "" gives a non-null String even when getText returns null.
                String text = data.getText() + "";
                // 存在手机号提示框
                if (ret == 705) {
                    // Falls back to a fixed "this phone is already registered" message when the
                    // server text is empty.
                    if (StringUtil.isEmpty(text)) {
                        text = "该手机已被注册";
                    }

                    // Buttons read "go to login" and "cancel".
                    existPhoneDialog.showWithButtons(text, "前去登录", "取消");

                    existPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            existPhoneDialog.dismiss();
                        }
                    });
                    // Confirm opens the login page, finishes this screen and closes the dialog.
                    existPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openLoginPage();
                            finish();
                            existPhoneDialog.dismiss();
                        }
                    });
                    // Both buttons dismiss the dialog, so this listener runs after either one. It
                    // fetches a new captcha and clears the national number field and the captcha
                    // input; the listeners are set again on each 705.
                    existPhoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getAllowOpenImageVerify_v5(sessKey);
                            // 清空输入框
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });
                } else if (ret != 1009) {
                    // Reached for every non-zero return other than 705 and 1009.
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder.setMessage(text);
                    errorDialog = builder.create();
                    errorDialog.show();
                    // Message 1 reaches dismissHandler after 2000 ms and closes errorDialog.
                    dismissHandler.sendEmptyMessageDelayed(1,2000);
                    // A new captcha is requested with the current session so the next attempt
                    // shows a fresh image.
                    getAllowOpenImageVerify_v5(sessKey);
                    // 清空输入框
                    et_check.setText("");
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

            }

            @Override
            public void onAfter() {
                // The progress dialog is closed only here, not in the individual result branches.
                sendingDialog.dismiss();
            }


        });
    }

    /**
     * 获取是否开启验证码
     *
     */
    public final void getAllowOpenImageVerify_v5(String requestSessKey) {

        // The first load passes an empty key; later refreshes pass the stored sessKey.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("sessKey", requestSessKey);

        ThirdLoginRequest videoLinkMode = ApiClient.getInstance().create(ThirdLoginRequest.class);

        videoLinkMode.getParams(objectMap).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // The returned key overwrites sessKey, so later sends and refreshes use the
                    // newest session.
                    sessKey = data.getData().getSessKey();
                    imageVerifyState = data.getData().getOpen();
                    if (imageVerifyState == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        //获取图片验证码

                        byte[] codeByte = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);//获取图片验证码
                        // The captcha arrives as a JPEG data URL. Its prefix is removed before
                        // Base64 decoding, and the bytes are turned into a bitmap.
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(codeByte, 0, codeByte.length));
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }

                    //页面占位加载成功
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    // An exception here, such as null data or bad Base64, skips
                    // dismissLoadingView, so the placeholder stays shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {

                //页面占位加载成功
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int id) {


                try {
                    //页面占位加载失败
                    if (mLoadingView != null) {
                        // Shows the failed state; tapping it retries with the current sessKey.
                        mLoadingView.showFailed(false, id);

                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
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

    public final void updateLabels() {
        // The title is "输入" (enter) followed by the verify_phone string, for example "输入手机号".
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));

        // Style "1" uses input_phone as the hint and other styles use verify_phone; the button
        // text wraps the sms string in "获取…验证码" (get … code).
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        // Switches etPhone to the phone keypad.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }

    @Override
    public void setAppTheme() {
        // Acts only when the config asks for a white status bar. Style "1", read through
        // LoginActivity.getLoginStyle rather than the field, gets dark status icons, and other
        // styles get light ones.
        boolean statusWhite = ConfigHelper.isLoginStatusWhite(this);
        if (statusWhite) {
            String loginStyle = LoginActivity.getLoginStyle(this);
            if ("1".equals(loginStyle)) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBusHelper, which delivers the onEvent handlers below; onDestroy
        // unregisters it together with the application bus.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
    }
    /**
     * Loads a new captcha for the current session and clears the old answer.
     */
    public void onEvent(ImageCodeRefreshEvent refreshEvent) {
        getAllowOpenImageVerify_v5(sessKey);
        // 清空输入框
        et_check.setText("");
    }

    /**
     * 选择国家
     *
     * @param countryDetailEntity
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        // Shows the chosen country and its prefix. Only a non-empty prefix updates countryCode,
        // with "+" removed, and re-caps the national field to PhoneUtil.getMaxLength for that
        // prefix; etPhone keeps its earlier filter.
        if (countryDetailEntity != null) {
            String country = countryDetailEntity.getCountry();
            tv_country.setText(country);
            String mobile_prefix = countryDetailEntity.getMobile_prefix();
            tv_country_code.setText(mobile_prefix);
            if (!StringUtil.isEmpty(mobile_prefix)) {
                countryCode = mobile_prefix.replace("+", "");
                mPhoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtil.getMaxLength(mobile_prefix))});
            }
        }

    }

    public final void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        GlideImageLoader.loadLoginBackground(givBg);

        // Next starts unclickable; the text watchers in setListener enable it.
        next.setClickable(false);
        // Built here so sendVerifyCode can show it on ret 705.
        existPhoneDialog = new RegistBindPhoneDialog(mContext);
        //国码
        phoneMode = AppConfig.getInstance().getLoginMode();

        int maxLength;

        // Mode 1 shows the country selector and national field and hides etPhone, plus its label
        // and border in style "1".
        if (phoneMode == 1) {
            //国际、地区版
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                llPhone.setVisibility(View.GONE);
                phoneBorderView.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getCountryName());
            tv_country_code.setText(AppConfig.getInstance().getCountryCode());
            if (!StringUtil.isEmpty(AppConfig.getInstance().getCountryCode())) {
                // The configured prefix, for example "+86", becomes "86" in countryCode; an empty
                // config keeps "86".
                countryCode = AppConfig.getInstance().getCountryCode().replace("+", "");
            }

            //获取maxLength
            maxLength = PhoneUtil.getMaxLength(AppConfig.getInstance().getCountryCode());
        } else {

            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tvPhoneLabel.setVisibility(View.VISIBLE);
                codeBorderLineView.setVisibility(View.GONE);
                nationalPhoneBorderView.setVisibility(View.GONE);
            }

            //获取maxLength
            maxLength = PhoneUtil.getMaxLength(PhoneUtil.DEFAULT_COUNTRY_CODE);
        }

        // 根据国家判断最大长度
        InputFilter[] filters;
        // One filter array serves both number fields, so either field takes the same maximum
        // length.
        filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        etPhone.setFilters(filters);
        mPhoneEditText.setFilters(filters);

        // Style "1" shows the plain unchecked icon; other styles tint it white.
        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // A non-empty "phone" extra fills etPhone and makes Next clickable before any watcher
        // runs.
        if (getIntent() != null) {
            Intent intent = getIntent();
            String phone = intent.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }
    }

    /**
     * Handles taps for the country selector, Next, close, privacy checkbox, service terms and
     * privacy policy.
     */
    @OnClick({R.id.rl_select_country, R.id.next, R.id.rl_finish, R.id.iv_isselect_privacy_register, R.id.tv_service, R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_country:
                Intent intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.next:
                // With privacy checked, validation and sending start immediately; otherwise a
                // ConfirmDialog is created whose confirm listener runs validateAndSendCode.
                if (privacyChecked) {
                    validateAndSendCode();
                } else {
                    new ConfirmDialog(mContext).setOnConfirmListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            validateAndSendCode();
                            return null;
                        }
                    });
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_isselect_privacy_register:
                // Flips privacyChecked and swaps the icon, using the same style rule as initView:
                // plain for "1", white-tinted otherwise.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;

            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            default:
                break;
        }
    }


    /**
     * Attaches watchers that keep Next clickable only while a number is entered and, when the
     * captcha is on, the captcha field is not empty; in style "1" it also adds focus highlights.
     */
    public final void setListener() {


        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a toast on each change that makes the text non-numeric; the text itself is
                // left as typed.
                if (!ValidatorUtil.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                String phone_ = s.toString().trim();

                // Example: with imageVerifyState 1, number "138" and an empty captcha, Next stays
                // unclickable; once any captcha text is typed, it becomes clickable.
                if (phone_.length() > 0) {
                    if (imageVerifyState == 1) {
                        int phone = et_check.getText().toString().length();
                        if (phone > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });


        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String code = s.toString().trim();
                int boc = code.length();
                int phone = mPhoneEditText.getText().toString().length();
                int phone_ = etPhone.getText().toString().length();
                // Enabled when the captcha and either number field are non-empty, or whenever
                // imageVerifyState is 0; unlike the number watchers, these lengths are not
                // trimmed.
                if ((boc > 0 && phone > 0) || (boc > 0 && phone_ > 0) || imageVerifyState == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same numeric-only toast as the national field, here for etPhone.
                if (!ValidatorUtil.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                String phone_ = s.toString().trim();

                // Same rule as the national field watcher, applied to etPhone.
                if (phone_.length() > 0) {
                    if (imageVerifyState == 1) {
                        int phone = et_check.getText().toString().length();
                        if (phone > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });


        // Focus highlights are attached only in style "1", where the border views were looked up;
        // a focused field's border turns blue and turns back to the divider color when focus
        // leaves.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        nationalPhoneBorderView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        nationalPhoneBorderView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeBorderView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeBorderView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneBorderView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneBorderView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }
}
