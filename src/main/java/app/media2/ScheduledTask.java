/*
 * Runnable that, when run, has TextMatcher match its stored key against the given observable
 * value.
 */
package app.media2;

public final class ScheduledTask implements Runnable {
    public final String key;
    public final ObservableValue target;

    public ScheduledTask(String str, ObservableValue observableValue) {
        this.key = str;
        this.target = observableValue;
    }

    @Override
    public final void run() {
        TextMatcher.match(this.key, this.target);
    }
}
