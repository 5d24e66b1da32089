package com.pelmevex.app107059.activity.My.wallet;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 资产明细详情(简单形式)：显示传入的参数(asset_detail_id)
 */
public class MyAssetBalanceDetailActivity extends PlainScreenActivity {
}
