// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * Listener added with V2TIMMessageManager.addAdvancedMsgListener. onRecvNewMessage runs on the
 * main thread for each message another user sends to the logged-in user.
 */
public abstract class V2TIMAdvancedMsgListener {

    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
