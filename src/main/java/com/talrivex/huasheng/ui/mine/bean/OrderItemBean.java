/*
 * Order record for both membership and consultation purchases: amounts as strings, a status code,
 * order, payment and deadline times, the payment method, the doctor for consultation orders and
 * the number of membership days. Every field is read-only.
 */
package com.talrivex.huasheng.ui.mine.bean;

import java.io.Serializable;

/**
 * 订单，以 Serializable 传给 OrderDetailActivity
 */
public class OrderItemBean implements Serializable {

    private String orderId;
    private String desc;
    private String amount;
    // 实付金额
    private String realPay;
    // 1 待支付，2 已支付，12 已完成，13 已过期
    private int status;
    // "90" 为会员订单，其他为咨询类型
    private String source;
    private String doctorId;
    private DoctorInfo doctorInfo;
    // 支付截止时间 yyyy-MM-dd HH:mm:ss
    private String invalidTime;
    private String orderTime;
    private String payTime;
    // "1" 微信，其他支付宝
    private String payType;
    // 会员天数
    private int vipValidDuration;

    public String getOrderId() {
        return orderId;
    }

    public String getDesc() {
        return desc;
    }

    public String getAmount() {
        return amount;
    }

    public String getRealPay() {
        return realPay;
    }

    public int getStatus() {
        return status;
    }

    /**
     * source is a String, so test it with "90".equals(getSource()); a null source then counts as a
     * consultation order.
     */
    public String getSource() {
        return source;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * "1".equals(getPayType()) means WeChat; any other value, null included, is read as Alipay.
     */
    public String getPayType() {
        return payType;
    }

    public int getVipValidDuration() {
        return vipValidDuration;
    }

    /**
     * Serializable as well, or serializing an order that has a doctor set would throw
     * NotSerializableException.
     */
    public static class DoctorInfo implements Serializable {
        private String realName;
        private String picUrl;

        public String getRealName() {
            return realName;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
