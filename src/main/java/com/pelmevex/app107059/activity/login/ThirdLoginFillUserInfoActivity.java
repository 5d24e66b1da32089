/*
 * Collects a username and gender after a third-party sign-in and submits them to register an
 * account. initView fills the form from Intent extras, and initListener wires gender taps to
 * choseGender. Tapping btn_next runs submitRegistration, which validates and calls
 * postRegistration. That method enqueues the request with a UserInfoSubmitCallback, which reaches
 * this activity's progress dialog, context and setViewEnableStatus through the static getters and
 * public members. When no "phone" extra arrived, the bind-account link and terms row are shown,
 * and the terms box gates submission.
 */
package com.pelmevex.app107059.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dialog.DialogUtil;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.util.EventBusHelper;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.ClearableEditText;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app107059.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtil;

import java.util.HashMap;
import java.util.Map;

import api.ThirdLoginRequest;
import blackbox.BlackBoxUtil;
import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    /**
     * Toggled by tapping iv_privacy_userinfo; it is only checked when llService is visible.
     */
    public boolean privacyAgreed = false;
    /**
     * Gender code sent to the server: 1 and 2 select the male and female rows and 0 the third row.
     * initView replaces this default from the Intent.
     */
    public int gender = 2;
    /**
     * Created in initView and shown by postRegistration; UserInfoSubmitCallback dismisses it
     * through getProgressDialog.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;

    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.v_username_divider)
    View v_username_divider;

    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Kept apart from the field, so later edits change neither the nickname that is sent nor the
     * name forwarded to BindAccountActivity.
     */
    public String generatedUsername;//三方登录带来的用户名

    //是否选中了男
    public boolean maleSelected = false;

    //是否是选中了女
    public boolean femaleSelected = false;

    //是否是选中了保密
    public boolean secretSelected = false;

    /**
     * These static accessors let UserInfoSubmitCallback and ImLoginCallback reach the activity's
     * state. All five Context getters return the same mContext.
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    public static Context getUserContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getSuccessContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getFailureContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getIntentContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getDialogContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    @Override

    public void setAppTheme() {

    }

    /**
     * setContentView must run before ButterKnife.bind so that the bound views exist, and initView
     * then reads those views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    /**
     * Each option's icon and its label call choseGender with the same code (1, 2 or 0), so either
     * one works as a tap target.
     */
    public final void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });

        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Puts third_login_username into the field and keeps it in generatedUsername. The progress
     * dialog is created here, before anything can submit.
     */
    public final void initView() {
        generatedUsername = getIntent().getStringExtra("third_login_username");
        mUsernameEditText.setText(generatedUsername);
        progressDialog = DialogUtil.createProgressDialog(ThirdLoginFillUserInfoActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));

        // Only an extra exactly equal to "男" maps to 1; a missing, empty or other value maps to 2,
        // so the form never starts with the third option chosen.
        String gender = getIntent().getStringExtra("third_login_gender");
        if (!StringUtil.isEmpty(gender) && gender.equals("男")) {
            this.gender = 1;
        } else {
            this.gender = 2;
        }
        // Calling choseGender, not just setting the field, also sets the three flags and draws the
        // selected icon.
        choseGender(this.gender);
        // A missing or empty "phone" extra shows the bind-account link and terms row, which makes
        // btn_next need privacyAgreed or a confirmation.
        if (StringUtil.isEmpty(getIntent().getStringExtra("phone"))) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        // Listeners are attached last, after the extras have filled the text and gender.
        initListener();
    }

    /**
     * Makes btn_next tappable only when a gender flag is set and the username text is non-empty.
     * It changes clickability, not the enabled state that setViewEnableStatus controls.
     */
    public final void updateNextButtonState() {

        if ((maleSelected || femaleSelected || secretSelected) && !StringUtil.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    /**
     * Stores gender, sets exactly one flag, draws that option as selected and the other two as
     * unselected. Example: choseGender(0) sets secretSelected, shows the baomi icon as selected
     * and colors its label color_4B8DFF. A code outside 0–2 stores gender but leaves the flags and
     * views as they were.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 1:
                //男

                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                updateNextButtonState();
                break;
            case 2:
                //女
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
            default:
                break;
        }
    }

    /**
     * Back just finishes the activity, without a dialog and without posting an event.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.iv_privacy_userinfo, R.id.tv_bind_account, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            // With the terms row visible and the box unticked, ConfirmDialog decides; its confirm
            // action disables the inputs and submits the same way. With the row hidden, no
            // agreement is needed.
            case R.id.btn_next:
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyAgreed) {
                        // Inputs are disabled before the request so a second tap cannot submit
                        // twice. They are re-enabled when the username is empty, or by the
                        // failure paths in UserInfoSubmitCallback.
                        setViewEnableStatus(false);
                        submitRegistration();
                    } else {
                        //未勾选协议时先弹出确认框
                        ConfirmDialog dialog = new ConfirmDialog(mContext);
                        // Returning null satisfies Kotlin's Function0<Unit> signature when called
                        // from Java.
                        dialog.showWithConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                setViewEnableStatus(false);
                                submitRegistration();
                                return null;
                            }
                        });

                    }
                } else {
                    setViewEnableStatus(false);
                    submitRegistration();
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            // Each tap flips privacyAgreed and swaps the checkbox image to match.
            case R.id.iv_privacy_userinfo:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            // Forwards the third-party extras to BindAccountActivity, sending generatedUsername
            // rather than the field's current text.
            case R.id.tv_bind_account:
                String third_login_type = getIntent().getStringExtra("third_login_type");
                String third_login_open_id = getIntent().getStringExtra("third_login_open_id");
                String third_login_unionId = getIntent().getStringExtra("third_login_unionId");
                String third_login_nickname = getIntent().getStringExtra("third_login_nickname");
                String third_login_gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", generatedUsername);
                intent.putExtra("third_login_unionId", third_login_unionId);
                intent.putExtra("third_login_open_id", third_login_open_id);
                intent.putExtra("third_login_type", third_login_type);
                intent.putExtra("third_login_nickname", third_login_nickname);
                intent.putExtra("third_login_gender", third_login_gender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Registering after super.onCreate is paired with the unregister in onDestroy; keep both so
     * the activity is not left subscribed after it is destroyed.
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

    /**
     * Only et_username gets this listener (set in initListener). Focus recolors the divider under
     * it.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_username:
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The name is trimmed before the check, so a name of only spaces counts as empty, and that
     * path re-enables the inputs the caller disabled. A missing gender shows its own toast.
     * needBindThird is always 1 from here.
     */
    public final void submitRegistration() {
        String username = mUsernameEditText.getText().toString().trim();

        if (StringUtil.isEmpty(username)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else if (!(femaleSelected || maleSelected || secretSelected)) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
        } else {
            // The phone may be null here; postRegistration leaves it out when it is empty or the
            // text "null".
            String phone = getIntent().getExtras().getString("phone");
            // This value is sent to the server as black_box.
            String blackBox = BlackBoxUtil.getBlackBox(getApplicationContext());
            String thirdLoginType = getIntent().getStringExtra("third_login_type");
            String thirdLoginOpenId = getIntent().getStringExtra("third_login_open_id");
            String thirdLoginUnionId = getIntent().getStringExtra("third_login_unionId");
            String thirdLoginUserIcon = getIntent().getStringExtra("third_login_usericon");
            postRegistration(username, gender, phone, 1, thirdLoginType, thirdLoginOpenId, thirdLoginUnionId, thirdLoginUserIcon, blackBox);
        }
    }

    /**
     * Disables or re-enables the username field, the male and female icons and btn_next together.
     * Callers disable them before a request, and the callback re-enables them on failure.
     */
    public void setViewEnableStatus(boolean enabled) {
        mUsernameEditText.setEnabled(enabled);
        icon_regist_female.setEnabled(enabled);
        icon_regist_male.setEnabled(enabled);
        btn_next.setEnabled(enabled);
    }

    /**
     * Shows the progress dialog, then sends the form through Retrofit. The callback gets
     * thirdPartyType, openId, unionId, avatar and gender, because it saves the binding and passes
     * avatar and gender on to the avatar page.
     */
    public final void postRegistration(String username, final int gender, String phone, int needBindThird, final String thirdPartyType,
                                  final String openId, final String unionId, final String avatar, String blackBox) {
        progressDialog.show();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("username", username);
        paramsMap.put("gender", gender);
        // umeng 来源提交 umeng_record_id，否则提交有效的 phone
        if ("umeng".equals("" + getIntent().getStringExtra("comeType"))) {
            paramsMap.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id") + "");
        } else if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
            paramsMap.put("phone", phone + "");
        }
        paramsMap.put("needBindThird", needBindThird);
        paramsMap.put("thirdPartyType", thirdPartyType);
        paramsMap.put("openId", openId);
        paramsMap.put("unionId", unionId);
        paramsMap.put("black_box", blackBox);
        // nickname is the name from the Intent, while username is the field text, which the user
        // may have edited.
        paramsMap.put("nickname", generatedUsername);
        // enqueue runs the request asynchronously; all later UI work happens in
        // UserInfoSubmitCallback.
        ApiClient.getInstance().create(ThirdLoginRequest.class).thirdRegister(paramsMap).enqueue(new UserInfoSubmitCallback(ThirdLoginFillUserInfoActivity.this, thirdPartyType, openId, unionId, avatar, gender));
    }

}
