/*
 * Mutable holder for one day in the top date strip. Unlike the response beans, it has setters for
 * every field, and mills keeps the day as a long next to its two display labels.
 */
package com.talrivex.huasheng.ui.main.bean;

/**
 * 首页顶部的日期条，一项一天
 */
public class TopDateBean {

    private long mills;
    // 例如 "3.7"
    private String date;
    // 星期几或"今天"
    private String weeks;

    public long getMills() {
        return mills;
    }

    public void setMills(long mills) {
        this.mills = mills;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }
}
