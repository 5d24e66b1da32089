package com.pelmevex.app107059.activity.pangolin;

import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 路由可打开的页面(简单形式)：显示传入的参数
 */
public class CloudGameActivity extends PlainScreenActivity {

    /** Tells the user the content comes from a third party. */
    public static void showDisclaimer(Context context) {
        // A long toast keeps the notice up long enough to read; any Context can show it.
        Toast.makeText(context, R.string.cloud_game_disclaimer, Toast.LENGTH_LONG).show();
    }
}
