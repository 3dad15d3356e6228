package app.ui;

import app.feed2.FeedRequest;

import com.easy.app.Book;

import common.DetailsResult;
import common.ResultItem;
import common.SourceResult;

import java.util.List;

/**
 * The data lives in public fields. All ResultItem views return null.
 */
public class ItemDescriptor implements ResultItem {
    public String title;
    public List items;
    public List tags;
    public FeedRequest.Type2 sortOption;

    @Override // common.ResultItem
    public SourceResult asSourceResult() {
        return null;
    }

    @Override // common.ResultItem
    public DetailsResult asDetailsResult() {
        return null;
    }

    @Override // common.ResultItem
    public Book asBook() {
        return null;
    }
}
