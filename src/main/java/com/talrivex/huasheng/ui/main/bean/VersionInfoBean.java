/*
 * Read-only result of the version check. isUpdate of 1 marks a forced update, and any other value
 * means not forced, including the 0 left when the field is missing. versionCode is a long, so
 * comparing it with another long needs no narrowing.
 */
package com.talrivex.huasheng.ui.main.bean;

/**
 * 版本信息（getVersion）
 */
public class VersionInfoBean {

    private long versionCode;
    // 1 强制更新
    private int isUpdate;
    private String versionName;
    // 更新说明
    private String content;
    // apk 下载地址
    private String downloadUrl;

    public long getVersionCode() {
        return versionCode;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
