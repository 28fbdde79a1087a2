package com.talrivex.huasheng.ui.home.bean;

/**
 * 月历中的一格。day 为 0 表示月初前的空白格（无参构造）
 */
public class CalBean {

    private int year;
    // 1-12
    private int month;
    private int day;
    // 当天是否已打卡
    private boolean marked;

    public CalBean() {
    }

    public CalBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
