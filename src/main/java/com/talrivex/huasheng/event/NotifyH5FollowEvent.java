package com.talrivex.huasheng.event;

/**
 * 关注状态变化后通知H5页面，type：1关注 0取消关注
 */
public class NotifyH5FollowEvent {

    private String id;
    private int type;

    public NotifyH5FollowEvent(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
