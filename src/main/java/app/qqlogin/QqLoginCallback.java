/*
 * Login result contract: success with token, openId and unionId, or cancel, or error.
 */
package app.qqlogin;

public interface QqLoginCallback {

    void onLoginSuccess(String token, String openId, String unionId);

    void onLoginCancel();

    void onLoginError();
}
