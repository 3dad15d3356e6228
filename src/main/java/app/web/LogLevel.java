package app.web;

/**
 * Severity of a log message, from the least to the most severe.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
