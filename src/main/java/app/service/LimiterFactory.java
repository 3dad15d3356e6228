package app.service;

import android.content.Context;

import java.util.LinkedList;

import app.media.Limiter;

/**
 * Holds the process-wide limiter on extraction requests: at most MAX_REQUESTS requests inside the
 * time window the caller last set.
 */
public class LimiterFactory {
    public static final int MAX_REQUESTS = 10;

    public static Limiter instance;

    public static synchronized Limiter getInstance(Context context) {
        if (instance == null) {
            instance = new WindowLimiter(MAX_REQUESTS);
        }
        return instance;
    }

    /**
     * Keeps the start times of the requests inside the window.
     */
    public static class WindowLimiter implements Limiter {
        public final int limit;
        public final LinkedList<Long> times = new LinkedList<>();

        public WindowLimiter(int limit) {
            this.limit = limit;
        }

        /**
         * The most requests the window holds.
         */
        @Override
        public int getCount() {
            return limit;
        }

        /**
         * Drops the requests that started more than window milliseconds ago; true when any was
         * dropped.
         */
        @Override
        public synchronized boolean isStale(long window) {
            long oldest = System.currentTimeMillis() - window;
            boolean dropped = false;
            while (!times.isEmpty() && times.getFirst() < oldest) {
                times.removeFirst();
                dropped = true;
            }
            return dropped;
        }

        /**
         * False when the window is full; otherwise true, and with take set the request is counted.
         */
        @Override
        public synchronized boolean setEnabled(boolean take) {
            if (times.size() >= limit) {
                return false;
            }
            if (take) {
                times.addLast(System.currentTimeMillis());
            }
            return true;
        }
    }
}
