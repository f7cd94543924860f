package cn.jpush.android.api;

/**
 * Stands in for JPush's alias/tag operation result.
 */
public class JPushMessage {
    public String alias;
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
