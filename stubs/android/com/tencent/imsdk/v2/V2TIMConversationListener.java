// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * Listener added with V2TIMConversationManager.addConversationListener. Runs on the main thread
 * each time the logged-in user's total of unread messages changes.
 */
public abstract class V2TIMConversationListener {

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
