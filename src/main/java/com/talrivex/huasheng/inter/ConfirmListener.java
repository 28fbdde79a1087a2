/*
 * Callback pair for a dialog that the user confirms or cancels.
 */
package com.talrivex.huasheng.inter;

public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
