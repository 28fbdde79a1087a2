/*
 * Holds the order id and amount string for a membership purchase, read-only through two getters.
 */
package com.talrivex.huasheng.ui.mine.bean;

/**
 * 购买会员生成的订单
 */
public class BuyVipBean {

    private String orderId;
    // 金额，例如 "199.00"
    private String amount;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }
}
