/*
 * Wraps a fixed locale as a Function, whose apply returns LocaleFormatter.format of that locale
 * and the one passed in.
 */
package app.cache;

import java.util.Locale;
import java.util.function.Function;

public final class LocaleFunction implements Function<Locale, String> {
	public final Locale locale;
	public LocaleFunction(Locale locale) {
		this.locale = locale;
	}
	@Override
	public final String apply(Locale localeToUse) {
		return LocaleFormatter.format(this.locale, localeToUse);
	}
}
