package app.feed;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A text link: its text, its URL and the endpoint it opens.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@Builder
public class Link {
    public String text;
    public String url;
    public NavigationEndpoint endpoint;
}
