package app.ui;

import java.util.List;

import app.feed2.FeedRequest;
import common.DetailsResult;
import common.ResultItem;
import common.SourceResult;

import com.easy.app.Book;

/**
 * A titled shelf of a search or listing result: its video rows, its items and the kind of row it
 * is drawn as. It offers none of the single-entry views.
 */
public class MediaGroup implements ResultItem {
    public String title;
    public List sources;
    public List items;
    public FeedRequest.Type2 type;

    @Override
    public SourceResult asSourceResult() {
        return null;
    }

    @Override
    public Book asBook() {
        return null;
    }

    @Override
    public DetailsResult asDetailsResult() {
        return null;
    }
}
