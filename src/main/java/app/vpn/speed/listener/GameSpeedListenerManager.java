package app.vpn.speed.listener;

import app.main.module.listener.game.OnGameSpeedListener;
import app.main.util.tools.ListenerManager;

import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

import java.util.List;

/**
 * Singleton that relays game speed items and lists to registered listeners.
 */
public class GameSpeedListenerManager extends ListenerManager<OnGameSpeedListener> implements OnGameSpeedListener {
    public static volatile GameSpeedListenerManager sInstance;

    public static GameSpeedListenerManager getInstance() {
        if (sInstance == null) {
            synchronized (GameSpeedListenerManager.class) {
                if (sInstance == null) {
                    sInstance = new GameSpeedListenerManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onGameSpeedItem(GameSpeedItemBean item) {
        // Global listeners are notified first, then those registered under item.packageName. A
        // listener in both lists gets the item twice, and item must be non-null.
        ListenerManager.execuRunnable(mListeners, new ListenerManager.ListenerAction<OnGameSpeedListener>() {
            @Override
            public void run(OnGameSpeedListener listener) {
                listener.onGameSpeedItem(item);
            }
        });
        // Also notify the listeners registered for this package
        ListenerManager.execuRunnable(getList(item.packageName), new ListenerManager.ListenerAction<OnGameSpeedListener>() {
            @Override
            public void run(OnGameSpeedListener listener) {
                listener.onGameSpeedItem(item);
            }
        });
    }

    @Override
    public void onGameSpeedList(String key, List<GameSpeedItemBean> items) {
        // List updates go only to global listeners, never to listeners registered per package.
        ListenerManager.execuRunnable(mListeners, new ListenerManager.ListenerAction<OnGameSpeedListener>() {
            @Override
            public void run(OnGameSpeedListener listener) {
                listener.onGameSpeedList(key, items);
            }
        });
    }
}
