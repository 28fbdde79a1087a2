/*
 * Holds exercise totals, daily averages and the two dates of peak duration and peak energy, all
 * stored as given with no computation.
 */
package com.talrivex.huasheng.ui.main.bean;

public class SportDataBean {

    /**
     * allDays :  运动总天数
     * allEnergy :  运动总卡路里
     * allDuration :  运动总分钟数
     * avgEnergy :  日均卡路里
     * avgDuration :  日均分钟数
     * maxDurationDate :  最长运动日期
     * maxEnergyDate :  最耗热量日期
     */

    private int allDays;
    private int allEnergy;
    private int allDuration;
    /**
     * The averages are stored separately rather than derived from the totals and allDays, so
     * nothing keeps them consistent; for example allEnergy 3000 over allDays 10 would suggest 300,
     * but avgEnergy keeps whatever was set.
     */
    private int avgEnergy;
    private int avgDuration;
    /**
     * Dates are strings and stay null when never set, unlike the int fields, which default to 0.
     */
    private String maxDurationDate;
    private String maxEnergyDate;

    public int getAllDays() {
        return allDays;
    }

    public void setAllDays(int allDays) {
        this.allDays = allDays;
    }

    public int getAllEnergy() {
        return allEnergy;
    }

    public void setAllEnergy(int allEnergy) {
        this.allEnergy = allEnergy;
    }

    public int getAllDuration() {
        return allDuration;
    }

    public void setAllDuration(int allDuration) {
        this.allDuration = allDuration;
    }

    public int getAvgEnergy() {
        return avgEnergy;
    }

    public void setAvgEnergy(int avgEnergy) {
        this.avgEnergy = avgEnergy;
    }

    public int getAvgDuration() {
        return avgDuration;
    }

    public void setAvgDuration(int avgDuration) {
        this.avgDuration = avgDuration;
    }

    public String getMaxDurationDate() {
        return maxDurationDate;
    }

    public void setMaxDurationDate(String maxDurationDate) {
        this.maxDurationDate = maxDurationDate;
    }

    public String getMaxEnergyDate() {
        return maxEnergyDate;
    }

    public void setMaxEnergyDate(String maxEnergyDate) {
        this.maxEnergyDate = maxEnergyDate;
    }
}
