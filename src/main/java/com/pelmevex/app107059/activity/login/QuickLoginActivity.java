/*
 * Runs the login screen where a user signs in with a phone number and an SMS code, and offers
 * buttons that hand login to QQ, Weibo or WeChat or to a web page. init binds the views, wires the
 * click listeners, sets up the third-party row and the text watchers, then asks the server whether
 * an extra image check code is needed. The answer is stored in imageVerifyOpen, which the watchers
 * and sendSmsCode read. Sending a code starts a 90 second countdown held in smsCountDown, which
 * freezes the SMS button until it ends. Submitting disables the form and calls quickLogin; a zero
 * ret resets session state and closes the screen, while a nonzero ret or a request error
 * re-enables the form.
 */
package com.pelmevex.app107059.activity.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.loader.ApiRequest2;
import com.pelmevex.app107059.http.ApiUrls;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.base.BaseActivity;
import image.ImageLoader;
import com.pelmevex.app107059.event.HasReceivedEvent;
import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.entity.UsersEntity;
import com.pelmevex.app107059.entity.login.VerifyCodeEntiry;
import com.pelmevex.app107059.js.CookieUtil;
import com.pelmevex.app107059.js.system.SystemCookieUtil;
import com.pelmevex.app107059.util.StringUtils;
import com.pelmevex.app107059.util.ShareLoginHelper;
import account.UserManager;
import com.pelmevex.app107059.util.ScreenUtil;
import com.pelmevex.app107059.util.EventBusHelper;
import com.pelmevex.app107059.util.AtInsertUtil;
import config.AppConfig;
import com.dd.processbutton.iml.ActionProcessButton;
import okhttp3.Request;

/**
 * 功能：快速登録
 */
public class QuickLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;

    @BindView(R.id.btn_sms)
    Button btn_sms;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.icon_phone)
    ImageView icon_phone;
    @BindView(R.id.icon_code)
    ImageView icon_code;
    @BindView(R.id.btn_login)
    ActionProcessButton btn_login;

    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;


    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.view_right)
    View view_right;

    /**
     * Bound from the id con; it is shown or hidden together with ll_third, depending on whether
     * any third-party login is enabled.
     */
    @BindView(R.id.con)
    RelativeLayout rl_thirdlogin_tip;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;

    /**
     * Row holding the image check code input; made visible only when the server reports the check
     * as open.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.view_check)
    View view_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.icon_check)
    ImageView icon_check;

    //短信发送ApiRequest
    private ApiRequest2<SimpleReplyEntity> smsRequest;

    //短信发送倒计时
    private CountDownTimer smsCountDown;

    //分享登录工具类对象
    private ShareLoginHelper shareLoginHelper;

    //判断是否需要图灵验证
    private  int imageVerifyOpen = 0 ;

    //图灵验证ApiRequest
    private ApiRequest2<VerifyCodeEntiry> verifyCodeRequest;
    /**
     * Entry point supplied by BaseActivity; everything below depends on the views bound here, so
     * setContentView and ButterKnife.bind must come first.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false); // 不显示加载
        setContentView(R.layout.activity_quick_login);
        // Fills every @BindView field from the layout just set; any field used before this line is
        // still null.
        ButterKnife.bind(this);
        //设置Slidr允许滑动退出
        setSlidrCanBack();
        // Registers this screen with the event bus; onDestroy unregisters it.
        EventBusHelper.getInstance().register(this);
        //始终隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //初始化内容
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0); //清除内边距
        // ENDLESS mode lets setFormEnabled show a running progress animation with setProgress(1)
        // and return to normal with setProgress(0).
        btn_login.setMode(ActionProcessButton.Mode.ENDLESS);

        // Must run before requestGlobalAd: setting an OnClickListener makes btn_sms clickable, and
        // requestGlobalAd then puts it back into the non-clickable state 1.
        bindClickListeners();
        requestGlobalAd();
        // Runs last, so until the server answers imageVerifyOpen keeps its default 0 and the phone
        // watcher ignores et_check.
        isAllowOpenImageVerify();
    }
    // 判断是否需要图灵验证码
    public void  isAllowOpenImageVerify() {
        // Asks the server for the image check configuration; only the success callback changes the
        // screen.
        verifyCodeRequest= new ApiRequest2<>();
        verifyCodeRequest.getVerifyCodeConfig(new ResultCallback<VerifyCodeEntiry>() {
            @Override
            public void onSuccess(VerifyCodeEntiry response) {
                handleVerifyCode(response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // open == 1 shows the check row, makes the picture reload on tap and loads a first
            // picture; any other value hides the row. If getData() is null, the exception is
            // printed and imageVerifyOpen keeps its previous value.
            private void handleVerifyCode(VerifyCodeEntiry response) {
                super.onSuccess(response);
                try {
                    imageVerifyOpen = response.getData().getOpen();
                    if (imageVerifyOpen==1){
                        rl_check.setVisibility(View.VISIBLE);
                        view_check.setVisibility(View.VISIBLE);
                        // Each tap loads the picture again from the same URL.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                clearCurrentActivity();
                            }
                        });
                        clearCurrentActivity();
                    }else {
                        rl_check.setVisibility(View.GONE);
                        view_check.setVisibility(View.GONE);
                    }
                    // The loading view is dismissed only on this success path, after the row
                    // visibility is settled.
                    loadingView.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }
    /**
     * Loads the image check picture from VERIFY_CODE_IMAGE_URL into imv_check; it is called once
     * when the check opens and again on each tap.
     */
    private void clearCurrentActivity(){
        //加载图片
        ImageLoader.getInstance().displayImage(imv_check, ApiUrls.VERIFY_CODE_IMAGE_URL);
    }


    /**
     * Sets up the third-party row from the has_qq, has_weixin and has_weibo boolean resources,
     * then puts the SMS button into state 1 and adds three watchers that keep the button and the
     * input icons in step with what is typed.
     */
    private void requestGlobalAd() {
        //微信QQ微博是否集成的判断和设置
        boolean hasQq = ScreenUtil.getBoolean(R.string.has_qq);
        boolean hasWeixin = ScreenUtil.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ScreenUtil.getBoolean(R.string.has_weibo);
        // If all three are off, the tip and the button row are hidden and no single button is
        // touched.
        if (!hasQq && !hasWeixin && !hasWeibo) {
            rl_thirdlogin_tip.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
        } else {
            rl_thirdlogin_tip.setVisibility(View.VISIBLE);
            ll_third.setVisibility(View.VISIBLE);
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            // view_right follows WeChat and view_left follows Weibo.
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
                view_right.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
                view_left.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
                view_left.setVisibility(View.VISIBLE);
            }
            // With QQ hidden and only one other button left, that button's divider is hidden as
            // well; for example QQ off, Weibo on and WeChat off hides view_left.
            if (btnQq.getVisibility() == View.GONE){
                if (btnWeibo.getVisibility() == View.VISIBLE&&btnWeixin.getVisibility() == View.GONE) {
                    view_left.setVisibility(View.GONE);

                }else if (btnWeibo.getVisibility() == View.GONE&&btnWeixin.getVisibility() == View.VISIBLE) {
                    view_right.setVisibility(View.GONE);

                }
            }
        }

        // Request object kept in a field and reused by every sendSmsCode call.
        smsRequest = new ApiRequest2<>();
        //设置短信发送按钮的状态
        setSmsButtonState(1);
        //添加手机号文本框监听事件
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without the image check, a trimmed number of exactly 11 characters enables
                // sending. With it, et_check must also hold exactly 4 characters; for example 11
                // digits with a 3-character check gives state 1.
                if(imageVerifyOpen==0){
                    if (s.toString().trim().length() == 11) {
                        setSmsButtonState(2);
                    } else {
                        setSmsButtonState(1);
                    }
                }else {

                    if (s.toString().trim().length() == 11&&et_check.getText().toString().length()==4) {
                        setSmsButtonState(2);
                    } else {
                        setSmsButtonState(1);
                    }
                }

                // The phone icon switches between its normal and enabled look according to whether
                // the field is empty.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_normal);
                } else {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_enable);
                }
            }
        });

        //添加验证码文本框监听事件
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_normal);
                } else {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_enable);
                }
            }
        });
        // Mirrors the phone watcher from the check field's side, so the button updates whichever
        // of the two fields is edited last.
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_normal);
                } else {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_enable);
                }
                // Needs a trimmed check code of 4 characters and an untrimmed phone of 11; this
                // watcher does not read imageVerifyOpen.
                if (s.toString().trim().length() == 4&&et_phone.getText().toString().length() == 11) {
                    setSmsButtonState(2);
                } else {
                    setSmsButtonState(1);
                }
            }
        });


    }

    //绑定监听事件
    private void bindClickListeners() {
        // All of these go through the single onClick below, which switches on the view id.
        tv_password_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        btn_sms.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
    }

    @Override
    protected void initLayout() {

    }


    /**
     * 其他控件的点击事件监听
     */
    @Override
    public void onClick(View view) {
        // The close area and the password-login link both just finish this screen.
        switch (view.getId()) {
            case R.id.rl_finish:
            case R.id.tv_password_login:
                finish();
                break;
            //发送短信(通过服务器发送)
            case R.id.btn_sms:
                sendSmsCode();
                break;
            //立即登录
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.btn_qq:
                // When the qq_web resource is the string "true", QQ login opens a web URL instead
                // of using ShareLoginHelper.
                if (getString(R.string.qq_web).equals("true")){
                    String url = context.getString(R.string.qq_web_url);
                    AtInsertUtil.openUrl(context, url, null);
                }else {
                    String flag = getString(R.string.support_sso_qq);
                    // Boolean.valueOf is true only for "true" (case ignored), so the helper
                    // receives true unless support_sso_qq is "true". The helper is kept in a field
                    // so onDestroy can release it.
                    shareLoginHelper = new ShareLoginHelper(QQ.NAME, context, !Boolean.valueOf(flag), this);
                    shareLoginHelper.login();
                }

                break;
            case R.id.btn_weibo:
                if (getString(R.string.weibo_web).equals("true")){
                    String url = context.getString(R.string.weibo_web_url);
                    AtInsertUtil.openUrl(context, url, null);
                }else {

                    String flag_weibo = getString(R.string.support_sso_weibo);
                    shareLoginHelper = new ShareLoginHelper(SinaWeibo.NAME, context, !Boolean.valueOf(flag_weibo), this);
                    shareLoginHelper.login();
                }
                break;
            case R.id.btn_weixin:
                if (getString(R.string.weixin_web).equals("true")){
                    String url = context.getString(R.string.weixin_web_url);
                    AtInsertUtil.openUrl(context, url, null);
                }else {
                    // The WeChat flow first checks that the package named in wechat_package_name
                    // is installed; otherwise it only shows a toast.
                    if (ScreenUtil.isAppInstalled(context, context.getString(R.string.wechat_package_name))) {
                        String flag_wechat = getString(R.string.support_sso_weixin);
                        shareLoginHelper = new ShareLoginHelper(Wechat.NAME, context, !Boolean.valueOf(flag_wechat), this);
                        shareLoginHelper.login();
                    } else {
                        Toast.makeText(context, "" + context.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_regist:
                Intent intent = new Intent(this, RegistIdentifyPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forget:
                Bundle bundle = new Bundle();
                // The type_find_password flag travels with the URL in the bundle passed to
                // openUrl.
                bundle.putBoolean("type_find_password",true);
                AtInsertUtil.openUrl(this,getResources().getString(R.string.find_password_url),bundle);
                break;
        }
    }

    /**
     * 登录前校验
     */
    private void submitLogin() {
        // Both values are trimmed; an empty phone or an empty code shows a toast and sends no
        // request.
        String phone = et_phone.getText().toString().trim();
        String code = et_verify_code.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(context, "手机号不能为空！", Toast.LENGTH_SHORT).show();
            return;

        }
        if (StringUtils.isEmpty(code)) {
            Toast.makeText(context, "验证码不能为空！", Toast.LENGTH_SHORT).show();
            return;

        }
        /**
         * 设置表单是否可操作
         */
        setFormEnabled(false);

        //通用输入手机号和验证码  快速登录
        loginWithPhone(phone, code);
    }

    /**
     * 使用手机号快速登录
     *
     * @param phone
     * @param code
     */
    private void loginWithPhone(String phone, String code) {
        // A new request object is made for each login attempt; onError re-enables the form, and
        // success is handled after a delay.
        ApiRequest2<UsersEntity> request = new ApiRequest2<>();
        request.quickLogin(phone, code, new ResultCallback<UsersEntity>() {
            @Override
            public void onSuccess(final UsersEntity user) {
                handleLoginSuccess(user);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                setFormEnabled(true);
            }


            private void handleLoginSuccess(final UsersEntity user) {
                super.onSuccess(user);
                // Acts on the result 1000 ms later, on the UI thread through the login button's
                // handler.
                btn_login.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (user != null) {
                            //ret为0表示成功
                            if (user.getRet() == 0) {

                                // Old session state is cleared first: the config, both cookie
                                // stores and the cached parent forum list. Only then are
                                // UserManager notified and the new user saved.
                                AppConfig.getInstance().resetOnLogin();
                                //移除之前的ck
                                CookieUtil.removeCookie(context);
                                SystemCookieUtil.removeCookie(context);
                                MyApplication.getInstance().getParentForumsList().clear();
                                UserManager.getInstance().onUserLogin();

                                //登录成功后存数据到数据库
                                user.getData().save();
                                // Broadcasts the user's has_received value on the application bus
                                // once the user data has been saved.
                                HasReceivedEvent event = new HasReceivedEvent();
                                event.setHasReceived(user.getData().getHas_received());
                                MyApplication.getBus().post(event);


                                //结束当前Activity
                                finish();

                            } else {
                                // A nonzero ret gives the form back so the user can try again.
                                setFormEnabled(true);
                            }
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // The length check applies only to a non-empty number: for example "1380013" (7
        // characters) shows the incomplete-number toast, while an empty field passes through.
        String phone = et_phone.getText().toString();
        if(!TextUtils.isEmpty(phone)){
            if (phone.length() != 11){
                Toast.makeText(context,getResources().getString(R.string.mobile_num_no_full),Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // checkCode stays null when the image check is off; when it is on, an empty check field
        // shows a long toast and stops here.
        String checkCode = null;
        if (imageVerifyOpen==1) {
             checkCode = et_check.getText().toString();
                if (StringUtils.isEmpty(checkCode)) {
                    Toast.makeText(context,getResources().getString(R.string.check_verify_code),Toast.LENGTH_LONG).show();
                    return;
                }
        }

        smsRequest.requestSmsCode(phone, checkCode,new ResultCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                handleSmsSuccess(simpleReplyEntity);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            private void handleSmsSuccess(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                try {
                    // Only ret 0 starts the countdown; any other ret leaves the button as it was.
                    if (simpleReplyEntity.getRet() == 0) {
                        setSmsButtonState(3);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 只有当手机号有效时，发送短信按钮才可用
     */
    private void setSmsButtonState(int state) {
        // While a countdown is running, smsCountDown is non-null and every state change is
        // ignored, so typing cannot re-enable the button until onFinish clears the field.
        if (smsCountDown == null) {
            switch (state) {
                case 1:
                    // 未输入手机号，保持不可用状态
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 2:
                    // 输入了有效的手机号,设置可用
                    btn_sms.setClickable(true);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 3:
                    // 发送了短信
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.shape_btn_sending_sms);
                    // The starting text matches the first tick, so the label does not jump when
                    // the timer begins.
                    btn_sms.setText("(90)重新发送");
                    // 启动90s倒计时
                    startCountDown();
                    break;
            }
        }
    }

    /**
     * 启动一个90s倒计时
     */
    private void startCountDown() {
        // Counts down 90000 ms in 1000 ms steps; the label shows whole seconds by integer
        // division, so 89500 ms left shows (89).
        smsCountDown = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_sms.setText("(" + millisUntilFinished / 1000 + ")重新发送");
            }

            @Override
            public void onFinish() {
                // Must be cleared before setSmsButtonState, or the guard there would ignore the
                // call; the button then becomes clickable whatever the current phone text is.
                smsCountDown = null;
                setSmsButtonState(2);
            }
        };
        smsCountDown.start();
    }


    /**
     * 禁用或启用表单控制
     *
     * @param flag enable
     */
    private void setFormEnabled(boolean flag) {
        // Switches the same set of views on or off; btn_sms is not in the set, and btn_login
        // changes only its progress display. Any exception is printed and not passed on.
        try {
            if (flag) {
                btn_login.setProgress(0);
                toolbar.setEnabled(true);
                et_phone.setEnabled(true);
                et_check.setEnabled(true);
                et_verify_code.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                btn_login.setProgress(1);
                toolbar.setEnabled(false);
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                et_verify_code.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {
        // Back simply closes the screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch the views after the screen is
        // destroyed, and releases the third-party helper if one was created.
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        if (smsCountDown != null) {
            smsCountDown.cancel();
        }
        if (shareLoginHelper != null) {
            shareLoginHelper.release();

        }


    }
}
