/*
 * Relays a UserInfoBean to the UserInfoListeners held in the inherited registry. The class is
 * itself a UserInfoListener, so one call reaches all of them, and a single instance is shared
 * through double-checked getInstance.
 */
package app.qqlogin;

import app.json.ListenerRegistry;
import app.callback.UserInfoListener;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.user.UserInfoBean;

public class UserInfoNotifier extends ListenerRegistry<UserInfoListener> implements UserInfoListener {

    public static volatile UserInfoNotifier INSTANCE;

    public static UserInfoNotifier getInstance() {
        if (INSTANCE == null) {
            synchronized (UserInfoNotifier.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserInfoNotifier();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onUserInfo(final UserInfoBean userInfo) {
        // The broadcast is handed to BoxApplication.instance.postTask instead of running directly
        // in the caller; userInfo is final so the posted task can capture it.
        BoxApplication.instance.postTask(new Runnable() {
            @Override
            public void run() {
                execuRunnable(mListeners, new BroadcastTask<UserInfoListener>() {
                    @Override
                    public void run(UserInfoListener listener) {
                        listener.onUserInfo(userInfo);
                    }
                });
            }
        });
    }
}
