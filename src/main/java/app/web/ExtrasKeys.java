package app.web;

/**
 * Keys inside the task-info extras map that ArgumentsReader reads.
 */
public final class ExtrasKeys {
    /**
     * The flag that marks the task's media as local.
     */
    public static final String flagKey = "is_local_media";

    private ExtrasKeys() {
    }
}
