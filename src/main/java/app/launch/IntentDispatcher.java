/*
 * Process-wide singleton that relays ActionCallback events to the listeners registered under a
 * source key. Each of the four callback methods asks the inherited registry for the list tied to
 * its source, then passes execuRunnable a BroadcastTask that repeats the same call with the same
 * arguments on each listener in that list. Callers reach it through getInstance and fire events on
 * it as if it were a single ActionCallback.
 */
package app.launch;

import android.os.Parcelable;

import app.json.ListenerRegistry;
import app.ui.callbacks.ActionCallback;

import java.util.ArrayList;

public class IntentDispatcher extends ListenerRegistry<ActionCallback> implements ActionCallback {
   public static volatile IntentDispatcher INSTANCE;

   /**
    * Double-checked locking: the volatile field makes a fully built instance visible to other
    * threads, and the second null check stops two threads that both passed the first check from
    * creating two instances.
    */
   public static IntentDispatcher getInstance() {
      if (INSTANCE == null) {
         synchronized (IntentDispatcher.class) {
            if (INSTANCE == null) {
               INSTANCE = new IntentDispatcher();
            }
         }
      }
      return INSTANCE;
   }

   @Override
   public void onActionResult(final String source, final int tag, final String message) {
      // Only listeners under this source are called, so an event fired for one source never
      // reaches listeners registered under another.
      execuRunnable(this.getList(source), new BroadcastTask<ActionCallback>() {
         @Override
         public void run(ActionCallback cb) {
            cb.onActionResult(source, tag, message);
         }
      });
   }

   @Override
   public void onDragUpdate(final String source, final int tag, final float x, final float y) {
      execuRunnable(this.getList(source), new BroadcastTask<ActionCallback>() {
         @Override
         public void run(ActionCallback cb) {
            cb.onDragUpdate(source, tag, x, y);
         }
      });
   }

   @Override
   public void onProgress(final String source, final int tag, final float progress) {
      execuRunnable(this.getList(source), new BroadcastTask<ActionCallback>() {
         @Override
         public void run(ActionCallback cb) {
            cb.onProgress(source, tag, progress);
         }
      });
   }

   @Override
   public void onPayload(final String source, final ArrayList<String> itemList, final int tag, final Parcelable payload) {
      // Every listener receives the same itemList and payload objects, so a change one listener
      // makes to them is seen by the others.
      execuRunnable(this.getList(source), new BroadcastTask<ActionCallback>() {
         @Override
         public void run(ActionCallback cb) {
            cb.onPayload(source, itemList, tag, payload);
         }
      });
   }
}
