package com.pelmevex.app107059.activity.login;

/**
 * One-click registration: the phone is verified by the carrier gateway (the one-click verify
 * page), so it opens that page. Opened only where one-click login is available.
 */
public class OneClickRegisterActivity extends OneClickVerifyPhoneActivity {
}
