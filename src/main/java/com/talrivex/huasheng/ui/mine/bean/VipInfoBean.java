/*
 * Read-only membership status with the user's nickname, the membership's end date and the number
 * of consultations left; only an isVip of 1 means a member.
 */
package com.talrivex.huasheng.ui.mine.bean;

/**
 * 会员信息和剩余咨询次数
 */
public class VipInfoBean {

    // 1 会员
    private int isVip;
    private String vipName;
    private String nickName;
    // 有效期至
    private String validTime;
    // 剩余咨询次数
    private int remainUseTimes;

    public int getIsVip() {
        return isVip;
    }

    public String getVipName() {
        return vipName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getValidTime() {
        return validTime;
    }

    public int getRemainUseTimes() {
        return remainUseTimes;
    }
}
