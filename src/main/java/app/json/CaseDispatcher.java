package app.json;

import android.content.Context;

import app.common.view.adapter.LifecycleListener;

/**
 * One shared listener that forwards each lifecycle call to the listeners registered for that
 * context.
 */
public class CaseDispatcher extends ListenerRegistry<LifecycleListener> implements LifecycleListener {
  public static CaseDispatcher instance;

  public static CaseDispatcher getInstance() {
    if (instance == null) {
      synchronized (CaseDispatcher.class) {
        if (instance == null) {
          instance = new CaseDispatcher();
        }
      }
    }
    return instance; 
  }

  @Override
  public void onAttach(final Context context) {
    // Lookup is keyed by the context's toString value, so only listeners under that exact string
    // are called.
    execuRunnable(getList(context.toString()), new BroadcastTask<LifecycleListener>() {
      @Override
      public void run(LifecycleListener listener) {
        listener.onAttach(context);
      }
    });
  }

  @Override
  public void onDetach(final Context context) {
    execuRunnable(getList(context.toString()), new BroadcastTask<LifecycleListener>() {
      @Override
      public void run(LifecycleListener listener) {
        listener.onDetach(context);
      }
    });
  }
}
