/*
 * Mutable holder for one user's profile and relationship data; it is the type HomePageContract
 * delivers to its view through onUserBack. It holds no logic, and every private field has a plain
 * getter and setter. Object fields start as null and numeric fields as zero until a setter runs.
 */
package com.talrivex.huasheng.ui.social.bean;

public class ArticleUserBean {
    /**
     * City and province are stored separately, and either stays null if it is never set.
     */
    private String city;
    private String currentModeName;
    /**
     * Follower and follow counts are long, so totals beyond the int range still fit.
     */
    private long fans;
    private long followNum;
    /**
     * The id is kept as text, matching the String user id that HomePageContract.getUserHome takes.
     */
    private String id;
    private String introduce;
    /**
     * The is-prefixed flags are stored as long numbers rather than booleans, so callers must
     * compare values instead of testing truth.
     */
    private long isFollow;
    private long isHasNewFans;
    private long isInBlack;
    private long isSelf;
    private long isVip;
    private String nickname;
    private String picUrl;
    private String province;
    /**
     * These three fields are int, unlike the long counts and flags above, so their accessors also
     * take and return int.
     */
    private int beInBlack;
    private int blackNum;
    private int newFansNum;

    public int getBeInBlack() {
        return beInBlack;
    }

    public void setBeInBlack(int beInBlack) {
        this.beInBlack = beInBlack;
    }

    public int getBlackNum() {
        return blackNum;
    }

    public void setBlackNum(int blackNum) {
        this.blackNum = blackNum;
    }

    public int getNewFansNum() {
        return newFansNum;
    }

    public void setNewFansNum(int newFansNum) {
        this.newFansNum = newFansNum;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCurrentModeName() {
        return currentModeName;
    }

    public void setCurrentModeName(String currentModeName) {
        this.currentModeName = currentModeName;
    }

    public long getFans() {
        return fans;
    }

    public void setFans(long fans) {
        this.fans = fans;
    }

    public long getFollowNum() {
        return followNum;
    }

    public void setFollowNum(long followNum) {
        this.followNum = followNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(long isFollow) {
        this.isFollow = isFollow;
    }

    public long getIsHasNewFans() {
        return isHasNewFans;
    }

    public void setIsHasNewFans(long isHasNewFans) {
        this.isHasNewFans = isHasNewFans;
    }

    public long getIsInBlack() {
        return isInBlack;
    }

    public void setIsInBlack(long isInBlack) {
        this.isInBlack = isInBlack;
    }

    public long getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(long isSelf) {
        this.isSelf = isSelf;
    }

    public long getIsVip() {
        return isVip;
    }

    public void setIsVip(long isVip) {
        this.isVip = isVip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
