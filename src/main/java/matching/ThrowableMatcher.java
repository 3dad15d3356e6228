package matching;

/**
 * Type tests for throwables.
 */
public final class ThrowableMatcher {
    private ThrowableMatcher() {
    }

    /**
     * True when throwable is an instance of any of the given classes; false for null.
     */
    public static boolean isAnyOf(Throwable throwable, Class<?>... classes) {
        if (throwable == null) {
            return false;
        }
        for (Class<?> cls : classes) {
            if (cls.isInstance(throwable)) {
                return true;
            }
        }
        return false;
    }
}
