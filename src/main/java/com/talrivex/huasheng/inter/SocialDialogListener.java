/*
 * Callbacks for the complaint, takeInBlack and delete actions of a social menu.
 */
package com.talrivex.huasheng.inter;

public interface SocialDialogListener {
    void complaint();
    void takeInBlack();
    void delete();
}
