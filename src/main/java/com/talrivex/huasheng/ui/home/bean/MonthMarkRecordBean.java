package com.talrivex.huasheng.ui.home.bean;

/**
 * 月打卡记录，按日期顺序每天一条（下标 i-1 为 i 号）
 */
public class MonthMarkRecordBean {

    private boolean marked;

    public boolean isMarked() {
        return marked;
    }
}
