/*
 * A context source that can also report the Locale to use.
 */
package app.net;

import java.util.Locale;

public interface LocaleSource extends ContextSource {
    Locale getLocale();
}
