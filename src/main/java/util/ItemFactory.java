package util;

import app.feed.Item;
import app.feed.PageType;
import app.net.UrlRouter;

/**
 * Builds page links from bare text: an id gives a link of unknown page type, a URL gives the
 * page type its path routes to.
 */
public abstract class ItemFactory {

    public static Item fromId(String id) {
        return Item.builder().title(id).pageType(PageType.UNKNOWN).build();
    }

    public static Item fromTitle(String url) {
        PageType type;
        try {
            type = UrlRouter.pageTypeOf(url);
        } catch (RuntimeException e) {
            type = PageType.UNKNOWN;
        }
        return Item.builder().title(url).pageType(type).build();
    }
}
