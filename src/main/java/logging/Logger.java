package logging;

/**
 * The process-wide logger that the base screens hold; one instance, made on first use.
 */
public final class Logger {

    private static volatile Logger instance;

    private Logger() {
    }

    public static Logger getInstance() {
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }
}
