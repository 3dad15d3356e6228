/*
 * Adapts RequestCache's threading needs to a Dispatcher that the caller supplies. createRunner
 * builds a RequestCache around the delegate and a CallbackAdapter, which sends main-thread posts
 * to postOnMain and worker posts to post.
 */
package com.easy.app;

public final class DispatcherWrapper {
    public final StringPair delegate;
    public final Dispatcher dispatcher;

    // Default-argument variant: bit 2 of the mask selects the default runner factory
    public DispatcherWrapper(Dispatcher dispatcher, StringPair delegate, int mask, Object marker) {
        // Example: with mask 2 the passed delegate is ignored and
        // StringPair.companion.createDefault() is used instead, while mask 0 keeps it.
        this(dispatcher, (mask & 2) != 0 ? StringPair.companion.createDefault() : delegate);
    }

    public final DataSource createRunner() {
        // Each call makes a new adapter and a new RequestCache, so repeated calls never return the
        // same runner.
        CallbackAdapter callback = this.createCallbackAdapter();
        return new RequestCache(this.delegate, callback);
    }

    public DispatcherWrapper(Dispatcher dispatcher, StringPair delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    public final CallbackAdapter createCallbackAdapter() {
        return new CallbackAdapter(this);
    }

    public interface Dispatcher {
        void postOnMain(Runnable runnable);

        void post(Runnable runnable);
    }

    public static final class CallbackAdapter implements RequestCache.Listener {
        public final DispatcherWrapper wrapper;

        public CallbackAdapter(DispatcherWrapper wrapper) {
            this.wrapper = wrapper;
        }

        /**
         * Reads the final wrapper.dispatcher field on each post, so every post goes to the
         * dispatcher given at construction.
         */
        @Override
        public void postToMain(Runnable runnable) {
            this.wrapper.dispatcher.postOnMain(runnable);
        }

        @Override
        public void postToWorker(Runnable runnable) {
            this.wrapper.dispatcher.post(runnable);
        }
    }
}
