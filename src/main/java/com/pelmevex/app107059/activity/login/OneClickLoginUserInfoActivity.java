/*
 * Collects a username and gender after a one-click phone login, registers the account with one
 * request, and then moves on to the avatar upload screen. init reads the phone, carrier name and
 * record id from the launching intent, shows the phone with the carrier name in a smaller grey
 * span, binds views and listeners, and makes the next button unclickable. Gender taps go through
 * choseGender, which keeps the gender code and three selection flags in step and refreshes the
 * button; typing refreshes it too. submitUserInfo validates the form and posts it with a device
 * token. It then stores the returned user, logging out any current session first, and opens the
 * avatar screen with the chosen gender.
 */
package com.pelmevex.app107059.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import account.UserManager;

import api.ThirdLoginRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.util.AccountUtil;
import com.pelmevex.app107059.util.EventBusHelper;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.pelmevex.app107059.wedgit.ClearableEditText;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataUtil;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtil;

import blackbox.BlackBoxUtil;

import dialog.DialogUtil;

import network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;

import retrofit2.Call;

/**
 * Every bound clickable view uses this activity as its listener, and onClick dispatches by view
 * id.
 */
public class OneClickLoginUserInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish_oneclick_userinfo)
    RelativeLayout backRl;

    @BindView(R.id.btn_next_oneclick_userinfo)
    VariableStateButton btn_next;

    @BindView(R.id.icon_regist_baomi_oneclick_userinfo)
    ImageView icon_regist_baomi;

    @BindView(R.id.icon_regist_female_oneclick_userinfo)
    ImageView icon_regist_female;

    @BindView(R.id.icon_regist_male_oneclick_userinfo)
    ImageView icon_regist_male;
    /**
     * Gender code sent to the server: 0 for the baomi option, 1 male, 2 female. It starts at 2,
     * but none of the flags below is set, so nothing shows as chosen and the button stays
     * unclickable until the user picks one.
     */
    public int gender = 2;
    /**
     * After any choseGender call at most one of these three flags is true. All false means no
     * choice yet, which both updateNextButton and submitUserInfo treat as incomplete.
     */
    public boolean isMale = false;
    public boolean isFemale = false;
    public boolean isSecretGender = false;

    @BindView(R.id.et_username_oneclick_userinfo)
    ClearableEditText mUsernameEditText;

    @BindView(R.id.v_username_divider_oneclick_userinfo)
    View v_username_divider;
    /**
     * Set in init from the intent. Used for the label and saved with the new account.
     */
    public String phone;
    public ProgressDialog progressDialog;
    /**
     * Record id passed on from the launching intent and sent back unchanged as umeng_record_id; it
     * is null if the intent lacks it.
     */
    public String umengRecordId;

    @BindView(R.id.tv_baomi_label_oneclick_userinfo)
    TextView tv_baomi_label;

    @BindView(R.id.tv_female_label_oneclick_userinfo)
    TextView tv_female_label;

    @BindView(R.id.tv_male_label_oneclick_userinfo)
    TextView tv_male_label;

    @BindView(R.id.tv_phone_oneclick_userinfo)
    TextView tvPhone;

    // The next button is only clickable once a gender is chosen and a username is entered
    public final void updateNextButton() {
        // Checks the raw text, while submitUserInfo trims it. A username of only spaces therefore
        // makes the button clickable, but submitting it is rejected with the input_username toast.
        if ((!this.isMale && !this.isFemale && !this.isSecretGender) || StringUtil.isEmpty(this.mUsernameEditText.getText().toString())) {
            this.btn_next.setClickable(false);
        } else {
            this.btn_next.setClickable(true);
        }
    }

    public final void initListener() {
        // Both the icon and the text label of each gender option are listened to, so tapping
        // either selects that gender.
        this.backRl.setOnClickListener(this);
        this.icon_regist_male.setOnClickListener(this);
        this.icon_regist_female.setOnClickListener(this);
        this.tv_female_label.setOnClickListener(this);
        this.tv_male_label.setOnClickListener(this);
        this.icon_regist_baomi.setOnClickListener(this);
        this.icon_regist_baomi.setOnClickListener(this);
        this.tv_baomi_label.setOnClickListener(this);
        this.btn_next.setOnClickListener(this);
        // Re-evaluates the button after each edit, since filling or clearing the name changes
        // whether the form is complete.
        this.mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                OneClickLoginUserInfoActivity.this.updateNextButton();
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The icon and label of the same option map to the same gender code. Ids not listed fall
        // to default and are ignored.
        switch (view.getId()) {
            case R.id.btn_next_oneclick_userinfo:
                submitUserInfo();
                return;
            case R.id.icon_regist_baomi_oneclick_userinfo:
                choseGender(0);
                return;
            case R.id.icon_regist_female_oneclick_userinfo:
                choseGender(2);
                return;
            case R.id.icon_regist_male_oneclick_userinfo:
                choseGender(1);
                return;
            case R.id.rl_finish_oneclick_userinfo:
                finish();
                return;
            case R.id.tv_baomi_label_oneclick_userinfo:
                choseGender(0);
                return;
            case R.id.tv_female_label_oneclick_userinfo:
                choseGender(2);
                return;
            case R.id.tv_male_label_oneclick_userinfo:
                choseGender(1);
                return;
            default:
                return;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which finds the @BindView fields in it;
        // every field use below depends on that order.
        setContentView(R.layout.activity_oneclicklogin_user_info);
        setSlideBack();
        ButterKnife.bind(this);
        this.umengRecordId = getIntent().getStringExtra("umeng_record_id");
        // Prefixing "" turns a missing extra into the text "null" rather than a null reference, so
        // the length and replace calls below cannot throw.
        String carrierName = "" + getIntent().getStringExtra("carrierName");
        this.phone = "" + getIntent().getStringExtra("phone");
        // The fixed suffix is removed from the carrier name, and the remainder follows the phone
        // after one space.
        SpannableString sp = new SpannableString(this.phone + " " + carrierName.replace("认证服务", ""));
        // Both spans start just past the phone and its space and run to the end, so only the
        // carrier part is resized and greyed. For a phone of "12345", they cover index 6 onward.
        // The size is 36 pixels, and flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        sp.setSpan(new AbsoluteSizeSpan(36), this.phone.length() + 1, sp.length(), 18);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), this.phone.length() + 1, sp.length(), 18);
        this.tvPhone.setText(sp);
        // Created once here and reused by submitUserInfo during the registration request; style 0
        // is the spinner style.
        ProgressDialog dialog = DialogUtil.createProgressDialog(this);
        this.progressDialog = dialog;
        dialog.setProgressStyle(0);
        this.progressDialog.setMessage(getString(R.string.registering));
        initListener();
        // Run once at start, so the button is unclickable until a gender and a name are given.
        updateNextButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen the same way the finish area does.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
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

    @Override
    public void setAppTheme() {
    }

    /**
     * Stores the code first. Then, for 0, 1 or 2, it sets exactly one flag, swaps the icons and
     * label colours to mark that choice, and ends with a button refresh. Any other value changes
     * the code but leaves the flags and visuals untouched.
     */
    public void choseGender(int selectedGender) {
        this.gender = selectedGender;
        if (selectedGender != 0) {
            if (selectedGender != 1) {
                if (selectedGender == 2) {
                    this.isFemale = true;
                    this.isMale = false;
                    this.isSecretGender = false;
                    this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                    this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                    this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                    this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                    this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_female_selected));
                    this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
                    updateNextButton();
                    return;
                }
                return;
            }
            this.isMale = true;
            this.isFemale = false;
            this.isSecretGender = false;
            this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
            this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
            this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
            this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
            this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_male_selected));
            this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
            updateNextButton();
            return;
        }
        // Case 0: the baomi option gets its own highlight colour while both other labels turn
        // grey.
        this.isFemale = false;
        this.isMale = false;
        this.isSecretGender = true;
        this.icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
        this.icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
        this.icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
        this.tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
        this.tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
        this.tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
        updateNextButton();
    }

    public final void submitUserInfo() {
        // Trimmed before the empty check and before sending, so leading and trailing spaces never
        // reach the server.
        String username = this.mUsernameEditText.getText().toString().trim();
        // The username is checked before the gender, so with both missing only the username toast
        // shows. A toast duration of 0 is LENGTH_SHORT.
        if (StringUtil.isEmpty(username)) {
            Toast.makeText(this.mContext, getResources().getString(R.string.input_username), 0).show();
        } else if (!this.isFemale && !this.isMale && !this.isSecretGender) {
            Toast.makeText(this.mContext, getString(R.string.warn_regist_select_gender), 0).show();
        } else {
            // Device token from BlackBoxUtil, read before the dialog shows and sent as black_box.
            String token = BlackBoxUtil.getBlackBox(getApplicationContext());
            this.progressDialog.show();
            Map<String, Object> params = new HashMap<>();
            params.put("username", username);
            params.put("gender", this.gender);
            params.put("umeng_record_id", this.umengRecordId);
            // Always sent as 0 from this screen.
            params.put("needBindThird", 0);
            params.put("black_box", token);
            // The request runs asynchronously. Every callback below except onAfter closes the
            // progress dialog.
            ApiClient.getInstance().create(ThirdLoginRequest.class).oneClickRegister(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int errorCode) {
                    // Only this path checks for null and isShowing, so dismiss runs only while the
                    // dialog is visible.
                    if (OneClickLoginUserInfoActivity.this.progressDialog != null && OneClickLoginUserInfoActivity.this.progressDialog.isShowing()) {
                        OneClickLoginUserInfoActivity.this.progressDialog.dismiss();
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<UserDataEntity> object, int errorCode) {
                    // This path only closes the dialog; no message or navigation follows.
                    OneClickLoginUserInfoActivity.this.progressDialog.dismiss();
                }

                @Override
                public void onSuc(BaseEntity<UserDataEntity> object) {
                    OneClickLoginUserInfoActivity.this.progressDialog.dismiss();
                    // A success without data falls through to the failure toast below, so an empty
                    // body is treated like a failed registration.
                    if (object.getData() != null) {
                        final UserDataEntity userData = object.getData();
                        // Saved before the logged-in check, so the new user's data is stored in
                        // both branches.
                        UserDataUtil.saveUserData(OneClickLoginUserInfoActivity.this.mContext, userData, "phone");
                        // When a session already exists, it is logged out first. The account save,
                        // user info update, getImAccount call and navigation then run inside the
                        // logout callbacks instead of below, and the return keeps them from
                        // running a second time.
                        if (UserManager.getInstance().isLoggedIn()) {
                            // Whether or not the logout succeeds, the new account is saved afterwards
                            AccountUtil.logout(new AccountUtil.LoginCallback() {
                                @Override // com.pelmevex.app107059.util.AccountUtil.LoginCallback
                                public void onFailure(String message) {
                                    AccountUtil.saveLoginAccount(userData, OneClickLoginUserInfoActivity.this.phone);
                                    AccountUtil.updateUserInfo(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    // The avatar screen gets the chosen gender code under
                                    // regist_key_gender. This screen is not finished, so it stays
                                    // beneath the new one.
                                    Intent registGender = new Intent(OneClickLoginUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                                    registGender.putExtra("regist_key_gender", OneClickLoginUserInfoActivity.this.gender);
                                    OneClickLoginUserInfoActivity.this.startActivity(registGender);
                                }

                                @Override // com.pelmevex.app107059.util.AccountUtil.LoginCallback
                                public void onStart() {
                                }

                                @Override // com.pelmevex.app107059.util.AccountUtil.LoginCallback
                                public void onSuccess() {
                                    AccountUtil.saveLoginAccount(userData, OneClickLoginUserInfoActivity.this.phone);
                                    AccountUtil.updateUserInfo(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent registGender2 = new Intent(OneClickLoginUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                                    registGender2.putExtra("regist_key_gender", OneClickLoginUserInfoActivity.this.gender);
                                    OneClickLoginUserInfoActivity.this.startActivity(registGender2);
                                }
                            });
                            return;
                        }
                        // No existing session, so the same save, update and navigation steps as in
                        // the logout callbacks run directly.
                        AccountUtil.saveLoginAccount(userData, OneClickLoginUserInfoActivity.this.phone);
                        AccountUtil.updateUserInfo(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        Intent registGender3 = new Intent(OneClickLoginUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                        registGender3.putExtra("regist_key_gender", OneClickLoginUserInfoActivity.this.gender);
                        OneClickLoginUserInfoActivity.this.startActivity(registGender3);
                        return;
                    }
                    // Reached only when the response carried no data.
                    Toast.makeText(OneClickLoginUserInfoActivity.this.mContext, "注册失败...", 0).show();
                }
            });
        }
    }
}
