package localization;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a relative date text such as "3 days ago" into a date, counted back from now. Units are
 * read in English; a text it cannot read gives null.
 */
public class TimeAgoParser {
    public static final Pattern AMOUNT_AND_UNIT = Pattern.compile("(\\d+)\\s*([a-zA-Z]+)");
    public final Localization localization;

    public TimeAgoParser(Localization localization) {
        this.localization = localization;
    }

    public Date parse(String textualDate) {
        if (textualDate == null) {
            return null;
        }
        Matcher matcher = AMOUNT_AND_UNIT.matcher(textualDate);
        if (!matcher.find()) {
            return null;
        }
        int amount = Integer.parseInt(matcher.group(1));
        String unit = matcher.group(2).toLowerCase();
        int field;
        if (unit.startsWith("sec")) {
            field = Calendar.SECOND;
        } else if (unit.startsWith("min")) {
            field = Calendar.MINUTE;
        } else if (unit.startsWith("h")) {
            field = Calendar.HOUR_OF_DAY;
        } else if (unit.startsWith("d")) {
            field = Calendar.DAY_OF_MONTH;
        } else if (unit.startsWith("w")) {
            field = Calendar.WEEK_OF_YEAR;
        } else if (unit.startsWith("mo")) {
            field = Calendar.MONTH;
        } else if (unit.startsWith("y")) {
            field = Calendar.YEAR;
        } else {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -amount);
        return calendar.getTime();
    }
}
