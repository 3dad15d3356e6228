package app.items;

import java.util.List;

import app.errors.ResponseException;
import app.loader.ResultList;
import app.location.Location;
import app.storyboard.TypedText;

/**
 * One entry of a loaded list as read from its page: what it is, who published it, its images,
 * length and date. What an item does not know, FeedItemHelper answers for it.
 */
public interface FeedItem {
    String getNumberText();

    String getName();

    String getUrl();

    String getAuthorName();

    String getAuthorUrl();

    ResultList getResultList();

    TypedText getDescription();

    int getRating();

    int getDuration();

    boolean isVerified();

    boolean isLive();

    List getAuthorImages();

    boolean isShort();

    String getLocationText();

    boolean isPromoted();

    String getSummary();

    List getImages();

    int getCategory();

    Location getLocation() throws ResponseException;
}
