/*
 * Wraps the site base-setting response: a ret code, a text message, and the setting payload kept
 * as one BaseSettingDataEntity.
 */
package com.pelmevex.app107059.entity.home;

import com.qianfanyun.base.entity.BaseSettingDataEntity;

/**
 * 站点基础设置接口的返回
 */
public class BaseSettingEntity {
    private int ret;
    private String text;
    /**
     * data is null until set, so callers must check it before reading any setting.
     */
    private BaseSettingDataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public BaseSettingDataEntity getData() {
        return data;
    }

    public void setData(BaseSettingDataEntity data) {
        this.data = data;
    }
}
