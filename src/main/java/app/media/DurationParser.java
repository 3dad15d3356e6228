/*
 * Converts a duration written as text into whole seconds by trying regex-based formats in a fixed
 * order. It checks for one suffix, then a minutes-only form, then a second suffix, then two
 * colon-style layouts chosen with input.matches, and finally a minutes-and-seconds or
 * single-number form. The static patterns are compiled once; the two layout patterns are compiled
 * on every call that reaches them. Input that StringUtils.isEmpty reports as empty, and any branch
 * whose pattern fails to match, give 0.
 */
package app.media;

import app.strings.StringDecoder;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DurationParser {
    /**
     * These patterns are public, static and non-final, so other code can replace them. Each is
     * compiled once when the class loads.
     */
    public static Pattern singleNumberPattern = Pattern.compile(StringDecoder.decode(-1734586415320696L));
    public static Pattern extraPattern = Pattern.compile(StringDecoder.decode(-1734637954928248L));
    public static Pattern minutesSecondsPattern = Pattern.compile(StringDecoder.decode(-1734715264339576L));
    public static Pattern hoursMinutesPattern = Pattern.compile(StringDecoder.decode(-1734796868718200L));
    public static Pattern altHoursMinutesPattern = Pattern.compile(StringDecoder.decode(-1734904242900600L));
    public static Pattern minutesOnlyPattern = Pattern.compile(StringDecoder.decode(-1735045976821368L));



    /**
     * Integer.valueOf throws NumberFormatException if a captured group is not a decimal int, and
     * that exception escapes to the caller.
     */
    public static int parseDuration(String input) {
        if (StringUtils.isEmpty(input)) return 0;

        // Trimming lets the suffix checks and matches() ignore surrounding whitespace.
        input = input.trim();
        int duration = 0;

        if (input.endsWith(StringDecoder.decode(-1733989414866552L))) {
            Matcher matcher = hoursMinutesPattern.matcher(input);
            if (matcher.find()) {
                // values are parsed but not added to the result
                Integer.valueOf(matcher.group(1));
                Integer.valueOf(matcher.group(2));
            }
            return duration;
        } else {
            Matcher matcher = minutesOnlyPattern.matcher(input);
            // matches() requires the whole trimmed input to fit the pattern, unlike the find()
            // calls elsewhere.
            if (matcher.matches()) {
                int minutes = Integer.valueOf(matcher.group(1));
                // TimeUnit.MINUTES.toSeconds(1) is 60, so a captured 5 gives 300. The product is a
                // long and is cast back to int.
                return (int) (minutes * TimeUnit.MINUTES.toSeconds(1L));
            } else {
                if (input.endsWith(StringDecoder.decode(-1734006594735736L))) {
                    matcher = altHoursMinutesPattern.matcher(input);
                    if (matcher.find()) {
                        // values are parsed but not added to the result
                        Integer.valueOf(matcher.group(1));
                        Integer.valueOf(matcher.group(2));
                    }
                    return duration;
                }

                // String.matches compiles its pattern anew on each call; this check only chooses
                // the layout, and a separate pattern then extracts the numbers.
                if (input.matches(StringDecoder.decode(-1734028069572216L))) {
                    String fullPattern = StringDecoder.decode(-1734152623623800L);
                    matcher = Pattern.compile(fullPattern).matcher(input);
                    if (matcher.find()) {
                        // Groups 1, 2 and 3 are read as hours, minutes and seconds; for example,
                        // 1, 2 and 3 give 3600 + 120 + 3 = 3723. The compound += narrows each long
                        // product to int.
                        duration += Integer.valueOf(matcher.group(1))
                            * TimeUnit.HOURS.toSeconds(1L);
                        duration += Integer.valueOf(matcher.group(2))
                            * TimeUnit.MINUTES.toSeconds(1L);
                        duration += Integer.valueOf(matcher.group(3));
                    }
                } else if (input.matches(StringDecoder.decode(-1734277177675384L))) {
                    String mediumPattern = StringDecoder.decode(-1734431796498040L);
                    matcher = Pattern.compile(mediumPattern).matcher(input);
                    if (matcher.find()) {
                        duration += Integer.valueOf(matcher.group(1))
                            * TimeUnit.HOURS.toSeconds(1L);
                        duration += Integer.valueOf(matcher.group(2))
                            * TimeUnit.MINUTES.toSeconds(1L);
                        duration += Integer.valueOf(matcher.group(3));
                    }
                } else {
                    // find() lets the minutes and seconds appear anywhere in the text; for
                    // example, 4 and 5 give 240 + 5 = 245.
                    matcher = minutesSecondsPattern.matcher(input);
                    if (matcher.find()) {
                        int minutes = Integer.valueOf(matcher.group(1));
                        duration += minutes * TimeUnit.MINUTES.toSeconds(1L);
                        int seconds = Integer.valueOf(matcher.group(2));
                        return duration + seconds;
                    }
                    // Reached only when the minutes-and-seconds pattern found nothing.
                    matcher = singleNumberPattern.matcher(input);
                    if (matcher.matches()) {
                        // value is parsed but not added to the result
                        Integer.valueOf(matcher.group(1));
                    }
                }
                return duration;
            }
        }
    }

}
