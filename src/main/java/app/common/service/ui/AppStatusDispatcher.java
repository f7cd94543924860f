package app.common.service.ui;

import app.callback.AppInstallListener;
import app.json.ListenerRegistry;

import com.zenneto.app.network.download.DownloadFileBean;

import java.util.ArrayList;

/**
 * Tells the pages and buttons that an app was installed or removed: every plain listener, and the
 * listeners registered under that package name.
 */
public class AppStatusDispatcher extends ListenerRegistry<AppInstallListener> implements AppInstallListener {

    public static volatile AppStatusDispatcher instance;

    public static AppStatusDispatcher getInstance() {
        if (instance == null) {
            synchronized (AppStatusDispatcher.class) {
                if (instance == null) {
                    instance = new AppStatusDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onInstall(final String packageName) {
        BroadcastTask<AppInstallListener> task = new BroadcastTask<AppInstallListener>() {
            @Override
            public void run(AppInstallListener listener) {
                listener.onInstall(packageName);
            }
        };
        execuRunnable(mListeners, task);
        execuRunnable(getList(packageName), task);
    }

    @Override
    public void uninstallApp(final String packageName) {
        BroadcastTask<AppInstallListener> task = new BroadcastTask<AppInstallListener>() {
            @Override
            public void run(AppInstallListener listener) {
                listener.uninstallApp(packageName);
            }
        };
        execuRunnable(mListeners, task);
        execuRunnable(getList(packageName), task);
    }

    /**
     * Drops a button's package registration. The button may have registered under the real, the
     * file or the bean's package name, so it is removed from every package's list.
     */
    public void unregisterBeanListener(DownloadFileBean bean, AppInstallListener listener) {
        for (Object key : new ArrayList<>(mListenerMap.keySet())) {
            removeListener(key, listener);
        }
    }
}
