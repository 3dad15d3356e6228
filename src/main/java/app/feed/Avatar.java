package app.feed;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An owner's picture: its URL and whether it is animated.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@Builder(setterPrefix = "set")
public class Avatar {
    public String url;
    public boolean animated;
}
