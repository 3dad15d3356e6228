package validation;

import java.util.Map;

/**
 * Checks on values read from pages.
 */
public abstract class Validator {
    /**
     * True for null and for an object with no entries.
     */
    public static boolean isMissing(Map map) {
        return map == null || map.isEmpty();
    }
}
