/*
 * Runs tasks on one shared thread pool held in ExecutorHolder. The pool is created when that
 * nested class is first initialized, which happens on the first execute call. NamedThreadFactory
 * names each thread with a prefix, a fixed separator string and a counter starting at 1.
 */
package app.media;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.strings.StringDecoder;

public abstract class ThreadUtils {

    public static void execute(Runnable r) {
        ExecutorHolder.executor.execute(r);
    }

    public abstract static class ExecutorHolder {
        /**
         * Because the LinkedBlockingQueue is unbounded, extra tasks queue instead of starting
         * threads beyond the one core thread, so tasks run one at a time. The 60-second keep-alive
         * applies only to threads above the core size.
         */
        public static ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1,
                5,
                60,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                new NamedThreadFactory(StringDecoder.decode(-1758505088192120L))
        );
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        /**
         * getAndIncrement keeps thread numbers unique even when threads are created concurrently.
         */
        public final AtomicInteger counter = new AtomicInteger(1);

        public String namePrefix;

        public NamedThreadFactory(String namePrefix2) {
            this.namePrefix = namePrefix2;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, this.namePrefix + StringDecoder.decode(-1758539447930488L)+this.counter.getAndIncrement());
        }
    }

}
