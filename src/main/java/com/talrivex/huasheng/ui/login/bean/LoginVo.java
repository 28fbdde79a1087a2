package com.talrivex.huasheng.ui.login.bean;

/**
 * 验证码登录的请求体
 */
public class LoginVo {

    private String phone;
    // 短信验证码
    private String code;

    public LoginVo(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
