/*
 * Fields are set once through the constructor and have no getters or setters.
 */
package com.talrivex.huasheng.ui.mine.bean;

/**
 * 校验原手机号验证码的请求体
 */
public class EditPhoneVo {

    private String phone;
    private String code;

    public EditPhoneVo(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
