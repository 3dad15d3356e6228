package app.location;

import java.util.Date;

/**
 * When an item was published, read from its date text.
 */
public class Location {
    public final Date date;

    public Location(Date date) {
        this.date = date;
    }
}
