// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk) : not the real SDK; its native libraries
// do not load on the JVM. Only the members this app calls, working inside this process (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates, sends and lists C2C messages, marks them read, and passes new ones to the listeners.
 * The conversations live here, keyed by the two user ids, oldest message first.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** An image message for the local file imagePath; the file must exist when it is sent. */
    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(new V2TIMImageElem(imagePath));
    }

    /** A custom message carrying data as is. */
    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data));
    }

    /**
     * Sends message to the user receiver (groupID must be null: no groups here). priority and
     * offlinePushInfo have no effect on C2C messages in this process. An onlineUserOnly message is
     * delivered only if the receiver is logged in and is not kept in the history. Returns the
     * msgID, or null when the message was refused (callback.onError).
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, onlineUserOnly, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly,
                V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        String sender = manager.getLoginUser();
        if (sender == null) {
            fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (!V2TIMManager.isEmpty(groupID)) {
            fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "group messages are not supported");
            return null;
        }
        if (V2TIMManager.isEmpty(receiver)) {
            fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "receiver is empty");
            return null;
        }
        V2TIMImageElem imageElem = message.getImageElem();
        if (imageElem != null) {
            if (imageElem.getPath() == null || !new File(imageElem.getPath()).isFile()) {
                fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "image file not found: " + imageElem.getPath());
                return null;
            }
            imageElem.upload();
        }
        String msgID = UUID.randomUUID().toString();
        message.stamp(msgID, sender, receiver, manager.profileOf(sender), System.currentTimeMillis() / 1000);
        if (!onlineUserOnly) {
            synchronized (conversations) {
                List<V2TIMMessage> list = conversations.get(key(sender, receiver));
                if (list == null) {
                    list = new ArrayList<>();
                    conversations.put(key(sender, receiver), list);
                }
                list.add(message);
            }
        }
        if (callback != null) {
            V2TIMManager.post(() -> {
                if (imageElem != null && callback instanceof V2TIMSendCallback) {
                    ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
                }
                callback.onSuccess(message);
            });
        }
        // Only the logged-in user has listeners in this process; its own sends are not "new".
        if (manager.isLoggedIn(receiver) && !manager.isLoggedIn(sender)) {
            V2TIMManager.post(() -> {
                for (V2TIMAdvancedMsgListener listener : listeners) {
                    listener.onRecvNewMessage(message);
                }
            });
            if (!onlineUserOnly) {
                V2TIMManager.getConversationManager().totalChanged(receiver);
            }
        }
        return msgID;
    }

    /**
     * Up to count messages of the current user's conversation with userID, newest first. With a
     * lastMsg the page starts at the message just older than it, so passing the last message of a
     * page gets the next older page.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (V2TIMManager.isEmpty(userID) || count <= 0) {
            fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID is empty or count is not positive");
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.get(key(user, userID));
            if (list == null) {
                list = new ArrayList<>();
            }
            int from = list.size() - 1;
            if (lastMsg != null) {
                from = -2;
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getMsgID() != null && list.get(i).getMsgID().equals(lastMsg.getMsgID())) {
                        from = i - 1;
                        break;
                    }
                }
                if (from == -2) {
                    fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "lastMsg is not in this conversation");
                    return;
                }
            }
            for (int i = from; i >= 0 && page.size() < count; i--) {
                page.add(list.get(i));
            }
        }
        if (callback != null) {
            V2TIMManager.post(() -> callback.onSuccess(page));
        }
    }

    /** Marks every message userID has sent to the current user as read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.get(key(user, userID));
            if (list != null) {
                for (V2TIMMessage message : list) {
                    if (message.getSender().equals(userID)) {
                        message.setRead(true);
                    }
                }
            }
        }
        V2TIMManager.succeed(callback);
        V2TIMManager.getConversationManager().totalChanged(user);
    }

    /** How many messages sent to user it has not marked read, over all its conversations. */
    long unreadCount(String user) {
        long count = 0;
        synchronized (conversations) {
            for (List<V2TIMMessage> list : conversations.values()) {
                for (V2TIMMessage message : list) {
                    count += user.equals(message.getReceiver()) && !message.isMarkedRead() ? 1 : 0;
                }
            }
        }
        return count;
    }

    /** The same key for both ends of a C2C conversation. */
    private static String key(String a, String b) {
        return a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
    }

    private static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            V2TIMManager.post(() -> callback.onError(code, desc));
        }
    }
}
