/*
 * One exercise video: name, description, the clip URLs, an optional intro clip, a preview image,
 * and the rest and play lengths. Every field except headUrl has a setter.
 */
package com.talrivex.huasheng.ui.plan.bean;

/**
 * 一段运动视频
 */
public class VideoBean {

    private String name;
    private String desc;
    // 可为逗号分隔的多个地址
    private String url;
    // 片头视频，非空时先播放
    private String headUrl;
    // 预览图
    private String staticUrl;
    // 播放后休息(毫秒)
    private long restTime;
    // 播放时长(毫秒)，0 为播完整段
    private int duration;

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

    /**
     * The value may hold several addresses, so split it on ',' before use; "a.mp4,b.mp4" gives two
     * clips.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    /**
     * restTime is in milliseconds, so 15000 means a 15-second rest after the clip.
     */
    public long getRestTime() {
        return restTime;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }

    /**
     * The value is milliseconds held in an int. For example, 30000 plays the first 30 seconds,
     * while 0 plays the whole clip.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
