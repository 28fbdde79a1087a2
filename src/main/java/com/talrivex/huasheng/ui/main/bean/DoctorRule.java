/*
 * Read-only tab record with no setters, so id and type stay as the response gave them. id is an
 * int here while DoctorBean ids are strings, so the two are not interchangeable.
 */
package com.talrivex.huasheng.ui.main.bean;

/**
 * 咨询页的医生分类 tab（getDoctorRules）
 */
public class DoctorRule {

    // 作为 getDoctorList 的 categoryId
    private int id;
    private String categoryName;
    // 权益类型，传给 getRightsRemainTimes
    private String type;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
