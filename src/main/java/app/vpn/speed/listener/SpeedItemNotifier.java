package app.vpn.speed.listener;

import app.callback.typed.SpeedItemCallback;
import app.main.util.tools.ListenerManager;

import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

import java.util.List;

/**
 * Singleton that relays game speed items and lists to registered listeners.
 */
public class SpeedItemNotifier extends ListenerManager<SpeedItemCallback> implements SpeedItemCallback {
    public static volatile SpeedItemNotifier sInstance;

    public static SpeedItemNotifier getInstance() {
        if (sInstance == null) {
            synchronized (SpeedItemNotifier.class) {
                if (sInstance == null) {
                    sInstance = new SpeedItemNotifier();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onSpeedItemSelected(GameSpeedItemBean item) {
        // Global listeners are notified first, then those registered under item.packageName. A
        // listener in both lists gets the item twice, and item must be non-null.
        ListenerManager.execuRunnable(mListeners, new ListenerManager.ListenerAction<SpeedItemCallback>() {
            @Override
            public void run(SpeedItemCallback listener) {
                listener.onSpeedItemSelected(item);
            }
        });
        // Also notify the listeners registered for this package
        ListenerManager.execuRunnable(getList(item.packageName), new ListenerManager.ListenerAction<SpeedItemCallback>() {
            @Override
            public void run(SpeedItemCallback listener) {
                listener.onSpeedItemSelected(item);
            }
        });
    }

    @Override
    public void onSpeedItemsLoaded(String key, List<GameSpeedItemBean> items) {
        // List updates go only to global listeners, never to listeners registered per package.
        ListenerManager.execuRunnable(mListeners, new ListenerManager.ListenerAction<SpeedItemCallback>() {
            @Override
            public void run(SpeedItemCallback listener) {
                listener.onSpeedItemsLoaded(key, items);
            }
        });
    }
}
