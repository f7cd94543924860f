package app.vpn.speed.listener;

import app.main.util.tools.ListenerManager;

import com.zenneto.app.bean.game.RegionInfo;

/**
 * Process-wide singleton that passes each region selection on to every registered listener.
 */
public class RegionSelectManager extends ListenerManager<OnRegionSelectListener> implements OnRegionSelectListener {
    public static volatile RegionSelectManager sInstance;

    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static RegionSelectManager getInstance() {
        if (sInstance == null) {
            synchronized (RegionSelectManager.class) {
                if (sInstance == null) {
                    sInstance = new RegionSelectManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onRegionSelected(String gameId, RegionInfo regionInfo) {
        ListenerManager.execuRunnable(mListeners, new ListenerManager.ListenerAction<OnRegionSelectListener>() {
            @Override
            public void run(OnRegionSelectListener listener) {
                listener.onRegionSelected(gameId, regionInfo);
            }
        });
    }
}
