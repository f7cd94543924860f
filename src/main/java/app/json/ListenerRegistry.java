package app.json;

import android.content.Context;

import app.common.view.adapter.LifecycleListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the managers that fan one call out to many listeners: a plain list (mListeners) and
 * lists kept per key (getList). A keyed listener added with a context is dropped when that context
 * is detached (CaseDispatcher.onDetach).
 */
public class ListenerRegistry<T> {

    public interface BroadcastTask<T> {
        void run(T listener);
    }

    public List<T> mListeners = new CopyOnWriteArrayList<>();
    public Map<Object, List<T>> mListenerMap = new ConcurrentHashMap<>();

    /**
     * Runs the task for each item of a snapshot, so listeners may add or remove themselves while it
     * runs; one throwing listener does not stop the rest.
     */
    public static <T> void execuRunnable(Collection<T> list, BroadcastTask<T> task) {
        if (list == null || task == null) {
            return;
        }
        for (T listener : new ArrayList<>(list)) {
            try {
                task.run(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when there is a listener to call.
     */
    public static boolean checkNull(Object listener) {
        return listener != null;
    }

    public synchronized void addListener(T listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(T listener) {
        mListeners.remove(listener);
    }

    /**
     * Never null: an unknown key gives an empty list.
     */
    public List<T> getList(Object key) {
        List<T> list = key == null ? null : mListenerMap.get(key);
        return list == null ? new ArrayList<T>() : list;
    }

    public synchronized void addListener(Context context, final Object key, final T listener) {
        if (key == null || listener == null) {
            return;
        }
        List<T> list = mListenerMap.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mListenerMap.put(key, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
        if (context != null) {
            CaseDispatcher.getInstance().addListener(null, context.toString(), new LifecycleListener() {
                @Override
                public void onAttach(Context context) {
                }

                @Override
                public void onDetach(Context context) {
                    removeListener(key, listener);
                }
            });
        }
    }

    public synchronized void removeListener(Object key, T listener) {
        List<T> list = key == null ? null : mListenerMap.get(key);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                mListenerMap.remove(key);
            }
        }
    }
}
