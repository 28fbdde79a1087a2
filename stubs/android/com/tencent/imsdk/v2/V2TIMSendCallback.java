// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * Result of V2TIMMessageManager.sendMessage, with the upload progress (0-100) of image messages
 * before onSuccess.
 */
public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {

    void onProgress(int progress);
}
