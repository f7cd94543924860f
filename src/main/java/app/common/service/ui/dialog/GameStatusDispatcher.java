/*
 * Relays game status events to registered GameStatusListener objects. Each dispatch method wraps
 * its arguments in a BroadcastTask and passes it to ListenerRegistry.execuRunnable together with
 * the list that getList returns for the given target. The task calls the same method, with the
 * same arguments, on each listener.
 */
package app.common.service.ui.dialog;

import app.json.ListenerRegistry;
import app.ui.listeners.GameStatusListener;

/**
 * Game Status Dispatcher
 */
public class GameStatusDispatcher extends ListenerRegistry<GameStatusListener> implements GameStatusListener {

    public static volatile GameStatusDispatcher instance;

    public static GameStatusDispatcher getInstance() {
        if (instance == null) {
            synchronized (GameStatusDispatcher.class) {
                if (instance == null) {
                    instance = new GameStatusDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * The listener list comes from getList(target), unlike GameUpdateManager.onGameInfo, which
     * broadcasts to the whole of mListeners.
     */
    @Override
    public void dispatchStatusFlags(final Object target, final int flag0, final int flag1, final int flag2, final int flag3, final int flag4, final int flag5, final int flag6, final int flag7) {
        ListenerRegistry.BroadcastTask<GameStatusListener> broadcastTask = new ListenerRegistry.BroadcastTask<GameStatusListener>() {
            @Override
            public void run(GameStatusListener listener) {
                listener.dispatchStatusFlags(target, flag0, flag1, flag2, flag3, flag4, flag5, flag6, flag7);
            }
        };
        ListenerRegistry.execuRunnable(getList(target), broadcastTask);
    }

    @Override
    public void dispatchStatusChanged(final Object target, final boolean flag, final int value) {
        ListenerRegistry.BroadcastTask<GameStatusListener> broadcastTask = new ListenerRegistry.BroadcastTask<GameStatusListener>() {
            @Override
            public void run(GameStatusListener listener) {
                listener.dispatchStatusChanged(target, flag, value);
            }
        };
        ListenerRegistry.execuRunnable(getList(target), broadcastTask);
    }
}
