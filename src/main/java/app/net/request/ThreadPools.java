/*
 * Thread pools and a main-thread handler for moving work between threads. Pool sizes derive from
 * the CPU count. Both executors keep idle non-core threads for one second, are built on taskQueue,
 * which is bounded at 1024, and drop the oldest queued task to admit a new one when it is full.
 * runOnMainThread posts to the main looper unless the caller is already on it. runInBackground
 * hands work to ioExecutor only when called from the main thread, and otherwise runs it on the
 * calling thread.
 */
package app.net.request;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.StringDecoder;

public abstract class ThreadPools {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final int corePoolSize = cpuCount + 1;
    /**
     * Example: 4 CPUs give 5 core and 9 maximum io threads, and 8 core and 16 maximum work
     * threads.
     */
    public static final int maxPoolSize = (corePoolSize * 2) - 1;

    public static final ThreadFactory ioThreadFactory = new NamedThreadFactory(StringDecoder.decode(-2721239187459704L));

    public static final int workCoreSize = cpuCount * 2;

    public static final int workMaxSize = cpuCount * 4;

    public static final ThreadFactory workThreadFactory = new NamedThreadFactory(StringDecoder.decode(-2721320791838328L));
    public static final BlockingQueue taskQueue = new LinkedBlockingQueue(1024);
    /**
     * DiscardOldestPolicy silently drops the head of the queue, so under overload some queued
     * tasks never run.
     */
    public static final RejectedExecutionHandler rejectPolicy = new ThreadPoolExecutor.DiscardOldestPolicy();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ThreadPoolExecutor ioExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, taskQueue, ioThreadFactory, rejectPolicy);

    public static final ThreadPoolExecutor workExecutor = new ThreadPoolExecutor(workCoreSize, workMaxSize, 1, TimeUnit.SECONDS, taskQueue, workThreadFactory, rejectPolicy);

    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            // On the main thread the runnable runs immediately, before this method returns. From
            // other threads it waits behind messages already pending on the main looper.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }

    /**
     * Work goes to a pool only when this is called on the main thread; on any other thread it runs
     * synchronously.
     */
    public static void runInBackgroundAsync(Runnable runnable) {
        runInBackground(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        if (runnable != null) {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                ioExecutor.execute(runnable);
            } else {
                runnable.run();
            }
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Starts at 1 and is shared by every thread of one factory, so threads are named with the
         * pool name, a decoded separator, then 1, 2, 3 and so on.
         */
        public final AtomicInteger threadCount = new AtomicInteger(1);
        public String poolName;

        public NamedThreadFactory(String str) {
            this.poolName = str;
        }

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, this.poolName + StringDecoder.decode(-2721174762950264L) + this.threadCount.getAndIncrement());
        }
    }
}
