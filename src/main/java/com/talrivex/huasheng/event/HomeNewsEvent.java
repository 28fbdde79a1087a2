package com.talrivex.huasheng.event;

/**
 * 首页资讯加载更多
 * type：0请求加载对应分类code的下一页，1加载完成
 */
public class HomeNewsEvent {

    private String code;
    private int type;

    public HomeNewsEvent(int type) {
        this.type = type;
    }

    public HomeNewsEvent(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
