/*
 * Wraps a single expected childbirth date string; its only constructor takes one argument, so it
 * must be created with a value, though null is accepted.
 */
package com.talrivex.huasheng.ui.main.bean;

public class RpPointResBean {

    String expectedChildbirthDay;

    public RpPointResBean(String expectedChildbirthDay) {
        this.expectedChildbirthDay = expectedChildbirthDay;
    }

    public String getExpectedChildbirthDay() {
        return expectedChildbirthDay;
    }

    public void setExpectedChildbirthDay(String expectedChildbirthDay) {
        this.expectedChildbirthDay = expectedChildbirthDay;
    }
}
