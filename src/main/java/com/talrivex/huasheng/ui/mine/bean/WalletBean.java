/*
 * Holds one string field, current, read and written through a plain getter and setter.
 */
package com.talrivex.huasheng.ui.mine.bean;

public class WalletBean {
    String current;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }
}
