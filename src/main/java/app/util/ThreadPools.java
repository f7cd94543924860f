/*
 * Lazily created singleton holding four executors, each built on the first use of its execute
 * method and reused after that. The methods are synchronized on the instance, so two first calls
 * cannot create the same pool twice.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static volatile ThreadPools instance = null;

    public ExecutorService cachedPool;
    public ExecutorService singlePool;
    public ExecutorService fixedPool;
    public ExecutorService scheduledPool;

    public static ThreadPools getInstance() {
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) {
                    instance = new ThreadPools();
                }
            }
        }
        return instance;
    }

    public synchronized void executeScheduled(Runnable command) {
        if (scheduledPool == null) {
            // Tasks go through execute, so they run as soon as a thread is free, with no delay or
            // repetition; the pool keeps 5 core threads.
            scheduledPool = Executors.newScheduledThreadPool(5);
        }
        scheduledPool.execute(command);
    }

    public synchronized void executeSingle(Runnable command) {
        if (singlePool == null) {
            singlePool = Executors.newSingleThreadExecutor();
        }
        singlePool.execute(command);
    }

    public synchronized void executeCached(Runnable command) {
        if (cachedPool == null) {
            cachedPool = Executors.newCachedThreadPool();
        }
        cachedPool.execute(command);
    }

    public synchronized void executeFixed(Runnable command) {
        if (fixedPool == null) {
            // At most 5 tasks run at once; extra tasks wait in the executor's queue.
            fixedPool = Executors.newFixedThreadPool(5);
        }
        fixedPool.execute(command);
    }
}
