package app.feed;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A typed span from start to end, for example a run of text that carries a link.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@Builder
public class Range {
    public String type;
    public int start;
    public int end;
}
