/*
 * Shows a small floating label that first runs a three-second start countdown and can then show an
 * elapsed-time clock. startCountdown ticks once a second through the application's delayed-task
 * queue and hands this window to ActivityWatcher when the count reaches zero. clearNote runs a
 * Timer whose counts reach the label through handler, and setSummary and setTitle stop that Timer.
 * Tapping the label cancels a pending countdown tick and stops the watcher.
 */
package app.floating;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.monitor.ActivityWatcher;
import app.monitor.Editable2;
import app.screen.ocr.TranslateDispatcher;
import app.util.DisplayHelper;

import com.zenneto.ocr.R;
import com.zenneto.ocr.base.OcrApplication;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownWindow extends FloatingWindow implements Editable2 {
    public TextView countdownText;

    public int remainingSeconds = 0;
    public Timer timer;


    /**
     * Timer callbacks run on the Timer's own thread, so each count is posted here and applied to
     * the TextView on the looper of the thread that created this window, which the no-argument
     * Handler binds to. msg.what carries the elapsed seconds, and each message also switches the
     * label to the clock's background and colour.
     */
    public final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int time = msg.what;
            countdownText.setBackground(getAppResources().getDrawable(R.drawable.t7));
            countdownText.setTextColor(getAppResources().getColor(R.color.y0));
            countdownText.setText(formatTime(time));

        }
    };

    /**
     * Sets a fixed start position of 10 px from the left and 70 dp from the top, replacing the
     * bounds the base class computes.
     */
    public CountdownWindow() {
        position = new int[2];
        position[0] = 10;
        position[1] = DisplayHelper.getInstance().dpToPxCached(70);
    }

    /**
     * Builds mm:ss and adds an hh: prefix only once at least one hour has passed, zero-padding
     * each field to two digits. Example: 3725 gives hours 1, minutes 2, seconds 5, so 01:02:05,
     * while 65 gives 01:05. The local remainingSeconds is separate from the field of the same
     * name.
     */
    private String formatTime(int seconds) {
        StringBuilder timeBuilder = new StringBuilder();
        int hours = seconds / 3600;
        int minutes = (seconds / 60) % 60;
        int remainingSeconds = seconds % 60;

        // 格式化时间为 [00:]00:00
        if (hours > 0) {
            if (hours < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(hours).append(":");
        }
        if (minutes < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(minutes).append(":");
        if (remainingSeconds < 10) {
            timeBuilder.append("0");
        }
        timeBuilder.append(remainingSeconds);

        return timeBuilder.toString();
    }

    public Runnable countdownTask;

    /**
     * Shows 3 at once, then decrements once a second, so the label reads 3, 2, 1. On the third
     * tick, about three seconds in, the count reaches zero and the watcher starts with this window
     * as its Editable2. The Runnable reposts itself, so countdownTask stays the handle that the
     * click listener removes.
     */
    public void startCountdown() {
        this.remainingSeconds = 3;
        countdownText.setBackground(getAppResources().getDrawable(R.drawable.s7));
        countdownText.setTextColor(getAppResources().getColor(R.color.S));
        countdownText.setText(String.format(getAppResources().getString(R.string.h1), remainingSeconds));
        countdownTask = new Runnable() {
            @Override
            public void run() {
                remainingSeconds--;
                if (remainingSeconds <= 0) {
                    ActivityWatcher.getInstance().start(CountdownWindow.this);
                } else {
                    countdownText.setText(String.format(getAppResources().getString(R.string.h1), remainingSeconds));
                    OcrApplication.getInstance().postDelayedTask(this, 1000);
                }
            }
        };
        OcrApplication.getInstance().postDelayedTask(countdownTask, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n;
    }

    @Override
    public void clearNote() {
        // A cancelled Timer cannot be scheduled again, so each call builds a new one. The task
        // fires immediately and then every 1000 ms, sending 0, 1, 2 and so on as elapsed seconds.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public int i = 0;

            @Override
            public void run() {
                Message message = new Message();
                message.what = i;
                i++;
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }

    @Override
    public void setSummary(String key) {
        // Stops further clock ticks; the key is not used.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void setTitle(String content) {
        // Same as setSummary: only stops the clock, and the content is not used.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void pause() {

    }

    /**
     * Uses fixed offsets in place of the base class bounds: 30 dp by 30 dp in landscape, 5 dp by
     * 70 dp in portrait. onTouchDown stores them and, because this is a CountdownWindow, shows the
     * window again at the new spot.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (layout != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                position[0] = DisplayHelper.getInstance().dpToPxCached(30);
                position[1] = DisplayHelper.getInstance().dpToPxCached(30);
            } else {
                position[0] = DisplayHelper.getInstance().dpToPxCached(5);
                position[1] = DisplayHelper.getInstance().dpToPxCached(70);
            }
            onTouchDown(layout, position[0], position[1]);
        }
    }

    @Override
    public void initView() {
        super.initView();
        countdownText = layout.findViewById(R.id.O5);
        // A tap removes a pending countdown tick before it can start the watcher, then pauses and
        // stops the watcher and resets the translate dispatcher.
        countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OcrApplication.getInstance().removeTask(countdownTask);
                ActivityWatcher.getInstance().pause();
                ActivityWatcher.getInstance().stop();
                TranslateDispatcher.getInstance().reset();
            }
        });

    }
}
