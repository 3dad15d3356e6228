package app.feed;

/**
 * A link to a page: its URL, kept as the title, and the kind of page it opens. withPageType
 * returns a copy, so an item shared by several entries is never changed by it.
 */
public class Item {
    public String title;
    public PageType pageType;

    public Item() {
    }

    public Item(String title, PageType pageType) {
        this.title = title;
        this.pageType = pageType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Item withPageType(PageType pageType) {
        return new Item(this.title, pageType);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PageType getPageType() {
        return this.pageType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Item)) {
            return false;
        }
        Item other = (Item) o;
        return (title == null ? other.title == null : title.equals(other.title)) && pageType == other.pageType;
    }

    @Override
    public int hashCode() {
        return (title == null ? 43 : title.hashCode()) * 59 + (pageType == null ? 43 : pageType.hashCode());
    }

    @Override
    public String toString() {
        return "Item(title=" + title + ", pageType=" + pageType + ")";
    }

    public static class Builder {
        public String title;
        public PageType pageType;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder pageType(PageType pageType) {
            this.pageType = pageType;
            return this;
        }

        public Item build() {
            return new Item(this.title, this.pageType);
        }
    }
}
