// Stand-in for the JPush Android SDK (cn.jpush) : not the real SDK, which is not served at any
// version. Only the members this app uses; see JPushMessageReceiver for how messages arrive.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of a tag operation, passed to JPushMessageReceiver.onTagOperatorResult.
 */
public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private final Set<String> tags;

    public JPushMessage(int sequence, int errorCode, Set<String> tags) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.tags = tags;
    }

    /** The sequence number the app gave the operation. */
    public int getSequence() {
        return sequence;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public Set<String> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "JPushMessage{sequence=" + sequence + ", errorCode=" + errorCode + ", tags=" + tags + "}";
    }
}
