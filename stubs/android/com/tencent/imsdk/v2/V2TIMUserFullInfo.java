// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

/**
 * A user's IM profile, set with V2TIMManager.setSelfInfo. Messages carry their sender's nickname
 * and face URL from it.
 */
public class V2TIMUserFullInfo {
    private String nickName;
    private String faceUrl;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
