package com.qianfanyun.base.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * The site's base settings as the server sends them (snake_case keys); AppConfig reads the
 * single values from it.
 */
public class BaseSettingDataEntity extends JSONObject {

    /**
     * fastjson's getIntValue returns 0 for a missing key, so an absent flag reads as 0.
     */
    public int getOpen_pay() {
        return getIntValue("open_pay");
    }

    public int getOpen_buy_gold() {
        return getIntValue("open_buy_gold");
    }

    /**
     * getString returns null when the key is absent.
     */
    public String getGold_url() {
        return getString("gold_url");
    }
}
