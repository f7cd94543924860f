/*
 * Wraps Handler calls so that a null handler is ignored rather than throwing, and so is a null
 * Runnable for the runnable calls. The zero-delay post and send methods route through their
 * delayed forms, and clearAllCallbacks routes through removeCallbacksAndMessages.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

public class HandlerUtils {

    public static final void removeMessages(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    public static final void postDelayed(Handler handler, Runnable r, long delayMillis) {
        if (handler != null && r != null) {
            handler.postDelayed(r, delayMillis);
        }
    }

    public static final void sendEmptyMessage(Handler handler, int what) {
        sendEmptyMessageDelayed(handler, what, 0);
    }

    public static final void sendEmptyMessageDelayed(Handler aHandler, int what, long delayMillis) {
        if (aHandler != null) {
            aHandler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public static final void sendMessageDelayed(Handler aHandler, Message msg, long delayMillis) {
        if (aHandler != null) {
            aHandler.sendMessageDelayed(msg, delayMillis);
        }
    }

    public static final void clearAllCallbacks(Handler aHandler) {
        HandlerUtils.removeCallbacksAndMessages(aHandler);
    }

    public static final void removeCallbacks(Handler handler, Runnable r) {
        if (handler != null && r != null) {
            handler.removeCallbacks(r);
        }
    }

    public static final void post(Handler aHandler, Runnable runnable) {
        HandlerUtils.postDelayed(aHandler, runnable, 0);
    }

    public static final void removeCallbacksAndMessages(Handler aHandler) {
        if (aHandler != null) {
            // Passing null as the token removes every pending callback and message on this
            // handler, whatever its what value or Runnable.
            aHandler.removeCallbacksAndMessages(null);
        }
    }

    public static final Message obtainMessage(int what, int arg1, int arg2) {
        // The Message is built fresh with no target Handler, so it reaches nothing until it is
        // sent through a handler, for example with sendMessageDelayed.
        Message message = new Message();
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        return message;
    }
}
