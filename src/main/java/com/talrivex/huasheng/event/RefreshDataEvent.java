package com.talrivex.huasheng.event;

/**
 * 刷新数据
 */
public class RefreshDataEvent {
}
