package com.talrivex.huasheng.event;

/**
 * 刷新运动详情页面的数据
 */
public class PlanRefreshDataEvent {
}
