/*
 * Defines a delayed-run contract plus a static helper that fills in a defaulted delay before
 * delegating to postDelayed.
 */
package com.easy.app;

import app.strings.StringDecoder;

public interface DelayedRunner {
    void postDelayed(Runnable r, long delay);

    boolean isAvailable();

    abstract class DelayedRunnerDefaults {
        public static void postDelayed(DelayedRunner $self, Runnable r, long delay, int mask, Object marker) {
            if (marker != null) throw new UnsupportedOperationException(StringDecoder.decode(-1331173022109304L));
            // Mask bit 2 forces the delay to 0; for example, mask 2 with delay 500 posts with
            // delay 0.
            if ((mask & 2) != 0) delay = 0;
            $self.postDelayed(r, delay);
        }
    }
}
