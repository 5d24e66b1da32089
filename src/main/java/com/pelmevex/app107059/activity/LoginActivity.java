package com.pelmevex.app107059.activity;

import android.content.Context;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.quadalio.qfim.core.QfImClient;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import account.UserManager;

/**
 * 路由可打开的页面(简单形式)：显示传入的参数
 */
public class LoginActivity extends PlainScreenActivity {

    /** The site's login page style ("1": plain pages); empty when the site sets none. */
    public static String getLoginStyle(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null || login.getStyle() == null ? "" : login.getStyle();
    }

    /** Connects the IM client for the user uid once that user is the logged-in one. */
    public static void getImAccount(boolean reconnect, int uid) {
        if (UserManager.getInstance().getUid() == uid && (reconnect || !QfImClient.INSTANCE.isConnected())) {
            QfImClient.INSTANCE.connect();
        }
    }
}
