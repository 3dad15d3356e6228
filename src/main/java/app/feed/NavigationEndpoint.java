package app.feed;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Where a tap leads: the endpoint URL, the watch target, the browse target and the raw JSON of
 * the endpoint, kept as the label.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@Builder
public class NavigationEndpoint {
    public String url;
    public NamedFlag watchEndpoint;
    public FeedTarget browseEndpoint;
    public String label;
}
