package com.talrivex.huasheng.ui.main.bean;

/**
 * 康复运动条目的父类（RecoverySportAdapter 的条目类型）
 */
public class RecoveryParentBean {
}
