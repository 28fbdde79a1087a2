/*
 * Carries the ask id and message text of one outgoing chat message, the argument type of the
 * fast-chat presenter's send call; the no-argument constructor leaves both fields null until they
 * are set.
 */
package com.talrivex.huasheng.ui.consultation.bean;

public class SendMsgVo {
    public SendMsgVo(String askId, String msgContent) {
        this.askId = askId;
        this.msgContent = msgContent;
    }
    public SendMsgVo() {
    }
    String askId;

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    String msgContent;
}
