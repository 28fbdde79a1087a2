/*
 * Callbacks for a social menu offering complaint, delete and repeat actions.
 */
package com.talrivex.huasheng.inter;

public interface SocialRepeatDialogListener {
    void complaint();
    void delete();
    void repeat();
}
