package com.talrivex.huasheng.ui.consultation.bean;

/**
 * 快速咨询会话详情（FastChatContract.View.onGetChatDetailSuccess）。
 * No screen reads any of its fields yet, so it declares none.
 */
public class ChatDetailBean {
}
