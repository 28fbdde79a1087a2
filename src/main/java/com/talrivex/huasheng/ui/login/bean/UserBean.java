package com.talrivex.huasheng.ui.login.bean;

/**
 * 当前登录用户（getUserInfo），以 JSON 缓存在 SPUtils("USER") 的 USER_INFO 中，
 * updateUser 时整体提交
 */
public class UserBean {

    private String id;
    private String phone;
    private String nickname;
    private String picUrl;
    private String introduce;
    private String province;
    private String city;
    // 钱包余额
    private double walletBalance;
    // 为 null 时还未选择身份
    private UserExtensionDto userExtensionDto;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public UserExtensionDto getUserExtensionDto() {
        return userExtensionDto;
    }

    /**
     * 身份（备孕/怀孕/产后/身材管理）及身体数据
     */
    public static class UserExtensionDto {
        // -1 未选择，0 备孕，1 怀孕，2 产后，3 身材管理
        private int currentMode;
        private String currentModeName;
        // 1 会员
        private int isVip;
        // 末次月经 yyyy-MM-dd
        private String lastMensesDate;
        // 经期天数，"0" 为未填
        private String mensesDuration;
        // 月经周期天数
        private int mensesCycle;
        // 预产期 yyyy-MM-dd
        private String dueChildBirthDate;
        private String weight;
        private double height;
        // 孕前身高，0 为未填
        private double beforePregnantHeight;
        // 孕前体重，0 为未填
        private double beforePregnantWeight;
        // 宝宝生日 yyyy-MM-dd
        private String babyBirthday;
        // 1 男孩 0 女孩
        private int childGender;
        // 分娩方式 0/1
        private int childbirthMode;
        // 是否足月 0/1
        private int fullMonthBirth;
        // 12401 母乳，12402 奶粉，12403 混合；0 为未填
        private int childFeedType;
        private String bloodSugar;
        // 收缩压
        private double systolicPressure;
        // 舒张压
        private double diastolicPressure;
        // 腰围，0 为未填
        private double waistline;
        // 臀围，0 为未填
        private double hipline;
        // 绑定的微信
        private String wxOpenid;
        private String wxNickname;
        // 绑定的支付宝
        private String alipayUserId;
        private String alipayNickname;

        public int getCurrentMode() {
            return currentMode;
        }

        public void setCurrentMode(int currentMode) {
            this.currentMode = currentMode;
        }

        public String getCurrentModeName() {
            return currentModeName;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getLastMensesDate() {
            return lastMensesDate;
        }

        public void setLastMensesDate(String lastMensesDate) {
            this.lastMensesDate = lastMensesDate;
        }

        public String getMensesDuration() {
            return mensesDuration;
        }

        public void setMensesDuration(String mensesDuration) {
            this.mensesDuration = mensesDuration;
        }

        public int getMensesCycle() {
            return mensesCycle;
        }

        public void setMensesCycle(int mensesCycle) {
            this.mensesCycle = mensesCycle;
        }

        public String getDueChildBirthDate() {
            return dueChildBirthDate;
        }

        public void setDueChildBirthDate(String dueChildBirthDate) {
            this.dueChildBirthDate = dueChildBirthDate;
        }

        public String getWeight() {
            return weight;
        }

        public double getHeight() {
            return height;
        }

        public double getBeforePregnantHeight() {
            return beforePregnantHeight;
        }

        public void setBeforePregnantHeight(double beforePregnantHeight) {
            this.beforePregnantHeight = beforePregnantHeight;
        }

        public double getBeforePregnantWeight() {
            return beforePregnantWeight;
        }

        public void setBeforePregnantWeight(double beforePregnantWeight) {
            this.beforePregnantWeight = beforePregnantWeight;
        }

        public String getBabyBirthday() {
            return babyBirthday;
        }

        public void setBabyBirthday(String babyBirthday) {
            this.babyBirthday = babyBirthday;
        }

        public int getChildGender() {
            return childGender;
        }

        public void setChildGender(int childGender) {
            this.childGender = childGender;
        }

        public int getChildbirthMode() {
            return childbirthMode;
        }

        public void setChildbirthMode(int childbirthMode) {
            this.childbirthMode = childbirthMode;
        }

        public int getFullMonthBirth() {
            return fullMonthBirth;
        }

        public void setFullMonthBirth(int fullMonthBirth) {
            this.fullMonthBirth = fullMonthBirth;
        }

        public int getChildFeedType() {
            return childFeedType;
        }

        public void setChildFeedType(int childFeedType) {
            this.childFeedType = childFeedType;
        }

        public String getBloodSugar() {
            return bloodSugar;
        }

        public double getSystolicPressure() {
            return systolicPressure;
        }

        public double getDiastolicPressure() {
            return diastolicPressure;
        }

        public double getWaistline() {
            return waistline;
        }

        public double getHipline() {
            return hipline;
        }

        public String getWxOpenid() {
            return wxOpenid;
        }

        public String getWxNickname() {
            return wxNickname;
        }

        public String getAlipayUserId() {
            return alipayUserId;
        }

        public String getAlipayNickname() {
            return alipayNickname;
        }
    }
}
