package app.vpn.speed.listener;

import app.main.util.tools.ListenerManager;

import com.ss.android.listener.OnSwitchSpeedStatusListener;

/**
 * Singleton that relays speed status changes to every registered listener.
 */
public class SpeedStatusNotifier extends ListenerManager<OnSwitchSpeedStatusListener>
        implements OnSwitchSpeedStatusListener {
    public static volatile SpeedStatusNotifier sInstance;

    public static SpeedStatusNotifier getInstance() {
        if (sInstance == null) {
            synchronized (SpeedStatusNotifier.class) {
                if (sInstance == null) {
                    sInstance = new SpeedStatusNotifier();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onSwitchSpeedStatus(int status) {
        ListenerManager.execuRunnable(mListeners, new ListenerManager.ListenerAction<OnSwitchSpeedStatusListener>() {
            @Override
            public void run(OnSwitchSpeedStatusListener listener) {
                // An exception from one listener is caught here, so it never propagates out of
                // execuRunnable.
                try {
                    listener.onSwitchSpeedStatus(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
