package com.talrivex.huasheng.ui.home.bean;

/**
 * 单个营养素的打卡统计（user/element/management）
 */
public class MarkStatisticsBean {

    // 总坚持天数
    private int days;
    // 目标建立时间
    private String date;
    // 打卡提醒；planTime 为空表示未设置提醒
    private UserMarkClock clockInfo;

    public int getDays() {
        return days;
    }

    public String getDate() {
        return date;
    }

    public UserMarkClock getClockInfo() {
        return clockInfo;
    }

    public void setClockInfo(UserMarkClock clockInfo) {
        this.clockInfo = clockInfo;
    }

    /**
     * 打卡提醒，也是 setClock 提交的内容
     */
    public static class UserMarkClock {
        // yyyy-MM-dd HH:mm
        private String planTime;
        // 提醒持续月数
        private int planMonths;
        // 提醒频率
        private int frequency;
        // "android" 表示提醒写在本机日历
        private String source;
        // 本机日历事件 id
        private String equipmentId;

        public String getPlanTime() {
            return planTime;
        }

        public int getPlanMonths() {
            return planMonths;
        }

        public int getFrequency() {
            return frequency;
        }

        public String getSource() {
            return source;
        }

        public String getEquipmentId() {
            return equipmentId;
        }
    }
}
