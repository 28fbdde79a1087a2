/*
 * Read-only tag that pairs a code with the name shown for it.
 */
package com.talrivex.huasheng.ui.social.bean;

/**
 * 圈子分类标签
 */
public class ArticleTagBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
