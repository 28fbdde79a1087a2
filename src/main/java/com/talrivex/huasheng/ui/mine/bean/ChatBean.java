/*
 * Describes one consultation session: its status, reply state, remaining free and paid time, uses
 * left, the doctor's name and picture, and the chat toolbar items. isReply is the only field with
 * a setter, so it is the one value that can change on a session that has already been passed
 * around. The nested DoctorInfo and ImgUrlsBean implement Serializable because serializing a
 * ChatBean writes every non-null field, and a field of a non-serializable type would throw
 * NotSerializableException.
 */
package com.talrivex.huasheng.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询会话，以 Serializable 传给 ChatActivity
 */
public class ChatBean implements Serializable {

    // 会话 id
    private String id;
    // 医生的 IM userID
    private String doctorId;
    private String askRecordId;
    // 1 咨询中，2 已结束
    private int askStatus;
    private String askStatusName;
    // 0 未发言，1 用户已发言，2 医生已回复
    private int isReply;
    private int isWarning;
    // 剩余免费时长(秒)
    private int freeLeftTime;
    // 剩余购买时长(秒)
    private int buyLeftTime;
    private int remainUseTimes;
    // 咨询类型，对应 PRICE 配置的 type
    private int canProgrammeType;
    private int canProgramme;
    private String canProgrammeName;
    private DoctorInfo doctorInfo;
    // 聊天工具栏
    private List<ImgUrlsBean> imgUrls;
    // yyyy-MM-dd HH:mm:ss
    private String updateTime;

    public String getId() {
        return id;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getAskRecordId() {
        return askRecordId;
    }

    public int getAskStatus() {
        return askStatus;
    }

    public String getAskStatusName() {
        return askStatusName;
    }

    public int getIsReply() {
        return isReply;
    }

    /**
     * The only setter on this class; it moves the reply state among 0, 1 and 2 on the same object.
     */
    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public int getIsWarning() {
        return isWarning;
    }

    /**
     * Counted in seconds, so a value of 90 means one minute thirty seconds of free time left.
     */
    public int getFreeLeftTime() {
        return freeLeftTime;
    }

    public int getBuyLeftTime() {
        return buyLeftTime;
    }

    public int getRemainUseTimes() {
        return remainUseTimes;
    }

    public int getCanProgrammeType() {
        return canProgrammeType;
    }

    public int getCanProgramme() {
        return canProgramme;
    }

    public String getCanProgrammeName() {
        return canProgrammeName;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public List<ImgUrlsBean> getImgUrls() {
        return imgUrls;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Serializable so that a ChatBean whose doctorInfo is set can still be serialized. It is a
     * separate class from OrderItemBean.DoctorInfo, though the two have the same fields.
     */
    public static class DoctorInfo implements Serializable {
        private String realName;
        private String picUrl;

        public String getRealName() {
            return realName;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    /**
     * 聊天工具栏的一项
     */
    public static class ImgUrlsBean implements Serializable {
        // "img" 为图片，其他为方案类型
        private String type;
        private String typeName;
        // 图标
        private String imgUrl;

        /**
         * type is a String, so test it with "img".equals(getType()); that form also copes with a
         * null type.
         */
        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
