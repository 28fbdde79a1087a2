/*
 * A comment on a post, with author details, like and reply counts, the name and id of the user it
 * replies to, and nested replies of the same type. The like flag, the like count, the reply count
 * and the reply list have setters, so a comment can be updated in place after a like or a reply.
 * The add* fields are read-only values to submit when someone replies to this comment.
 */
package com.talrivex.huasheng.ui.social.bean;

import java.util.List;

/**
 * 动态的评论，recurrenceCommList 为其下的回复
 */
public class SocialRepeatBean {

    private long id;
    private long articleId;
    private String userId;
    private String headImg;
    private String nickname;
    private int isVip;
    private String currentModeName;
    private String province;
    private String content;
    private String createTimeName;
    private int likeNum;
    // 1 已点赞
    private int isLike;
    // 回复数
    private int commNum;
    // 2 为回复某人，显示 "A回复B"
    private int commIndex;
    private String toNickname;
    private String toUserId;
    /**
     * The element type is this same class, so replies can nest; at any level this list can be null
     * if nothing sets it.
     */
    private List<SocialRepeatBean> recurrenceCommList;
    // 回复该评论时提交的 commIndex/parentId/rootCommId
    private int addCommIndex;
    private long addParentId;
    private long addRootCommId;

    public long getId() {
        return id;
    }

    public long getArticleId() {
        return articleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getCurrentModeName() {
        return currentModeName;
    }

    public String getProvince() {
        return province;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTimeName() {
        return createTimeName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Keep this in step with setIsLike. Liking sets isLike to 1 and likeNum from, say, 5 to 6.
     * Unliking reverses both.
     */
    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getCommNum() {
        return commNum;
    }

    /**
     * commNum is separate from the size of recurrenceCommList, so adding a reply to the list does
     * not change it; each must be set on its own.
     */
    public void setCommNum(int commNum) {
        this.commNum = commNum;
    }

    /**
     * A value of 2 marks a reply to a user, shown as nickname, then "回复", then toNickname, so
     * "A回复B"; toUserId identifies B.
     */
    public int getCommIndex() {
        return commIndex;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToUserId() {
        return toUserId;
    }

    public List<SocialRepeatBean> getRecurrenceCommList() {
        return recurrenceCommList;
    }

    public void setRecurrenceCommList(List<SocialRepeatBean> recurrenceCommList) {
        this.recurrenceCommList = recurrenceCommList;
    }

    /**
     * Differs from commIndex: commIndex says how this comment is shown, while addCommIndex,
     * addParentId and addRootCommId are what a reply to it submits.
     */
    public int getAddCommIndex() {
        return addCommIndex;
    }

    public long getAddParentId() {
        return addParentId;
    }

    public long getAddRootCommId() {
        return addRootCommId;
    }
}
