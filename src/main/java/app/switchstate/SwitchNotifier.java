/*
 * Singleton that fans a single onStateChanged call out to every listener in the inherited
 * mListeners collection, so any caller can alert all of them through one shared instance.
 */
package app.switchstate;

import app.json.ListenerRegistry;

public class SwitchNotifier extends ListenerRegistry<SwitchListener> implements SwitchListener {
   public static volatile SwitchNotifier INSTANCE;

   public static SwitchNotifier getInstance() {
      if (INSTANCE == null) {
         synchronized (SwitchNotifier.class) {
            if (INSTANCE == null) {
               INSTANCE = new SwitchNotifier();
            }
         }
      }

      return INSTANCE;
   }

   @Override
   public void onStateChanged() {
      // Unlike IntentDispatcher, there is no source key here; the whole listener collection
      // receives each call.
      execuRunnable(super.mListeners, new BroadcastTask<SwitchListener>() {
         @Override
         public void run(SwitchListener listener) {
            listener.onStateChanged();
         }
      });
   }
}
