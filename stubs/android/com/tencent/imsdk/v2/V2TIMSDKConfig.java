// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * Options for V2TIMManager.initSDK. The app sets none, so the stand-in has none.
 */
public class V2TIMSDKConfig {
}
