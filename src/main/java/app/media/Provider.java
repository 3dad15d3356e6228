/*
 * Fluent event builder: put, setName and setCategory return a Provider for chaining, and send ends
 * the chain. NOOP is a shared NoOpTracker whose methods do nothing and return itself, so a chain
 * on it has no effect.
 */
package app.media;

public interface Provider {

    Provider NOOP = new NoOpTracker();

    Provider put(String str, Object obj);

    Provider setName(String str);

    void send();

    Provider setCategory(String str);

    class NoOpTracker implements Provider {
        @Override
        public Provider put(String str, Object obj) {
            return this;
        }

        @Override
        public Provider setName(String str) {
            return this;
        }

        @Override
        public void send() {
        }

        @Override
        public Provider setCategory(String str) {
            return this;
        }
    }


}
