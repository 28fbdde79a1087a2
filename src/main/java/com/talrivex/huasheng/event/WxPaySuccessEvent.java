package com.talrivex.huasheng.event;

/***
 * 微信支付成功
 */
public class WxPaySuccessEvent {
}
