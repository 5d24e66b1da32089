/*
 * Holds one template notice as flat strings plus a list of key/value rows in the nested
 * SettingEntity. Every accessor is a plain getter or setter with no checks.
 */
package com.qianfanyun.base.entity.chat;

import java.util.List;

/**
 * A template notice a service account pushes (showType 101): title, date, key/value lines, text and link.
 */
public class ServicePushTemplateEntity {
    private String title;
    private String date;
    private String content;
    private String url;
    /**
     * The setter keeps the given list reference and the getter returns that same reference. It
     * stays null until set, so code that iterates it needs a null check.
     */
    private List<SettingEntity> setting;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public List<SettingEntity> getSetting() { return setting; }
    public void setSetting(List<SettingEntity> setting) { this.setting = setting; }

    /**
     * One key/value row of the notice. Because the class is static, it can be built without an
     * outer instance.
     */
    public static class SettingEntity {
        private String key;
        private String value;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
