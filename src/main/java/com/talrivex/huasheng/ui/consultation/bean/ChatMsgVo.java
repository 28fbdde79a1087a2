package com.talrivex.huasheng.ui.consultation.bean;

/**
 * 拉取快速咨询聊天消息的请求体（FastChatContract.Presenter.getChatMsg）。
 * No caller fills it yet, so it declares no fields.
 */
public class ChatMsgVo {
}
