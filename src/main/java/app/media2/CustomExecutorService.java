/*
 * A thread pool with a cap on its threads, behind the ExecutorService interface. execute queues a
 * task and starts a Worker only while fewer than maxThreads exist. Each Worker takes tasks from
 * the queue and leaves when it stays idle past keepAliveMillis, when the pool is over its cap, or
 * when the pool is stopped. The submit methods wrap work so its outcome lands in a TaskFuture,
 * whose cancel goes back through cancelTask. The workers list is the lock for pool membership and
 * the monitor awaitTermination waits on.
 */
package app.media2;

import app.strings.StringDecoder;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomExecutorService implements ExecutorService {
    /**
     * When null, workers keep the default names that Thread gives them.
     */
    public final String namePrefix;
    public final BlockingQueue<Runnable> queue;
    public final List<Worker> workers;
    public boolean stopped;
    public final AtomicInteger threadCounter;
    /**
     * Zero or less makes an idle worker exit as soon as the queue is empty.
     */
    public final long keepAliveMillis;
    /**
     * Cap on live workers; a worker that finds the list larger than this leaves before it polls
     * again.
     */
    public int maxThreads;

    public final class Worker extends Thread {
        /**
         * Read by cancelTask to find which worker to interrupt; it is null between tasks.
         */
        public Runnable task;

        public Worker() {
        }

        public Worker(String str) {
            super(str);
        }

        public Runnable getTask() {
            return this.task;
        }

        public void run() {
            // Runs queued tasks until the pool is over capacity or no task arrives in time.
            while (!CustomExecutorService.this.stopped) {
                try {
                    // Clears an interrupt left by cancel(true) on the previous task, so it cannot
                    // cut short the next poll.
                    Thread.interrupted();
                    if (CustomExecutorService.this.workers.size() <= CustomExecutorService.this.maxThreads) {
                        long keepAlive = CustomExecutorService.this.keepAliveMillis;
                        if (keepAlive > 0L) {
                            // A null result means the worker sat idle for the whole keep-alive,
                            // and it then exits.
                            this.task = CustomExecutorService.this.queue.poll(keepAlive, TimeUnit.MILLISECONDS);
                        } else {
                            this.task = CustomExecutorService.this.queue.poll();
                        }
                        Runnable runnable = this.task;
                        if (runnable != null) {
                            try {
                                runnable.run();
                            } catch (RuntimeException e) {
                                // A failing task is logged, and the worker keeps serving the
                                // queue.
                                e.printStackTrace();
                            }
                            this.task = null;
                            continue;
                        }
                    }
                } catch (InterruptedException e) {
                    // shutdown interrupts workers to wake them from poll, and the loop then
                    // rechecks stopped.
                    e.printStackTrace();
                    continue;
                }
                break;
            }
            synchronized (CustomExecutorService.this.workers) {
                CustomExecutorService.this.workers.remove(this);
                // A task may have been queued after this worker's last poll while execute saw the
                // pool at its cap, so a replacement worker is started to serve it.
                if (!CustomExecutorService.this.stopped && !CustomExecutorService.this.queue.isEmpty()
                        && CustomExecutorService.this.workers.size() < CustomExecutorService.this.maxThreads) {
                    CustomExecutorService.this.startWorker();
                }
                if (CustomExecutorService.this.workers.isEmpty()) {
                    CustomExecutorService.this.workers.notifyAll();
                }
            }
        }
    }

    /**
     * With z true, a worker running this exact runnable is interrupted and true is returned
     * whether or not the task reacts. Otherwise, success means the runnable was still queued and
     * has been removed.
     */
    public boolean cancelTask(Runnable runnable, boolean z) {
        if (z) {
            synchronized (this.workers) {
                for (Worker worker : this.workers) {
                    if (worker.getTask() == runnable) {
                        worker.interrupt();
                        return true;
                    }
                }
            }
        }
        synchronized (this.queue) {
            z = this.queue.remove(runnable);
        }
        return z;
    }

    /**
     * Waits on the workers monitor, which the last leaving worker notifies. Returns true once the
     * list is empty and false when a single wait uses up the full timeout.
     */
    public boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        long currentTimeMillis;
        long toMillis;
        synchronized (this.workers) {
            do {
                if (this.workers.isEmpty()) {
                    return true;
                }
                currentTimeMillis = System.currentTimeMillis();
                toMillis = timeUnit.toMillis(j);
                this.workers.wait(toMillis);
            } while (System.currentTimeMillis() - currentTimeMillis < toMillis);
            return false;
        }
    }

    /**
     * Both callers, execute and a leaving worker, hold the workers lock around this call. A
     * worker's name is namePrefix, a fixed separator, then the next counter value.
     */
    public final void startWorker() {
        Worker worker;
        String str = this.namePrefix;
        if (str != null) {
            StringBuilder append = new StringBuilder().append(str).append(StringDecoder.decode(-466269687910008L)).append(this.threadCounter.getAndIncrement());
            worker = new Worker(append.toString());
        } else {
            worker = new Worker();
        }
        this.workers.add(worker);
        worker.start();
    }

    public boolean isShutdown() {
        return this.stopped;
    }

    public boolean isTerminated() {
        return this.stopped && this.workers.isEmpty();
    }

    /**
     * Queued tasks are dropped and idle workers are woken; a task that is already running goes on
     * until it returns, unless it reacts to the interrupt.
     */
    public void shutdown() {
        synchronized (this.queue) {
            this.queue.clear();
        }
        synchronized (this.workers) {
            for (Worker worker : this.workers) {
                worker.interrupt();
            }
        }
        this.stopped = true;
    }

    /**
     * For submitted work, the returned runnables are the wrappers, and running one completes its
     * future.
     */
    public List<Runnable> shutdownNow() {
        List<Runnable> pending = new LinkedList<>();
        synchronized (this.queue) {
            this.queue.drainTo(pending);
            this.queue.clear();
        }
        synchronized (this.workers) {
            for (Worker worker : this.workers) {
                worker.interrupt();
            }
        }
        this.stopped = true;
        return pending;
    }

    /**
     * Throws after shutdown, while execute drops the task without a word.
     */
    public <T> Future<T> submit(final Callable<T> callable) {
        if (this.stopped) {
            throw new RejectedExecutionException(StringDecoder.decode(-466278277844600L));
        }
        // If the callable throws, get() without a timeout reports it as an ExecutionException.
        final TaskFuture<T> future = new TaskFuture<>();
        Runnable task = new Runnable() {
            public void run() {
                try {
                    future.setResult(callable.call());
                } catch (Exception e) {
                    e.printStackTrace();
                    future.setException(e);
                }
            }
        };
        future.setTask(task);
        execute(task);
        return future;
    }

    public Future<?> submit(final Runnable runnable) {
        if (this.stopped) {
            throw new RejectedExecutionException(StringDecoder.decode(-466664824901240L));
        }
        final TaskFuture<Object> future = new TaskFuture<>();
        Runnable task = new Runnable() {
            public void run() {
                try {
                    runnable.run();
                    future.setResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    future.setException(e);
                }
            }
        };
        future.setTask(task);
        execute(task);
        return future;
    }

    public <T> Future<T> submit(final Runnable runnable, final T t) {
        if (this.stopped) {
            throw new RejectedExecutionException(StringDecoder.decode(-466471551372920L));
        }
        final TaskFuture<T> future = new TaskFuture<>();
        Runnable task = new Runnable() {
            public void run() {
                try {
                    runnable.run();
                    future.setResult(t);
                } catch (Exception e) {
                    e.printStackTrace();
                    future.setException(e);
                }
            }
        };
        future.setTask(task);
        execute(task);
        return future;
    }

    /**
     * With maxThreads 2 and three quick calls, two workers start and the third task waits in the
     * queue for one of them.
     */
    public void execute(Runnable runnable) {
        if (!this.stopped) {
            synchronized (this.queue) {
                this.queue.add(runnable);
            }
            synchronized (this.workers) {
                if (this.workers.size() < this.maxThreads) {
                    startWorker();
                }
            }
        }
    }

    /**
     * The bulk invoke methods are not implemented and always throw.
     */
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) {
        throw new UnsupportedOperationException();
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection) {
        throw new UnsupportedOperationException();
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long j, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }

    /**
     * Completion is signalled once through the latch; a successful cancel also releases it.
     */
    public final class TaskFuture<T> implements Future<T> {
        public final CountDownLatch latch = new CountDownLatch(1);
        public boolean cancelled;
        public T result;
        public Runnable task;
        public Throwable exception;

        public TaskFuture() {
        }

        /**
         * The wrapper calls this or setException once per run; countDown releases every waiting
         * get.
         */
        public void setResult(T t) {
            this.result = t;
            this.latch.countDown();
        }

        public void setException(Throwable th) {
            this.exception = th;
            this.latch.countDown();
        }

        public void setTask(Runnable runnable) {
            this.task = runnable;
        }

        public boolean isDone() {
            return this.latch.getCount() == 0L;
        }

        public T get() throws InterruptedException {
            this.latch.await();
            if (this.cancelled) {
                throw new CancellationException();
            }
            if (this.exception != null) {
                // get declares no ExecutionException, so throwUnchecked throws it past the
                // compiler's checks.
                CustomExecutorService.<RuntimeException>throwUnchecked(new ExecutionException(this.exception));
            }
            return this.result;
        }

        public boolean isCancelled() {
            return this.cancelled;
        }

        public T get(long j, TimeUnit timeUnit) throws InterruptedException {
            // Returns result whatever the wait's outcome, with no cancellation or failure check,
            // so it is null if the timeout passes first.
            this.latch.await(j, timeUnit);
            return this.result;
        }

        public boolean cancel(boolean z) {
            // The latch is released only when cancelTask succeeds, and a blocked get then throws
            // CancellationException.
            this.cancelled = CustomExecutorService.this.cancelTask(this.task, z);
            if (this.cancelled) {
                this.latch.countDown();
            }
            return this.cancelled;
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void throwUnchecked(Throwable th) throws E {
        throw (E) th;
    }

    public CustomExecutorService(int i, long j, String str) {
        // LinkedBlockingQueue's default capacity is Integer.MAX_VALUE, so queue room does not
        // limit execute.
        this(i, new LinkedBlockingQueue(), j, str);
    }

    public CustomExecutorService(int i, BlockingQueue<Runnable> blockingQueue, long j, String str) {
        this.maxThreads = i;
        this.queue = blockingQueue;
        this.keepAliveMillis = j;
        this.namePrefix = str;
        this.workers = new LinkedList<>();
        this.threadCounter = new AtomicInteger(0);
    }

}
