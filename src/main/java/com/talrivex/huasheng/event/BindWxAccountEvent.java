package com.talrivex.huasheng.event;

/**
 * 绑定微信帐号成功
 */
public class BindWxAccountEvent {
}
