/*
 * Day plan summary: average energy, total sport time, finish percent and check-in count, plus
 * plans grouped by type. Each group lists courses with an id, a name and a recommended time. Every
 * field is read-only.
 */
package com.talrivex.huasheng.ui.plan.bean;

import java.util.List;

/**
 * 当天的运动/康复计划（getDayPlanApp）
 */
public class SportBean {

    private int averageEnergy;
    private String totalSportTime;
    private int finishPercent;
    private int cardCountTotal;
    private List<ListBean> list;

    public int getAverageEnergy() {
        return averageEnergy;
    }

    public String getTotalSportTime() {
        return totalSportTime;
    }

    public int getFinishPercent() {
        return finishPercent;
    }

    public int getCardCountTotal() {
        return cardCountTotal;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        // 1 有氧，2 抗阻，3/4 康复
        private int type;
        private List<SportItemBean> programmeList;

        /**
         * Both 3 and 4 mean rehabilitation, so a rehabilitation check must accept either value.
         */
        public int getType() {
            return type;
        }

        public List<SportItemBean> getProgrammeList() {
            return programmeList;
        }
    }

    public static class SportItemBean {
        // 课程 id
        private int id;
        private String name;
        // 推荐时长(毫秒)
        private long time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The time is in milliseconds, so divide by 60000 for minutes; 1800000 is 30 minutes.
         */
        public long getTime() {
            return time;
        }
    }
}
