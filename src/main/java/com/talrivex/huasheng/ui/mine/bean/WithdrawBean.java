/*
 * Read-only withdrawal record: description, amount, time, status and failure reason.
 */
package com.talrivex.huasheng.ui.mine.bean;

/**
 * 提现记录
 */
public class WithdrawBean {

    private String desc;
    private String amount;
    private String withdrawTime;
    // 1、2 处理中，4 失败，5 成功
    private int status;
    // 失败原因
    private String errorMsg;

    public String getDesc() {
        return desc;
    }

    public String getAmount() {
        return amount;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    /**
     * Both 1 and 2 mean in progress, so a check must accept either; errorMsg explains a status of
     * 4.
     */
    public int getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
