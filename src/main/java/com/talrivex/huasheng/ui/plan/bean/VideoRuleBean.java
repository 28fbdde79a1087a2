/*
 * Holds the playback rules for one exercise session, read by ExerciseModel.getSingleVideo. There,
 * groupCount sets how many times the main list repeats, and a nonzero groupOutRestTime replaces
 * the rest after each repetition except the last.
 */
package com.talrivex.huasheng.ui.plan.bean;

/**
 * 播放运动时的参数
 */
public class VideoRuleBean {

    //运动时间长度    单位：分钟
    long time;
    //一组内组间休息    单位：秒
    long groupInRestTime;
    //组间休息时间，不管第几组都为同一个时间    单位：秒
    long groupOutRestTime;
    // 0为正常顺序、1为镜像顺序（只是展示上有区别）
    int trainMode;
    //分组数量    此次运动总共需要做几组
    int groupCount;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getGroupInRestTime() {
        return groupInRestTime;
    }

    public void setGroupInRestTime(long groupInRestTime) {
        this.groupInRestTime = groupInRestTime;
    }

    public long getGroupOutRestTime() {
        return groupOutRestTime;
    }

    public void setGroupOutRestTime(long groupOutRestTime) {
        this.groupOutRestTime = groupOutRestTime;
    }

    public int getTrainMode() {
        return trainMode;
    }

    public void setTrainMode(int trainMode) {
        this.trainMode = trainMode;
    }

    public int getGroupCount() {
        return groupCount;
    }

    /**
     * In getSingleVideo, 0 or a negative count adds no main-exercise videos.
     */
    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }
}
