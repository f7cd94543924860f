/*
 * Replaces the main Looper's message logging with a Printer whose println body is empty. The lines
 * the Looper passes before and after each dispatched message are therefore dropped.
 */
package app.util.monitor;

import android.os.Looper;
import android.util.Printer;

public class MainLooperLogger {

    public static final String     KEYWORD_NEW = "new";

    public static void installMessageLogger() {
        Looper.getMainLooper().setMessageLogging(new Printer() {
            public static final String DISPATCH_START = ">>>>> Dispatching";
            public static final String DISPATCH_END   = "<<<<< Finished";

            @Override
            public void println(String log) {
            }
        });
    }
}
