/*
 * Pings each distinct host through a command registry fetched as a binder from a content provider,
 * then reports the fastest host to one callback. startPings keys entries by their formatted
 * command and pingEntry asks the registry to run each one. Output lines, end of output and exit
 * come back as onPingOutput, onPingFailed and onPingExit, each run on a cached thread pool. The
 * entries map is both the work list and the not-yet-reported flag, since onPingExit clears it on
 * delivery. Results reach the listener on the main thread through onComplete or onProgress.
 */
package break_.native_.new_.ping;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import app.speedup.binder.command.ICommandRegistry;
import app.util.BinderUtils;
import app.util.HandlerUtils;
import app.util.ThreadPools;

import app.network.latency.ping.model.PingEntry;
import app.network.latency.ping.callback.PingCallback;
import break_.native_.new_.ping.process.NoOpListener;
import break_.static_.this_.cursor.ProviderHelper;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PingManager implements PingCallback {

    public Handler mainHandler = new Handler();
    public PingCallback listener;

    /**
     * Keyed by the full command string, which the remote callbacks echo back as their key.
     */
    public ConcurrentMap<String, PingEntry> entries = new ConcurrentHashMap<>();

    public static final String TAG = "try";

    public static final int TIMEOUT_MS = 5000;
    /**
     * Far above TIMEOUT_MS, so an entry given this latency can never be the reported result.
     */
    public static final int FAILED_LATENCY_MS = 500000;

    /**
     * Four echo requests with a two-second reply wait, matching pingsLeft starting at 4.
     */
    public static final String PING_COMMAND = "ping -c 4 -W 2 %s";

    public ICommandRegistry binderProxy = null;

    public static final Uri PROVIDER_URI =
            ProviderHelper.toContentUri("com.zenneto.check.binder.ProcessCommandProvider");

    /**
     * Created when the class loads; setContext must come before the first ping so connectBinder
     * has a context.
     */
    public static PingManager INSTANCE = new PingManager();

    public static PingManager getInstance() {
        return INSTANCE;
    }

    /**
     * The lock is taken only when the cached proxy is not alive, and a connection is made only if
     * the field is still null; a dead non-null proxy is returned as is, and the death recipient
     * replaces it.
     */
    private ICommandRegistry getBinderProxy() {
        if (!BinderUtils.isBinderAlive2(binderProxy)) {
            synchronized (this) {
                if (binderProxy == null) {
                    connectBinder();
                }
            }
        }
        return binderProxy;
    }

    private void connectBinder() {
        IBinder binder = ProviderHelper.fetchBinder(context, PROVIDER_URI, "server_binder");
        binderProxy = ICommandRegistry.ProcessRegistryStub.asInterface(binder);
        BinderUtils.linkToDeath(binder, new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                connectBinder();
            }
        });
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context context;

    /**
     * The callback is replaced and entries cleared before any work; a null or empty list completes
     * at once without a thread.
     */
    public void startPings(final List<PingEntry> pingEntries, PingCallback callback) {
        listener = callback;
        entries.clear();
        if (pingEntries == null || pingEntries.isEmpty()) {
            onComplete();
            return;
        }
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // Keep one entry per command, preferring the one with fewer recorded results
                for (PingEntry linesBuilder : pingEntries) {
                    if (linesBuilder.isInvalid()) {
                        continue;
                    }
                    String commandString = String.format(PING_COMMAND, linesBuilder.host);
                    linesBuilder.command = commandString;
                    PingEntry entry = entries.get(commandString);
                    // The later duplicate replaces the stored one only with strictly fewer
                    // recorded results. E.g. stored 3, new 1: 1 >= 3 is false, so it replaces;
                    // reversed, 3 >= 1 keeps the first.
                    if (entry != null &&
                            linesBuilder.successCount + linesBuilder.failCount >=
                                    entry.successCount + entry.failCount) {
                        continue;
                    }
                    entries.put(commandString, linesBuilder);
                }
                if (entries.isEmpty()) {
                    onComplete();
                    return;
                }
                try {
                    for (PingEntry entry : entries.values()) {
                        // Reset per run so the penalty in onPingFailed counts only replies missing
                        // in this run.
                        entry.pingsLeft = 4;
                        entry.failed = false;
                        pingEntry(entry);
                    }
                    // Entries that failed to start get no exit callback, so scan once here.
                    onPingExit(null, 0);
                } catch (Exception e) {
                    onComplete();
                }
            }
        });
    }

    // Once every entry has finished, reports the fastest one or completes without a result
    public void onPingExit(final String key, final int code) {
        ThreadPools.getInstance().executeCached(new Runnable() {
            public void run() {
                // Locking the map makes check, scan and clear one step, so among concurrent exit
                // callbacks only one can find it non-empty and report.
                synchronized (entries) {
                    // An empty map means this run was already reported.
                    if (entries.isEmpty()) {
                        return;
                    }
                    // allFailed stays true only while every entry seen so far is marked failed. One unfinished
                    // entry stops the scan, and nothing is reported yet.
                    boolean allFailed = true;
                    PingEntry pingEntry = null;
                    for (PingEntry p : entries.values())  {
                        allFailed &= p.failed;
                        if (!allFailed) {
                            break;
                        }
                        if (pingEntry != null  && pingEntry.latency <= p.latency) {
                            continue;
                        }
                        pingEntry = p;
                    }
                    if (allFailed) {
                        entries.clear();
                        // E.g. best latency 48 gives onProgress(48, serverId); 5025 or
                        // FAILED_LATENCY_MS ends with onComplete.
                        if (pingEntry != null && pingEntry.latency < TIMEOUT_MS) {
                            onProgress((int) pingEntry.latency, pingEntry.serverId);
                        } else {
                            onComplete();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the text after prefixStr up to the next space, or "" if the prefix is absent or no
     * space follows. E.g. prefix "TIME=" in "TTL=117 TIME=12.3 MS" gives "12.3".
     */
    public static String parseField(String lines, String prefixStr) {
        int startIndex = lines.indexOf(prefixStr);
        if (startIndex == -1) {
            return "";
        }
        int endIndex = lines.indexOf(" ", startIndex);
        if (endIndex == -1 || endIndex <= startIndex) {
            return "";
        }
        return lines.substring(startIndex + prefixStr.length(), endIndex);
    }

    /**
     * Reached through clearCache, which ProcessRunner sends once stdout is fully read; turns
     * summed reply times into the final latency.
     */
    public void onPingFailed(String key, String errorMsg) {
        ThreadPools.getInstance().executeCached(new Runnable() {
            public void run() {
                PingEntry entry = entries.get(key);
                if(entry == null) {
                    return;
                }
                // Unanswered pings count as a penalty before averaging over the four pings
                entry.latency = (entry.latency + 5000 * entry.pingsLeft * 2) / 4;
                entry.failed = true;
                onPingExit(key, 0);
            }
        });
    }


    @Override
    public void onComplete() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (listener != null) {
                listener.onComplete();
            }
        } else {
            HandlerUtils.post(mainHandler, new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
            });
        }
    }

    @Override
    public void onProgress(final int stepNum, final int stepTotal) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (listener != null)
                listener.onProgress(stepNum, stepTotal);
        } else {
            HandlerUtils.post(mainHandler, new Runnable() {
                public void run() {
                    if (listener != null) {
                        listener.onProgress(stepNum, stepTotal);
                    }
                }
            });
        }
    }

    public void onPingOutput(final String key, final String line) {
        ThreadPools.getInstance().executeCached(new Runnable() {
            public void run() {
                try {
                    if (TextUtils.isEmpty(line)) {
                        return;
                    }
                    String upperCase = line.toUpperCase();
                    if (upperCase.contains("TTL=") && upperCase.contains("TIME=")) {
                        PingEntry pingEntry = entries.get(key);
                        if(pingEntry == null) {
                            return;
                        }
                        // Locks the entry so concurrent lines do not lose an update; an unparsable
                        // time throws before either field changes.
                        synchronized (pingEntry) {
                            pingEntry.latency += Float.valueOf(parseField(upperCase, "TIME="));
                            pingEntry.pingsLeft = (pingEntry.pingsLeft - 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Runs the ping command in the remote process and listens for its output
    private void pingEntry(PingEntry entry) {
        // A hostless entry is marked failed and gets no remote callbacks, so the scan at the end
        // of startPings covers it.
        if (TextUtils.isEmpty(entry.host)) {
            entry.latency = FAILED_LATENCY_MS;
            entry.failed = true;
        } else {
            try {
                // boostProcess carries one stdout line, clearCache the end of stdout, setLimit the
                // exit code; stderr callbacks stay empty. Each callback carries its command, so
                // any registered listener finds the right entry.
                getBinderProxy().registerCallback(new NoOpListener() {
                    @Override
                    public void boostProcess(String command, String output) throws RemoteException {
                        onPingOutput(command, output);
                    }

                    @Override
                    public void clearCache(String command, String output) throws RemoteException {
                        onPingFailed(command, output);
                    }

                    @Override
                    public void setLimit(String command, int pid) throws RemoteException {
                        onPingExit(command, pid);
                    }
                });
                getBinderProxy().attachProcess(entry.command);
            } catch (RemoteException e) {
                e.printStackTrace();
                entry.latency = FAILED_LATENCY_MS;
                entry.failed = true;
            }
        }
    }
}
