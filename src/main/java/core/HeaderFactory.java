package core;

import localization.Localization;
import localization.TimeAgoParser;

/**
 * Date-text parsers for code that has no feed at hand.
 */
public abstract class HeaderFactory {
    /**
     * A parser for the default localization.
     */
    public static TimeAgoParser create() {
        return new TimeAgoParser(Localization.DEFAULT);
    }
}
