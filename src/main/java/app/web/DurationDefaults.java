package app.web;

/**
 * Duration, in minutes, that quality lists assume when the media's own duration is not longer.
 */
public abstract class DurationDefaults {
    public static final float DEFAULT_MINUTES = 0.0F;
}
