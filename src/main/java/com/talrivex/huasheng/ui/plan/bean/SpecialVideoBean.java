/*
 * Describes one special-training course: a group name and description, scheme id, level, three
 * rest values, a repeat count and three video lists. ExerciseModel.editSpecialVideo turns it into
 * one playlist by adding the before list once, the main list grepeat times and the after list
 * once. Between main-list passes, gresttime replaces the last rest time. The bean itself only
 * stores values; all checks happen in editSpecialVideo.
 */
package com.talrivex.huasheng.ui.plan.bean;

import java.util.List;

public class SpecialVideoBean {
    private String sportGroupName;
    private String sportGroupDesc;
    private int sportSchemeId;
    private int sportMethodLevel;
    private int aresttime;
    /**
     * Number of main-list passes in editSpecialVideo; 0 or less adds no main videos.
     */
    private int grepeat;
    /**
     * When nonzero, it replaces the final rest of every main-list pass except the last one; 0
     * keeps each pass's own final rest.
     */
    private int gresttime;
    /**
     * Any of the three lists may be null; editSpecialVideo skips a null list instead of failing.
     */
    private List<VideoBean> beforeSportContentList;
    private List<VideoBean> mainSportContentList;
    private List<VideoBean> afterSportContentList;

    public String getSportGroupName() {
        return sportGroupName;
    }

    public void setSportGroupName(String sportGroupName) {
        this.sportGroupName = sportGroupName;
    }

    public String getSportGroupDesc() {
        return sportGroupDesc;
    }

    public void setSportGroupDesc(String sportGroupDesc) {
        this.sportGroupDesc = sportGroupDesc;
    }

    public int getSportSchemeId() {
        return sportSchemeId;
    }

    public void setSportSchemeId(int sportSchemeId) {
        this.sportSchemeId = sportSchemeId;
    }

    public int getSportMethodLevel() {
        return sportMethodLevel;
    }

    public void setSportMethodLevel(int sportMethodLevel) {
        this.sportMethodLevel = sportMethodLevel;
    }

    public int getAresttime() {
        return aresttime;
    }

    public void setAresttime(int aresttime) {
        this.aresttime = aresttime;
    }

    public int getGrepeat() {
        return grepeat;
    }

    public void setGrepeat(int grepeat) {
        this.grepeat = grepeat;
    }

    public int getGresttime() {
        return gresttime;
    }

    public void setGresttime(int gresttime) {
        this.gresttime = gresttime;
    }

    public List<VideoBean> getBeforeSportContentList() {
        return beforeSportContentList;
    }

    public void setBeforeSportContentList(List<VideoBean> beforeSportContentList) {
        this.beforeSportContentList = beforeSportContentList;
    }

    public List<VideoBean> getMainSportContentList() {
        return mainSportContentList;
    }

    public void setMainSportContentList(List<VideoBean> mainSportContentList) {
        this.mainSportContentList = mainSportContentList;
    }

    public List<VideoBean> getAfterSportContentList() {
        return afterSportContentList;
    }

    public void setAfterSportContentList(List<VideoBean> afterSportContentList) {
        this.afterSportContentList = afterSportContentList;
    }
}
