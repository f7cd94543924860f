/*
 * Runs a validated ping command with Runtime.exec and streams its results to one registered
 * IProcessCommand listener. registerCallback stores the listener; attachProcess checks the
 * command, starts two reader threads for stdout and stderr, waits for exit and reports the exit
 * code through setLimit. The readers run on the thread pool, so their line and end-of-stream
 * callbacks may arrive before or after setLimit.
 */
package break_.native_.new_.ping.process;

import android.os.RemoteException;

import app.speedup.binder.command.ICommandRegistry;
import app.speedup.binder.command.IProcessCommand;
import app.util.FileUtils2;
import app.util.ThreadPools;
import break_.native_.new_.ping.PingManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProcessRunner extends ICommandRegistry.ProcessRegistryStub {

    public Process process;

    /**
     * Single slot: each registerCallback replaces it, and every later callback goes to the newest
     * one.
     */
    public IProcessCommand listener;

    @Override
    public void attachProcess(String command) throws RemoteException {
        Runtime runtime = Runtime.getRuntime();
        // Stays -1 when the command is rejected or waitFor does not return, which is also the
        // signal to destroy the process.
        int code = -1;
        if (!isPingCommand(command)) {
            if (listener != null) {
                listener.setLimit(command, code);
            }
            return;
        }
        try {
            process = runtime.exec(command);
            this.readStream(command, process.getInputStream(), StreamType.INPUT);
            this.readStream(command, process.getErrorStream(), StreamType.ERROR);
            code = process.waitFor();
        } catch (Throwable e) {

        } finally {
            // Only an unfinished process is destroyed; setLimit is still sent, with -1 on failure.
            if (process != null && code == -1) {
                process.destroy();
            }
            runtime.gc();
            if (listener == null) {
                return;
            }
            listener.setLimit(command, code);
        }
    }

    /**
     * Accepts only the template prefix "ping -c 4 -W 2 " followed by one host token. E.g. "ping -c
     * 4 -W 2 example.com" passes; a host starting with "-" or holding a space or control character
     * is rejected.
     */
    private static boolean isPingCommand(String command) {
        if (command == null) {
            return false;
        }
        String prefix = String.format(PingManager.PING_COMMAND, "");
        if (!command.startsWith(prefix)) {
            return false;
        }
        String host = command.substring(prefix.length());
        if (host.isEmpty() || host.startsWith("-")) {
            return false;
        }
        for (int i = 0; i < host.length(); i++) {
            char c = host.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                return false;
            }
        }
        return true;
    }

    // Reads the stream on a worker thread, reporting each line and then the whole output
    private final void readStream(String command, InputStream is, StreamType streamType) {

        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                final StringBuilder builder = new StringBuilder();
                InputStreamReader streamReader = null;
                BufferedReader reader = null;
                try {
                    streamReader = new InputStreamReader(is);
                    reader = new BufferedReader(streamReader);
                    String line;
                    // Each line is kept in builder even with no listener, so the final callback
                    // always gets the whole output.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line).append("\n");
                        if (StreamType.INPUT.equals(streamType)) {
                            if (listener == null) {
                                continue;
                            }
                            listener.boostProcess(command, line);
                        } else if (StreamType.ERROR.equals(streamType)) {
                            if (listener == null) {
                                continue;
                            }
                            listener.stopProcess(command, line);
                        }
                    }
                } catch (Exception e) {

                } finally {
                    FileUtils2.closeQuietly(is);
                    FileUtils2.closeQuietly(streamReader);
                    FileUtils2.closeQuietly(reader);
                    try {
                        // Runs after the stream ends or fails: stdout ends with clearCache, stderr
                        // with killProcess, each with the collected text; errors from the listener
                        // are dropped.
                        if (StreamType.INPUT.equals(streamType)) {
                            if (listener != null) {
                                listener.clearCache(command, builder.toString());
                            }
                        } else if (StreamType.ERROR.equals(streamType)) {
                            if (listener != null) {
                                listener.killProcess(command, builder.toString());
                            }
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        });
    }

    @Override
    public void registerCallback(IProcessCommand callback) throws RemoteException {
        this.listener = callback;
    }

    public enum StreamType {
        INPUT, ERROR
    }
}
