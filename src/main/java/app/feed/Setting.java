package app.feed;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A server setting: its key and one value, boolean, text or number; the other two stay unset.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@Builder
public class Setting {
    public String key;
    public Boolean booleanValue;
    public String stringValue;
    public Long numberValue;
}
