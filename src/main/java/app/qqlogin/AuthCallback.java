package app.qqlogin;

/**
 * Result of a WeChat request made outside login or share; WechatManager calls it once and then
 * drops it.
 */
public interface AuthCallback {

    /**
     * @param isAuthed 授权结果，true表示已授权，false表示未授权
     */
    void onResult(boolean isAuthed);
}
