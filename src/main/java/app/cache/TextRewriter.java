/*
 * Replaces the parts of a text that match a pattern stored in shared preferences with a stored
 * replacement string. rewriteWithPrefs resolves the pattern, turning the two preset choices into
 * their expressions, and hands the compiled pattern to replaceMatches.
 */
package app.cache;

import com.easy.app.R;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.regex.Pattern;

import app.strings.StringDecoder;
import app.ui.ResourceText;

public abstract class TextRewriter {
    public static final String PREFS_KEY = StringDecoder.decode(-1219555412020856L);
    public static final String PATTERN_KEY = StringDecoder.decode(-1219637016399480L);
    public static String rewriteWithPrefs(Context context, String text) {
		SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1219383613329016L), 0);
		String firstPreset = ResourceText.getString2(R.string.filename_charset_letters_digits);
		String secondPreset = ResourceText.getString2(R.string.filename_charset_most_special);
		String defaultPattern = ResourceText.getString2(R.string.filename_charset_default);
		String replacement = prefs.getString(ResourceText.getString2(R.string.filename_replacement_key), StringDecoder.decode(-1219426563001976L));
		// A missing or empty pattern falls back to the default resource string, which is then
		// checked against the presets like any stored value.
		String pattern = prefs.getString(ResourceText.getString2(R.string.filename_charset_key), null);
		if (pattern == null || pattern.isEmpty())
			pattern = defaultPattern;
		// Preset choices are mapped to their actual expressions
		if (pattern.equals(firstPreset))
			pattern = StringDecoder.decode(-1219435152936568L);
		else if (pattern.equals(secondPreset))
			pattern = StringDecoder.decode(-1219473807642232L);
		// An invalid stored expression throws PatternSyntaxException here, before any replacement.
		// replaceAll then applies its usual handling of $ and backslash in the replacement string.
		return replaceMatches(text, Pattern.compile(pattern), replacement);
	}
    public static String replaceMatches(String text, Pattern pattern, String replacement) {
		return text.replaceAll(pattern.pattern(), replacement);
	}
}
