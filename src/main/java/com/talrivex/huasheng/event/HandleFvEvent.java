package com.talrivex.huasheng.event;

/**
 * 动态的收藏/点赞/删除操作，通知其他页面同步列表状态
 * type：1收藏 2点赞 3删除；toPage：接收该事件的页面
 */
public class HandleFvEvent {

    private long id;
    private int type;
    private int toPage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getToPage() {
        return toPage;
    }

    public void setToPage(int toPage) {
        this.toPage = toPage;
    }
}
