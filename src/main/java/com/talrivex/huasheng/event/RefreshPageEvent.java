package com.talrivex.huasheng.event;

/**
 * H5通知刷新指定页面，page为页面名
 */
public class RefreshPageEvent {

    private String page;

    public RefreshPageEvent(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
