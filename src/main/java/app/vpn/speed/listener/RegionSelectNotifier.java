package app.vpn.speed.listener;

import app.main.util.tools.ListenerManager;

import com.zenneto.app.bean.game.RegionInfo;

/**
 * Process-wide singleton that passes each region selection on to every registered listener.
 */
public class RegionSelectNotifier extends ListenerManager<RegionSelectListener> implements RegionSelectListener {
    public static volatile RegionSelectNotifier sInstance;

    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static RegionSelectNotifier getInstance() {
        if (sInstance == null) {
            synchronized (RegionSelectNotifier.class) {
                if (sInstance == null) {
                    sInstance = new RegionSelectNotifier();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onRegionSelected(String gameId, RegionInfo regionInfo) {
        ListenerManager.execuRunnable(mListeners, new ListenerManager.ListenerAction<RegionSelectListener>() {
            @Override
            public void run(RegionSelectListener listener) {
                listener.onRegionSelected(gameId, regionInfo);
            }
        });
    }
}
