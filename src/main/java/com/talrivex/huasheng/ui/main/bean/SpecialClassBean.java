/*
 * Read-only record for one special course. Duration is in seconds, so showing minutes means
 * dividing by 60; for example, 1800 becomes 30 minutes.
 */
package com.talrivex.huasheng.ui.main.bean;

/**
 * 专项课程（getTSCourseGroup）
 */
public class SpecialClassBean {

    private int id;
    private String name;
    private String sportGroupStaticUrl;
    // 时长(秒)
    private int duration;
    // 千卡
    private int energy;
    // 20401 入门，20402 初级，20403 中级，20404 高级
    private int contentLevel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSportGroupStaticUrl() {
        return sportGroupStaticUrl;
    }

    public int getDuration() {
        return duration;
    }

    public int getEnergy() {
        return energy;
    }

    /**
     * A missing level stays 0, which matches none of the listed level codes.
     */
    public int getContentLevel() {
        return contentLevel;
    }
}
