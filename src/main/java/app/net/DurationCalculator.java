package app.net;

/**
 * Handed along when the web preferences are reset; the reset itself does not read it.
 */
public interface DurationCalculator {
}
