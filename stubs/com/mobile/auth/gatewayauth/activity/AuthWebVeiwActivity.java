// Stand-in for the Aliyun one-click login SDK's AuthWebVeiwActivity (its agreement web page).
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
