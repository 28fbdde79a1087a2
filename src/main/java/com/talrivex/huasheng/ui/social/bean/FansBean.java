/*
 * User row with avatar, nickname, mode name and introduction, plus the follow and new-follower
 * flags. isFollow is the only field with a setter, so following or unfollowing can switch it
 * between 1 and 0 in place without a reload.
 */
package com.talrivex.huasheng.ui.social.bean;

/**
 * 关注/粉丝/黑名单/推荐关注的用户
 */
public class FansBean {

    private String userId;
    private String headImg;
    private String nickname;
    private String currentModeName;
    private String introduce;
    // 1 已关注
    private int isFollow;
    // 1 新粉丝
    private int isNew;

    public String getUserId() {
        return userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCurrentModeName() {
        return currentModeName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsNew() {
        return isNew;
    }
}
