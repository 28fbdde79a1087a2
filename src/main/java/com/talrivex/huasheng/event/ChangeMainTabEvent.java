package com.talrivex.huasheng.event;

/**
 * 切换首页底部tab，index为tab下标（0首页 1计划 2咨询 3圈子 4我的）
 */
public class ChangeMainTabEvent {

    private int index;

    public ChangeMainTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
