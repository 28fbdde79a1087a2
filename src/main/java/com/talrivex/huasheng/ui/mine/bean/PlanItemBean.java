/*
 * Diet plan entry in the custom plans list, with its creation time and status flags. Unlike the
 * other beans here, every field has a setter, so the object can be built or changed locally as
 * well as read.
 */
package com.talrivex.huasheng.ui.mine.bean;

/**
 * 我的定制里的饮食方案
 */
public class PlanItemBean {

    private long id;
    private String planCreateTime;
    // 1 新方案
    private int isNew;
    // 1 使用中，0 隐藏，其他已过期
    private int useStatus;
    // 1 可查看
    private int isCanExaminePlan;
    private int vipType;
    // 1 会员已过期
    private int vipIsExpired;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlanCreateTime() {
        return planCreateTime;
    }

    public void setPlanCreateTime(String planCreateTime) {
        this.planCreateTime = planCreateTime;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * The values form three cases: 1 is in use, 0 is hidden, and every other value is expired. The
     * default 0 of an unset field therefore reads as hidden, not expired.
     */
    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    /**
     * Only 1 allows viewing; 0 and any other value do not.
     */
    public int getIsCanExaminePlan() {
        return isCanExaminePlan;
    }

    public void setIsCanExaminePlan(int isCanExaminePlan) {
        this.isCanExaminePlan = isCanExaminePlan;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * Only 1 means the membership has expired.
     */
    public int getVipIsExpired() {
        return vipIsExpired;
    }

    public void setVipIsExpired(int vipIsExpired) {
        this.vipIsExpired = vipIsExpired;
    }
}
