/*
 * Callback pair for a dialog that returns text when confirmed, or is cancelled.
 */
package com.talrivex.huasheng.inter;

public interface DialogListener {
    void onConfirm(String content);
    void onCancel();
}
