/*
 * Callback pair fired when the network connects or disconnects.
 */
package com.talrivex.huasheng.inter;

public interface NetStateChangeListener {

    void onConnect();

    void onDisConnect();
}
