package app.main.util.tools;

import app.json.ListenerRegistry;

/**
 * The listener registry under the name the speed-up notifiers use; ListenerAction is its
 * BroadcastTask.
 */
public class ListenerManager<T> extends ListenerRegistry<T> {

    public interface ListenerAction<T> extends BroadcastTask<T> {
    }
}
