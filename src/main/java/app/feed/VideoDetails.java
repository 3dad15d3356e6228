package app.feed;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A playlist or mix card: its texts, the counts parsed from them, the owner, the two endpoints
 * (the list itself and its first entry) and the section of entries it holds.
 */
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@Builder
public class VideoDetails {
    public String title;
    public String subtitle;
    public String description;
    public String author;
    public String channelName;
    public String slug;
    public String duration;
    public String thumbnailUrl;
    public Long views;
    public Long timestamp;
    public Integer likes;
    public List tags;
    public Document2 command;
    public Item primaryItem;
    public Item secondaryItem;
    public Section section;
}
