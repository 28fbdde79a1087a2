/*
 * Holds a flat set of identity and cycle values, with one getter and one setter per field and no
 * other logic.
 */
package com.talrivex.huasheng.ui.login.bean;

/**
 * Every field is package-private, so classes in the same package can read or write them without
 * going through the accessors. None of the setters checks a range or a format.
 */
public class IdentityBean {
    /**
     * Date-like values are kept as raw strings and never parsed here, so their format is whatever
     * the caller stores. Each one is null until it is set.
     */
    String lastMensesDate;
    /**
     * The int fields are plain codes or counts with no range check. A field that was never set
     * reads as 0, which cannot be told apart from an explicit 0.
     */
    int mensesDuration;
    int mensesCycle;
    int haveOutMenses;
    int haveMakeLove;
    int haveMenses;
    int childbirthMode;
    int childFeedType;
    int childGender;
    int fullMonthBirth;
    /**
     * Height and weight default to 0.0 when never set. Any double is accepted, including a
     * negative value or NaN.
     */
    double height;
    double weight;

    /**
     * This second group follows the same accessor pattern. Nothing in the class keeps it
     * consistent with the fields above, and temperature is also a raw string.
     */
    int pregnanDay;
    String dueChildBirthDate;
    int recordDay;
    int status;
    String babyBirthday;
    String temperature;

    public String getDueChildBirthDate() {
        return dueChildBirthDate;
    }

    public void setDueChildBirthDate(String dueChildBirthDate) {
        this.dueChildBirthDate = dueChildBirthDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public int getChildbirthMode() {
        return childbirthMode;
    }

    public void setChildbirthMode(int childbirthMode) {
        this.childbirthMode = childbirthMode;
    }

    public int getChildFeedType() {
        return childFeedType;
    }

    public void setChildFeedType(int childFeedType) {
        this.childFeedType = childFeedType;
    }

    public int getChildGender() {
        return childGender;
    }

    public void setChildGender(int childGender) {
        this.childGender = childGender;
    }

    public int getFullMonthBirth() {
        return fullMonthBirth;
    }

    public void setFullMonthBirth(int fullMonthBirth) {
        this.fullMonthBirth = fullMonthBirth;
    }

    public int getHaveMakeLove() {
        return haveMakeLove;
    }

    public void setHaveMakeLove(int haveMakeLove) {
        this.haveMakeLove = haveMakeLove;
    }

    public int getHaveMenses() {
        return haveMenses;
    }

    public void setHaveMenses(int haveMenses) {
        this.haveMenses = haveMenses;
    }

    public int getHaveOutMenses() {
        return haveOutMenses;
    }

    public void setHaveOutMenses(int haveOutMenses) {
        this.haveOutMenses = haveOutMenses;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getLastMensesDate() {
        return lastMensesDate;
    }

    public void setLastMensesDate(String lastMensesDate) {
        this.lastMensesDate = lastMensesDate;
    }

    public int getMensesCycle() {
        return mensesCycle;
    }

    public void setMensesCycle(int mensesCycle) {
        this.mensesCycle = mensesCycle;
    }

    public int getMensesDuration() {
        return mensesDuration;
    }

    public void setMensesDuration(int mensesDuration) {
        this.mensesDuration = mensesDuration;
    }

    public int getPregnanDay() {
        return pregnanDay;
    }

    public void setPregnanDay(int pregnanDay) {
        this.pregnanDay = pregnanDay;
    }

    public int getRecordDay() {
        return recordDay;
    }

    public void setRecordDay(int recordDay) {
        this.recordDay = recordDay;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
