package util;

import app.ui.ClientConfig;

/**
 * The signed-in API session the parsers attach to requests, and the crash log they report to.
 * current() is null until a session is started.
 */
public final class Session {
    public static volatile Session current;
    public final Config config;

    public Session(Config config) {
        this.config = config;
    }

    public static Session current() {
        return current;
    }

    public static void start(Session session) {
        current = session;
    }

    public Config getConfig() {
        return config;
    }

    public static void log(String message) {
        ClientConfig.log(message);
    }

    public static void recordException(Throwable throwable) {
        ClientConfig.recordException(throwable);
    }

    /** What the session was opened with. */
    public static final class Config {
        public final String visitorId;

        public Config(String visitorId) {
            this.visitorId = visitorId;
        }

        public String getVisitorId() {
            return visitorId;
        }
    }
}
