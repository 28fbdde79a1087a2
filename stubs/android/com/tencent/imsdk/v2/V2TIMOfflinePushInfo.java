// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * Offline push options of sendMessage. The app always passes null, and the stand-in has no push
 * channel, so the class has no members.
 */
public class V2TIMOfflinePushInfo {
}
