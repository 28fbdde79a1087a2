package com.talrivex.huasheng.ui.consultation.bean;

/**
 * 创建咨询会话的请求体（ExpertAdviceContract / FastConsultationContract）。
 * No caller fills it yet, so it declares no fields.
 */
public class CreateChatVo {
}
