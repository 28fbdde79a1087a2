/*
 * Holds pregnancy-progress data: descriptive text for mother and baby changes, a due-date string,
 * boxed Long counters and codes, and boxed Double measurements. It has an empty constructor for
 * setter-based filling and a ten-argument constructor that copies arguments straight into fields
 * without checking them.
 */
package com.talrivex.huasheng.ui.main.bean;

/**
 * 妈妈宝宝数据
 */
public class PregnantBean{

    /**
     * babyChange :  宝宝变化
     * bornDayNum : 275 距离预产期剩余时间
     * buttockLength :  臀长
     * day :  孕几天
     * isOver :  是否已分娩  1:已分娩 0: 未分娩
     * momChange :  母亲的变化
     * perBirth :  预产期
     * type :  类型  1:备孕 2:孕中 3:宝宝
     * week : 40 孕几周
     * weight :  体重
     */
    public PregnantBean() {
    }

    /**
     * Arguments map to fields strictly by position; bornDayNum, day, isOver, type and week are all
     * Long, and buttockLength and weight are both Double, so a mis-ordered call still compiles.
     */
    public PregnantBean(String babyChange, Long bornDayNum, Double buttockLength, Long day, Long isOver, String momChange, String perBirth, Long type, Long week, Double weight) {
        this.babyChange = babyChange;
        this.bornDayNum = bornDayNum;
        this.buttockLength = buttockLength;
        this.day = day;
        this.isOver = isOver;
        this.momChange = momChange;
        this.perBirth = perBirth;
        this.type = type;
        this.week = week;
        this.weight = weight;
    }

    private String babyChange;
    private Long bornDayNum;
    /**
     * Double fields can hold null as well as numbers; code that unboxes them to double must check
     * for null first or get a NullPointerException.
     */
    private Double buttockLength;
    private Long day;
    private Long isOver;
    private String momChange;
    private String perBirth;
    /**
     * Nothing keeps type, isOver, week and day consistent with each other; each is stored exactly
     * as given.
     */
    private Long type;
    private Long week;
    private Double weight;

    public String getBabyChange() {
        return babyChange;
    }

    public void setBabyChange(String babyChange) {
        this.babyChange = babyChange;
    }

    public Long getBornDayNum() {
        return bornDayNum;
    }

    public void setBornDayNum(Long bornDayNum) {
        this.bornDayNum = bornDayNum;
    }

    public Double getButtockLength() {
        return buttockLength;
    }

    public void setButtockLength(Double buttockLength) {
        this.buttockLength = buttockLength;
    }

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public Long getIsOver() {
        return isOver;
    }

    public void setIsOver(Long isOver) {
        this.isOver = isOver;
    }

    public String getMomChange() {
        return momChange;
    }

    public void setMomChange(String momChange) {
        this.momChange = momChange;
    }

    public String getPerBirth() {
        return perBirth;
    }

    public void setPerBirth(String perBirth) {
        this.perBirth = perBirth;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getWeek() {
        return week;
    }

    public void setWeek(Long week) {
        this.week = week;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
