/*
 * Wraps a single integer mode, fixed at construction and replaceable later through the setter; the
 * setter accepts any int unchecked.
 */
package com.talrivex.huasheng.ui.main.bean;

public class BannerVo {

    int currentMode; // 1:孕前 2:孕中 3:产后

    public BannerVo(int currentMode) {
        this.currentMode = currentMode;
    }

    public int getCurrentMode() {
        return currentMode;
    }

    public void setCurrentMode(int currentMode) {
        this.currentMode = currentMode;
    }
}
