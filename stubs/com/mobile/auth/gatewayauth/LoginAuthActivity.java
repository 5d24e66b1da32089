// Stand-in for the Aliyun one-click login SDK's LoginAuthActivity (its authorization page).
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
