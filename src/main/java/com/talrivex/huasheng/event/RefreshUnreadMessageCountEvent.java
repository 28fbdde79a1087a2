/*
 * Event carrying an unread message count, set once through the constructor.
 */
package com.talrivex.huasheng.event;

/**
 * 刷新消息数目
 */
public class RefreshUnreadMessageCountEvent {
    public long count;
    public RefreshUnreadMessageCountEvent(long count){
        this.count = count;
    }
}
