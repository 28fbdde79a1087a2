// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its work is done in
// native libraries built for Android devices, which do not load on the JVM. This file and its
// neighbours hold only the members this app calls, and do that work inside this process.
//
// How it works:
// - One in-process "server": C2C conversations (kept in V2TIMMessageManager, oldest first) and the
//   users' profiles (setSelfInfo). Nothing is kept across process restarts, and group messages are
//   not supported (the app sends none).
// - One "client": initSDK, then login(userID, userSig) makes userID the current user (the user sig
//   is required but not verified); logout clears it. Messages sent to the logged-in user by anyone
//   else reach the listeners added with addAdvancedMsgListener (onRecvNewMessage).
// - Every callback is delivered on the main thread (posted to Looper.getMainLooper()).
//
// Acting as the other side in a test: V2TIMManager.asUser(userID, calls) runs calls with userID as
// the current user while the logged-in user stays logged in, e.g.
//     V2TIMManager.asUser("doctor-7", () ->
//             V2TIMManager.getInstance().sendC2CTextMessage("您好", "user-1", null));
// stores the message in the doctor-7/user-1 conversation and, when user-1 is logged in, passes it
// to user-1's advanced-message listeners.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the IM SDK: initialisation, login, the user's profile, quick text sending, and
 * the message and conversation managers (see the top of this file for what the stand-in does).
 */
public class V2TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    private boolean initialized;
    /** The user of this client, set by login. */
    private String loginUser;
    /** Set only while asUser runs: the user the calls act as. */
    private String actingUser;
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    /**
     * Test hook (not in the real SDK): runs calls, on this thread, with userID as the current user
     * of every V2TIM call, then gives the identity back. The logged-in user stays the one that
     * receives messages.
     */
    public static synchronized void asUser(String userID, Runnable calls) {
        String before = instance.actingUser;
        instance.actingUser = userID;
        try {
            calls.run();
        } finally {
            instance.actingUser = before;
        }
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    /**
     * Makes userID the logged-in user, replacing any earlier one. The user sig must be given but is
     * not checked: there is no account server in this process.
     */
    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (isEmpty(userID) || isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        succeed(callback);
    }

    /** Ends the login; messages and listeners are kept, as on the real server and client. */
    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    /** The current user: the logged-in one, or the asUser one while asUser runs; null if none. */
    public synchronized String getLoginUser() {
        return actingUser != null ? actingUser : loginUser;
    }

    /** Sets the current user's nickname and face URL, which the messages it sends from now carry. */
    public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String user = getLoginUser();
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        profiles.put(user, info);
        succeed(callback);
    }

    /** Sends a text message to userID; the callback gets the sent message. Returns its msgID. */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return messageManager.send(new V2TIMMessage(new V2TIMTextElem(text)), userID, null, false, callback);
    }

    synchronized boolean isLoggedIn(String userID) {
        return loginUser != null && loginUser.equals(userID);
    }

    synchronized V2TIMUserFullInfo profileOf(String userID) {
        return profiles.get(userID);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
