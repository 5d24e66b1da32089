package com.pelmevex.app107059.activity.My.wallet;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 资产明细(简单形式)：type 0 余额、1 金币、2 奖励金，显示传入的参数
 */
public class MyAssetDetailActivity extends PlainScreenActivity {

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }
}
