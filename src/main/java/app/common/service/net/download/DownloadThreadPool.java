/*
 * Fixed pool of worker threads that take PriorityTask objects from one shared priority queue and
 * run them. The constructor starts threadCount workers at once. addTask and removeTask change the
 * queue while holding its monitor and wake any waiting workers. Each worker waits while the queue
 * is empty and takes the head under the lock. It then runs the task outside the lock, so other
 * workers can take the next task meanwhile.
 */
package app.common.service.net.download;

import java.util.concurrent.PriorityBlockingQueue;

public final class DownloadThreadPool {
    public static final String TAG = "DownloadThreadPool";
    /**
     * Read when an instance is built, so changing it later does not resize an existing pool.
     */
    public static int threadCount = 3;
    public static volatile DownloadThreadPool instance;
    /**
     * Ordered by PriorityTask.compareTo, which puts higher getPriority values first. Example: with
     * tasks of priority 5 and 2 queued, the 5 is taken first.
     */
    public final PriorityBlockingQueue<PriorityTask> taskQueue = new PriorityBlockingQueue<>();
    public WorkerThread[] workers = new WorkerThread[DownloadThreadPool.threadCount];

    public DownloadThreadPool() {
        for(int i = 0; i < threadCount; ++i) {
            workers[i] = new WorkerThread();
        }

    }

    public static PriorityBlockingQueue getTaskQueue(DownloadThreadPool pool) {
        return pool.taskQueue;
    }

    public void removeTask(PriorityTask task) {
        synchronized (taskQueue) {
            taskQueue.remove(task);
            taskQueue.notifyAll();
            return;
        }
    }

    public void addTask(PriorityTask task) {
        synchronized (taskQueue) {
            taskQueue.add(task);
            taskQueue.notifyAll();
            return;
        }
    }

    public static DownloadThreadPool getInstance() {
        if(instance == null) {
            synchronized(DownloadThreadPool.class) {
                if(instance == null) {
                    instance = new DownloadThreadPool();
                }
            }
        }

        return instance;
    }

    public class WorkerThread extends Thread {
        public WorkerThread() {
            // The thread starts from its own constructor, so creating the pool starts every
            // worker.
            this.start();
        }

        @Override
        public void run() {
            while(true) {
                try {
                    while(true) {
                        PriorityTask task;
                        synchronized (DownloadThreadPool.getTaskQueue(DownloadThreadPool.this)) {
                            // wait until a task is queued
                            while(DownloadThreadPool.getTaskQueue(DownloadThreadPool.this).isEmpty()) {
                                try {
                                    DownloadThreadPool.getTaskQueue(DownloadThreadPool.this).wait();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            task = (PriorityTask) DownloadThreadPool.getTaskQueue(DownloadThreadPool.this).remove();
                        }
                        if(task != null) {
                            // Runs outside the queue lock, and its boolean result is ignored.
                            task.execute();
                        }
                    }
                } catch (Exception e) {
                    // An exception or OutOfMemoryError from a task is printed and the outer loop
                    // resumes, so one failing task does not end the worker thread.
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
