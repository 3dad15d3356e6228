package app.ui;

import app.feed2.FeedRequest;

import com.easy.app.Book;

import java.util.List;

/**
 * The data lives in public fields. All ItemInfo getters return null.
 */
public class ItemDescriptor implements ItemInfo {
    public String title;
    public List items;
    public List tags;
    public FeedRequest.Type2 sortOption;

    @Override // app.ui.ItemInfo
    public SourceInfo getSourceInfo() {
        return null;
    }

    @Override // app.ui.ItemInfo
    public ExtraInfo getExtraInfo() {
        return null;
    }

    @Override // app.ui.ItemInfo
    public Book getBook() {
        return null;
    }
}
