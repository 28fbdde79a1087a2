/*
 * Plain data holder for one nutrient's mark state on a day, delivered through NutritionContract's
 * getDayMarkStateBack and drawn by NutritionMarkAdapter.
 */
package com.talrivex.huasheng.ui.home.bean;

public class NutrientMarkBean {

    private long element_id;
    private boolean marked;
    /**
     * Whether the nutrient may be marked; together with marked it decides which action card
     * NutritionMarkAdapter shows. Its accessors are named isIsCanMark and setIsCanMark.
     */
    private boolean isCanMark;
    private String name;
    private String desc;

    public long getElement_id() {
        return element_id;
    }

    public void setElement_id(long element_id) {
        this.element_id = element_id;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isIsCanMark() {
        return isCanMark;
    }

    public void setIsCanMark(boolean isCanMark) {
        this.isCanMark = isCanMark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
