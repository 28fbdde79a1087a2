/*
 * Stores three integer counters as a plain value holder; because it implements Serializable, an
 * instance can be written out with standard Java serialization, and counts never set read as 0.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.io.Serializable;

public class MyNotifyNumBean implements Serializable {
    /**
     * likeNum : 4  关注数量
     * notifyNum : 13  通知数量
     * replyNum : 4  回复数量
     */

    private int likeNum;
    private int notifyNum;
    private int replyNum;

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getNotifyNum() {
        return notifyNum;
    }

    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
