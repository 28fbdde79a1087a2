package com.talrivex.huasheng.ui.login.bean;

/**
 * 登录返回
 */
public class LoginResBean {

    private String userId;
    // 之后请求头 Authorization: Bearer accessToken
    private String accessToken;

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
