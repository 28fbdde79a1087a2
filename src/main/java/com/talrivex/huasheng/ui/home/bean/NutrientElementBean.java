package com.talrivex.huasheng.ui.home.bean;

/**
 * 可打卡的营养素（user/element/items）
 */
public class NutrientElementBean {

    private int id;
    private String name;
    private String icon;
    // 是否已加入打卡
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
