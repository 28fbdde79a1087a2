package com.talrivex.huasheng.ui.consultation.bean;

/**
 * 专家建议医生列表的请求体（ExpertAdviceContract.Presenter.getDoctorList）。
 * No caller fills it yet, so it declares no fields.
 */
public class DoctorListVo {
}
