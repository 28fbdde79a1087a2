/*
 * Holds one circle post as the server sent it, plus counters a screen can change in place without
 * reloading. Setters exist only for the share, collect, comment and like counts and the like and
 * collect flags. Identity, author, content, status and the three add* fields are read-only. The
 * flags use 1 for yes.
 */
package com.talrivex.huasheng.ui.main.bean;

import java.util.List;

/**
 * 圈子动态（列表、详情、个人主页）
 */
public class SocialItemBean {

    /**
     * Post ids are long here while userId is a String, so the two kinds of id are compared
     * differently.
     */
    private long id;
    private String userId;
    private String headImg;
    private String nickname;
    private int isVip;
    private String currentModeName;
    private String ipProvince;
    private String city;
    // 例如 "3分钟前"
    private String createTimeName;
    private String content;
    private List<String> imgUrls;
    // 分享数
    private int transmitNum;
    private int collectNum;
    // 1 已收藏
    private int isCollect;
    private int commNum;
    private int likeNum;
    // 1 已点赞
    private int isLike;
    // 1 自己的动态
    private int isSelf;
    // 1 置顶
    private int isTop;
    // 1 正常，其他为已删除
    private int status;
    // 评论该动态时提交的 commIndex/parentId/rootCommId
    private int addCommIndex;
    private long addParentId;
    private long addRootCommId;

    public long getId() {
        return id;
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

    public String getIpProvince() {
        return ipProvince;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTimeName() {
        return createTimeName;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public int getTransmitNum() {
        return transmitNum;
    }

    public void setTransmitNum(int transmitNum) {
        this.transmitNum = transmitNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    /**
     * Nothing ties collectNum to isCollect, so a toggle has to set both, for example isCollect 0
     * to 1 and collectNum 7 to 8. Otherwise the count and the flag disagree.
     */
    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCommNum() {
        return commNum;
    }

    /**
     * The comment count has no paired flag; only the number changes when a comment is added or
     * removed.
     */
    public void setCommNum(int commNum) {
        this.commNum = commNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    /**
     * Nothing here ties likeNum to isLike, so a toggle has to set both, for example isLike 0 to 1
     * and likeNum 5 to 6. Otherwise the count and the flag disagree.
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

    public int getIsSelf() {
        return isSelf;
    }

    public int getIsTop() {
        return isTop;
    }

    /**
     * Any value other than 1 counts as deleted, so a status missing from the response reads as
     * deleted, because it defaults to 0.
     */
    public int getStatus() {
        return status;
    }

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
