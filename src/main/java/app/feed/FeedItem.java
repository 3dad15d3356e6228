package app.feed;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * One image of a list of sizes: its URL and its dimensions in pixels; Gson fills the fields.
 */
@Getter
@EqualsAndHashCode
@ToString
public class FeedItem {
    public String url;
    public int width;
    public int height;
}
