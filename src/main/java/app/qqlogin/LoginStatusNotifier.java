/*
 * Passes an int status value to the ValueCallback2 listeners held in the inherited registry
 * through execuRunnable. Because the class is itself a ValueCallback2, it can be used wherever a
 * single callback is expected, and one instance is shared through double-checked getInstance.
 */
package app.qqlogin;

import app.json.ListenerRegistry;
import app.callback.ValueCallback2;

public class LoginStatusNotifier extends ListenerRegistry<ValueCallback2> implements ValueCallback2 {

    public static volatile LoginStatusNotifier INSTANCE;

    public static LoginStatusNotifier getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginStatusNotifier.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginStatusNotifier();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onValue(final int value) {
        // value is final so the anonymous BroadcastTask can capture it; execuRunnable applies run
        // to the listeners in mListeners.
        execuRunnable(mListeners, new BroadcastTask<ValueCallback2>() {
            @Override
            public void run(ValueCallback2 listener) {
                listener.onValue(value);
            }
        });
    }
}
