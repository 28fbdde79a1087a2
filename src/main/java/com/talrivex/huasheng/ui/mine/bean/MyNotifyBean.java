/*
 * Read-only system notification with a type code and a linked plan id. Every numeric field is a
 * long, so comparisons such as getType() == 30 work on long values.
 */
package com.talrivex.huasheng.ui.mine.bean;

/**
 * 系统通知
 */
public class MyNotifyBean {

    private long id;
    // 30 饮食方案，40/50/60 运动方案
    private long type;
    // 关联的方案 id
    private long linkId;
    // 1 未读
    private long isNew;
    private String title;
    private String content;
    private String icon;
    private String createTimeName;

    public long getId() {
        return id;
    }

    public long getType() {
        return type;
    }

    public long getLinkId() {
        return linkId;
    }

    public long getIsNew() {
        return isNew;
    }

    /**
     * The only setter, so the unread flag is the one field changed in place; setIsNew(0) on an
     * item whose isNew is 1 marks it read locally.
     */
    public void setIsNew(long isNew) {
        this.isNew = isNew;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreateTimeName() {
        return createTimeName;
    }
}
