package com.talrivex.huasheng.event;

/**
 * IM登陆成功
 */
public class IMLoginSuccessEvent {
}
