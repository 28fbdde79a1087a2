// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * One C2C message. Made by V2TIMMessageManager.createXxxMessage (or sendC2CTextMessage); sending
 * fills in the msgID, the sender with its profile, the receiver and the timestamp (seconds).
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMImageElem imageElem;

    private String msgID;
    private String sender;
    private String receiver;
    private String nickName;
    private String faceUrl;
    private long timestamp;
    /** Whether the receiver has marked it read (markC2CMessageAsRead). */
    private boolean read;

    V2TIMMessage(V2TIMTextElem textElem) {
        this.elemType = V2TIM_ELEM_TYPE_TEXT;
        this.textElem = textElem;
    }

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.customElem = customElem;
    }

    V2TIMMessage(V2TIMImageElem imageElem) {
        this.elemType = V2TIM_ELEM_TYPE_IMAGE;
        this.imageElem = imageElem;
    }

    /** Stamps the message as it leaves: id, both ends, the sender's profile and the time. */
    void stamp(String msgID, String sender, String receiver, V2TIMUserFullInfo senderInfo, long timestamp) {
        this.msgID = msgID;
        this.sender = sender;
        this.receiver = receiver;
        if (senderInfo != null) {
            this.nickName = senderInfo.getNickName();
            this.faceUrl = senderInfo.getFaceUrl();
        }
        this.timestamp = timestamp;
    }

    String getReceiver() {
        return receiver;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    boolean isMarkedRead() {
        return read;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** Server time of sending, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Read by the logged-in user: always true for what that user sent. */
    public boolean isRead() {
        return read || (sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }
}
