/*
 * Reply or like notification: who acted, what they wrote, the article and comments it concerns,
 * and whether that target still exists. Every field except isNew is read-only, so only the unread
 * state can change on an existing object.
 */
package com.talrivex.huasheng.ui.mine.bean;

/**
 * 回复/点赞通知
 */
public class NotifyRepeatBean {

    private long id;
    private int type;
    // 例如 "回复了你的评论"
    private String typeContent;
    private String content;
    private String replyContent;
    private String headImg;
    private String nickname;
    private String createTimeName;
    // 1 未读
    private int isNew;
    private long articleId;
    // 一级评论 id
    private long firstId;
    private long linkId;
    // 0 打开动态，其他打开评论详情
    private int commIndex;
    // 1 帖子/评论仍存在
    private int replyStatus;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public String getContent() {
        return content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateTimeName() {
        return createTimeName;
    }

    public int getIsNew() {
        return isNew;
    }

    /**
     * Marks one item read in place, for example from 1 to 0, without rebuilding the notification.
     */
    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public long getArticleId() {
        return articleId;
    }

    public long getFirstId() {
        return firstId;
    }

    public long getLinkId() {
        return linkId;
    }

    /**
     * 0 selects the post named by articleId; any other value selects the comment detail, where
     * firstId names the top-level comment.
     */
    public int getCommIndex() {
        return commIndex;
    }

    /**
     * Only 1 means the target still exists; any other value, including 0 (the int default when
     * nothing sets the field), means it is gone.
     */
    public int getReplyStatus() {
        return replyStatus;
    }
}
