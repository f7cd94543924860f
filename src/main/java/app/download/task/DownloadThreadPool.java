/*
 * Runs queued download tasks on a fixed set of worker threads, started when the singleton is first
 * built. addTask and removeTask change the shared PriorityBlockingQueue while holding its monitor,
 * then call notifyAll, which wakes workers waiting on that same monitor. Each worker removes the
 * head task and runs it outside the lock, so up to THREAD_COUNT tasks run at once.
 */
package app.download.task;

import java.util.concurrent.PriorityBlockingQueue;

public final class DownloadThreadPool {
    /**
     * Read only in the constructor, so changing it after the singleton exists does not change the
     * worker count.
     */
    public static int THREAD_COUNT = 3;
    public static final String POOL_NAME = "ResourceDownloadThreadPool";
    public static volatile DownloadThreadPool instance = null;
    public final PriorityBlockingQueue<PrioritizedTask> taskQueue = new PriorityBlockingQueue<>();
    public Worker[] workers;

    public class Worker extends Thread {
        public Worker() {
            // Each worker starts itself, so building the pool starts all of its threads.
            start();
        }

        @Override
        public void run() {
            while (true) {
                try {
                    PrioritizedTask task;
                    // The wait and the removal share the queue's monitor with addTask and
                    // removeTask. The loop rechecks emptiness after every wake, because removeTask
                    // also notifies and another worker may have taken the task.
                    synchronized (DownloadThreadPool.getTaskQueue(DownloadThreadPool.this)) {
                        while (DownloadThreadPool.getTaskQueue(DownloadThreadPool.this).isEmpty()) {
                            try {
                                DownloadThreadPool.getTaskQueue(DownloadThreadPool.this).wait();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        task = (PrioritizedTask) DownloadThreadPool.getTaskQueue(DownloadThreadPool.this).remove();
                    }
                    // execute runs outside the lock so the other workers can take tasks meanwhile.
                    // Its result is ignored.
                    if (task != null) {
                        task.execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            }
        }
    }

    public DownloadThreadPool() {
        this.workers = new Worker[THREAD_COUNT];
        for (int i = 0; i < THREAD_COUNT; i++) {
            this.workers[i] = new Worker();
        }
    }

    public static DownloadThreadPool getInstance() {
        if (instance == null) {
            synchronized (DownloadThreadPool.class) {
                if (instance == null) {
                    instance = new DownloadThreadPool();
                }
            }
        }
        return instance;
    }

    public static PriorityBlockingQueue getTaskQueue(DownloadThreadPool pool) {
        return pool.taskQueue;
    }

    public void removeTask(PrioritizedTask prioritizedTask) {
        synchronized (taskQueue) {
            taskQueue.remove(prioritizedTask);
            taskQueue.notifyAll();
        }
    }

    public void addTask(PrioritizedTask prioritizedTask) {
        synchronized (taskQueue) {
            taskQueue.add(prioritizedTask);
            taskQueue.notifyAll();
        }
    }
}
