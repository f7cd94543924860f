/*
 * Adds up the bytes written in an AtomicLong and reports each step to the ParamsHandler. A
 * reported value never goes past total. rollback subtracts bytes without reporting.
 */
package app.progress;

import app.net.callback.ParamsHandler;
import app.util.LogUtils;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class ProgressTracker {
    //总进度
    public long total;
    //当前进度
    public AtomicLong written;
    public ParamsHandler reporter;

    public ProgressTracker(long total, ParamsHandler reporter) {
        this.reporter = reporter;
        this.total = total;
        this.written = new AtomicLong();
    }

    public void rollback(long size) {
        written.addAndGet(-size);
    }

    /**
     * With total 100 and 90 already written, advance(20) makes 110, which logs the overflow and
     * reports (100, 100).
     */
    public void advance(long count) {
        written.addAndGet(count);
        if (written.get() <= total) {
            reporter.onProgress(written.get(), total);
        } else {
            LogUtils.logInfoMessage(String.format(Locale.CHINA, "written (%d) greater than total (%d)", written.get(), total));
            reporter.onProgress(total, total);
        }
    }
}
