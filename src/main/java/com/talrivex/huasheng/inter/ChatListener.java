/*
 * Callbacks from a chat screen for sending text, images or a plan edit, and for two payment
 * choices.
 */
package com.talrivex.huasheng.inter;

import java.util.List;

public interface ChatListener {
    void onSendText(String content);
    void onSendImages(List<String> images);
    void sendPlanEdit(String content);
    void useTimesToPay();
    void payMoney();
}
