package com.talrivex.huasheng.event;

/**
 * 切换首页底部tab，index为tab下标（0首页 1计划 2圈子 3咨询 4我的）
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
