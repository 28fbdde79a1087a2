/*
 * Stores a postpartum record: text fields for dates and identifiers, plus boxed Long codes for
 * birth method, the child's gender, a month flag and a day count. It can be built empty and filled
 * through setters, or filled at once by the nine-argument constructor; nothing is checked or
 * converted in between.
 */
package com.talrivex.huasheng.ui.main.bean;

/**
 * 产后从业者
 */
public class PostpartumBean{

    /**
     * babyBirthday :  宝宝生日
     * childbirthMode : 1    分娩方式 1:自然分娩 2：剖腹产 3：催生针
     * childGender : 2 宝宝性别：1:男、2：女
     * createTime :  创建时间
     * fullMonthBirth : 0  是否满月了：1:已健康渡过月子期满月  0：未满月
     * id :
     * pregnanDay : 158    来月经时间
     * updateTime :  更新时间
     * userID :
     */
    public PostpartumBean() {
    }

    /**
     * Assigns each argument to the field of the same name in the declared order; position matters
     * because several arguments share the Long type, so swapping childbirthMode and childGender
     * would compile and silently mix the values.
     */
    public PostpartumBean(String babyBirthday, Long childbirthMode, Long childGender, String createTime, Long fullMonthBirth, String id, Long pregnanDay, String updateTime, String userID) {
        this.babyBirthday = babyBirthday;
        this.childbirthMode = childbirthMode;
        this.childGender = childGender;
        this.createTime = createTime;
        this.fullMonthBirth = fullMonthBirth;
        this.id = id;
        this.pregnanDay = pregnanDay;
        this.updateTime = updateTime;
        this.userID = userID;
    }

    /**
     * Dates stay as strings; any parsing is left to callers.
     */
    private String babyBirthday;
    /**
     * Boxed Long codes may be null; unboxing a null one into a long, as in long m =
     * getChildbirthMode(), throws NullPointerException.
     */
    private Long childbirthMode;
    private Long childGender;
    private String createTime;
    private Long fullMonthBirth;
    private String id;
    private Long pregnanDay;
    private String updateTime;
    private String userID;

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public Long getChildbirthMode() {
        return childbirthMode;
    }

    public void setChildbirthMode(Long childbirthMode) {
        this.childbirthMode = childbirthMode;
    }

    public Long getChildGender() {
        return childGender;
    }

    public void setChildGender(Long childGender) {
        this.childGender = childGender;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getFullMonthBirth() {
        return fullMonthBirth;
    }

    public void setFullMonthBirth(Long fullMonthBirth) {
        this.fullMonthBirth = fullMonthBirth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getPregnanDay() {
        return pregnanDay;
    }

    public void setPregnanDay(Long pregnanDay) {
        this.pregnanDay = pregnanDay;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
