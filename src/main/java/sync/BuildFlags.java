package sync;

/**
 * Build flag of the drawer screen's rating prompt. The first commit does not hold its value; it
 * stays off until set.
 */
public final class BuildFlags {
    public static boolean promptEnabled;

    private BuildFlags() {
    }
}
