package com.talrivex.huasheng.ui.consultation.bean;

/**
 * 快速咨询的一条聊天消息（FastChatContract）。
 * No screen reads any of its fields yet, so it declares none.
 */
public class ChatMsgBean {
}
