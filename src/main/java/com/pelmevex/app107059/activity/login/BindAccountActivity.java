/*
 * Lets the user type a user name and password and posts them as a form through ThirdLoginRequest.
 * The form also carries the third-party type, openId and unionId read from the intent extras. On
 * success, the returned user data is saved under that login type, LoginActivity.getImAccount is
 * called with the user id, and the screen closes. Other return codes toast the server's text, and
 * failures toast a fixed message.
 */
package com.pelmevex.app107059.activity.login;

import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Toast;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import api.ThirdLoginRequest;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Binds the third-party login of the extras to an account the user already has: signs in with its
 * user name and password, the third-party ids sent along.
 */
public class BindAccountActivity extends PlainScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText username = addInput("用户名", "");
        EditText password = addInput("密码", "");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The user name is trimmed, but the password is sent exactly as typed, spaces included.
        addButton("绑定", v -> bind(username.getText().toString().trim(), password.getText().toString()));
    }

    private void bind(String username, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // Flag 0 is Base64.DEFAULT, whose output ends with a line break. The encode field is sent
        // as 1 beside it.
        params.put("password", Base64.encodeToString(password.getBytes(), 0));
        params.put("encode", 1);
        params.put("thirdPartyType", getIntent().getStringExtra("third_login_type"));
        params.put("openId", getIntent().getStringExtra("third_login_open_id"));
        params.put("unionId", getIntent().getStringExtra("third_login_unionId"));
        ApiClient.getInstance().create(ThirdLoginRequest.class).postForm(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // The data is saved under the same third_login_type extra that was sent as
                // thirdPartyType.
                UserDataUtil.saveUserData(BindAccountActivity.this, entity.getData(), getIntent().getStringExtra("third_login_type"));
                LoginActivity.getImAccount(false, entity.getData().getUser_id());
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // Concatenating with "" turns a null server text into the string "null" rather
                // than throwing.
                Toast.makeText(BindAccountActivity.this, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
                Toast.makeText(BindAccountActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
