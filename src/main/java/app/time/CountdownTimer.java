/*
 * Singleton countdown that runs on the main looper, broadcasting the remaining seconds to every
 * registered DurationCallback. refresh starts the ticker, and each tick reposts itself one second
 * later until the count reaches zero. Adding a listener sends it the current value at once, while
 * removing any listener resets the count to 60 and cancels the pending tick for everyone. The
 * application field is set both here and by TimeFormatter.init.
 */
package app.time;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.ui.callbacks.DurationCallback;
import app.json.ListenerRegistry;
import app.util.HandlerUtils;

import com.zenneto.app.application.BoxApplication;

public class CountdownTimer extends ListenerRegistry<DurationCallback> implements DurationCallback {
   public static volatile CountdownTimer INSTANCE;
   public static final long DEFAULT_SECONDS = 60L;
   public Application application;
   public long remainingSeconds;
   public Handler handler;
   public Runnable ticker;

   public CountdownTimer() {
      this.application = null;
      this.remainingSeconds = DEFAULT_SECONDS;
      this.handler = new Handler(Looper.getMainLooper());
      // While time remains, each run broadcasts the value, decrements it and reposts itself one
      // second later; at zero it restores 60, broadcasts that and stops. A run starting at 60
      // therefore emits 60, 59 … 1 and then 60 again, and 0 is never sent.
      this.ticker = new Runnable() {
         @Override
         public void run() {
            if (remainingSeconds == 0L) {
               remainingSeconds = DEFAULT_SECONDS;
               onDurationChanged(remainingSeconds);
            } else {
               onDurationChanged(remainingSeconds);
               --remainingSeconds;
               postTickDelayed(TimeFormatter.SECOND_MILLIS);
            }
         }
      };
      this.setApplication(BoxApplication.instance);
   }

   public static CountdownTimer getInstance() {
      if (INSTANCE == null) {
         synchronized (CountdownTimer.class) {
            if (INSTANCE == null) {
               INSTANCE = new CountdownTimer();
            }
         }
      }

      return INSTANCE;
   }

   /**
    * The removeCallbacks call keeps a queued tick from continuing the old countdown, so nothing
    * advances until refresh is called again.
    */
   private void reset() {
      this.remainingSeconds = DEFAULT_SECONDS;
      this.onDurationChanged(this.remainingSeconds);
      this.handler.removeCallbacks(this.ticker);
   }

   private void postTickDelayed(long delayMillis) {
      HandlerUtils.postDelayed(this.handler, this.ticker, delayMillis);
   }

   @Override
   public synchronized void addListener(final DurationCallback listener) {
      super.addListener(listener);
      // The current count reaches the new listener on the main thread right away, so it does not
      // wait up to a second for the next tick.
      HandlerUtils.post(this.handler, new Runnable() {
         @Override
         public void run() {
            if (listener != null) {
               listener.onDurationChanged(remainingSeconds);
            }

         }
      });
   }

   public void setApplication(Application application) {
      this.application = application;
   }

   @Override
   public void onDurationChanged(final long duration) {
      execuRunnable(super.mListeners, new BroadcastTask<DurationCallback>() {
         @Override
         public void run(DurationCallback listener) {
            listener.onDurationChanged(duration);
         }
      });
   }

   // true while the countdown sits at its full length
   public boolean isFinished() {
      return this.remainingSeconds == DEFAULT_SECONDS;
   }

   /**
    * Removing any one listener resets and stops the countdown for all listeners that remain.
    */
   @Override
   public synchronized void removeListener(DurationCallback listener) {
      super.removeListener(listener);
      this.reset();
   }

   /**
    * Starts ticking at once from the current remainingSeconds; after a reset that is 60.
    */
   public void refresh() {
      this.postTickDelayed(0L);
   }
}
