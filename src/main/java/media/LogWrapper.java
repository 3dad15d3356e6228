package media;

/**
 * A log that writes messages under a fixed tag.
 */
public interface LogWrapper {
    void log(String message);
}
