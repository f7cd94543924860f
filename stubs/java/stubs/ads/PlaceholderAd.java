package stubs.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shared by the ad network stand-ins (CSJ, GDT, Baidu, Beizi and the Bravonor SDK): builds the plain
 * placeholder creative and posts the network's callbacks on the main thread. No network is used.
 */
public class PlaceholderAd {
    /**
     * Set false by a run or test to make every stand-in network answer "no fill".
     */
    public static boolean fill = true;
    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MSG = "no ad (stand-in set to no fill)";
    /**
     * How long a splash placeholder stays before it closes itself.
     */
    public static long splashMillis = 5000L;

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static TextView createView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText("AD · " + label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (context.getResources().getDisplayMetrics().density * 60));
        return view;
    }
}
