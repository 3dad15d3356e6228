/*
 * Article is a mutable record of one feed entry: six strings, two longs, a cover Item, a Document2
 * token, a starred flag, six raw lists and a page type. An Article comes either from the
 * 17-argument constructor or from Builder. Each Builder setter writes one builder field and
 * returns the builder, so calls chain, and build() copies every field into a new Article.
 * Equality, hashing and toString cover the seventeen constructor fields in constructor order and
 * leave pageType out, so two articles that differ only in page type are equal and hash alike.
 */
package app.feed;

import app.strings.StringDecoder;

import java.util.List;

/**
 * All fields are public and non-final, so an Article can change after it is built. equals and
 * hashCode read the current values, so an Article changed while it is held in a hash set, or used
 * as a map key, can no longer be found there.
 */
public class Article {
    public String title;
    public String subtitle;
    public Item cover;
    public long created;
    public String author;
    public String summary;
    public long updated;
    public String link;
    public Document2 token;
    public boolean starred;
    public String slug;
    /**
     * The lists are raw, so element types are not checked here; equality compares them element by
     * element through List.equals.
     */
    public List tags;
    public List images;
    public List comments;
    public List labels;
    public List authors;
    public List items;
    /**
     * pageType is not a constructor parameter; apart from direct assignment, Builder.build() is
     * what fills it.
     */
    public PageType pageType;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder fields keep Java defaults (null, 0, false) until a setter runs. A builder can be
     * reused; each build() makes a new Article that holds the same list objects, not copies.
     */
    public static class Builder {
        public String title;
        public String subtitle;
        public Item cover;
        public long created;
        public String author;
        public String summary;
        public long updated;
        public String link;
        public Document2 token;
        public boolean starred;
        public String slug;
        public List tags;
        public List images;
        public List comments;
        public List labels;
        public List authors;
        public List items;
        public PageType pageType;

        /**
         * setToken and token(Document2) are interchangeable; both write the token field.
         */
        public Builder setToken(Document2 token) {
            this.token = token;
            return this;
        }

        public Article build() {
            // The constructor takes no pageType, so build() copies pageType on the next line;
            // without that line every built Article would have a null page type.
            Article article = new Article(this.title, this.subtitle, this.cover, this.created, this.author, this.summary, this.updated, this.link, this.token, this.starred, this.slug, this.tags, this.images, this.comments, this.labels, this.authors, this.items);
            article.pageType = this.pageType;
            return article;
        }

        // The deserializers name the values by their JSON source; each sets the field of the
        // same type that holds that value.

        public Builder cover(List endpoints) {
            // The endpoints list is stored in items, the same field setItems writes.
            this.items = endpoints;
            return this;
        }

        /**
         * The thumbnails list is stored in images, as thumbnails(List) and setImages do. The
         * overload title(String) writes title instead, so the argument type picks the field.
         */
        public Builder title(List thumbnails) {
            this.images = thumbnails;
            return this;
        }

        /**
         * The list passed here is stored in comments, the field setComments also writes.
         */
        public Builder slug(List thumbnails) {
            this.comments = thumbnails;
            return this;
        }

        /**
         * The owners list is stored in authors.
         */
        public Builder subtitle(List owners) {
            this.authors = owners;
            return this;
        }

        public Builder tags(List tags) {
            this.tags = tags;
            return this;
        }

        /**
         * The badges list is stored in labels.
         */
        public Builder updated(List badges) {
            this.labels = badges;
            return this;
        }

        /**
         * The id is stored in slug; id(String) and setSlug write the same field, so whichever runs
         * last wins.
         */
        public Builder created(String id) {
            this.slug = id;
            return this;
        }

        /**
         * The text argument is stored in link.
         */
        public Builder authors(String text) {
            this.link = text;
            return this;
        }

        public Builder author(String author) {
            this.author = author;
            return this;
        }

        /**
         * The name is stored in subtitle; published(String) and setSubtitle also write subtitle,
         * so only the last call counts.
         */
        public Builder authorName(String name) {
            this.subtitle = name;
            return this;
        }

        /**
         * The text goes into summary, which description(String) and setSummary share.
         */
        public Builder starred(String text) {
            this.summary = text;
            return this;
        }

        public Builder images(String title) {
            this.title = title;
            return this;
        }

        /**
         * The count value goes into created.
         */
        public Builder summary(long count) {
            this.created = count;
            return this;
        }

        /**
         * The duration value goes into updated.
         */
        public Builder link(long duration) {
            this.updated = duration;
            return this;
        }

        /**
         * The live flag goes into starred.
         */
        public Builder comments(boolean live) {
            this.starred = live;
            return this;
        }

        /**
         * The endpoint Item becomes the cover.
         */
        public Builder labels(Item endpoint) {
            this.cover = endpoint;
            return this;
        }

        public Builder token(Document2 token) {
            this.token = token;
            return this;
        }

        public Builder id(String id) {
            this.slug = id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder thumbnails(List thumbnails) {
            this.images = thumbnails;
            return this;
        }

        public Builder description(String description) {
            this.summary = description;
            return this;
        }

        public Builder published(String published) {
            this.subtitle = published;
            return this;
        }

        /**
         * This is the builder's only setter for pageType, which build() copies after construction.
         */
        public Builder pageType(PageType pageType) {
            this.pageType = pageType;
            return this;
        }

        /**
         * The set-prefixed setters below each write the field they name.
         */
        public Builder setItems(List items) {
            this.items = items;
            return this;
        }

        public Builder setUpdated(long updated) {
            this.updated = updated;
            return this;
        }

        public Builder setLink(String link) {
            this.link = link;
            return this;
        }

        public Builder setStarred(boolean starred) {
            this.starred = starred;
            return this;
        }

        public Builder setComments(List comments) {
            this.comments = comments;
            return this;
        }

        public Builder setCover(Item cover) {
            this.cover = cover;
            return this;
        }

        public Builder setLabels(List labels) {
            this.labels = labels;
            return this;
        }

        public Builder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public Builder setImages(List images) {
            this.images = images;
            return this;
        }

        public Builder setTags(List tags) {
            this.tags = tags;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setAuthors(List authors) {
            this.authors = authors;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCreated(long created) {
            this.created = created;
            return this;
        }

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public Builder setAuthor(String author) {
            this.author = author;
            return this;
        }

        /**
         * Lists the builder's fields in the same order as Article.toString and leaves out
         * pageType; the text between values comes from StringDecoder.decode with fixed keys.
         */
        public String toString() {
            return StringDecoder.decode(-859744526798456L) + this.title + StringDecoder.decode(-859864785882744L) + this.subtitle + StringDecoder.decode(-859903440588408L) + this.cover + StringDecoder.decode(-859997929868920L) + this.created + StringDecoder.decode(-860036584574584L) + this.author + StringDecoder.decode(-860113893985912L) + this.summary + StringDecoder.decode(-860186908429944L) + this.updated + StringDecoder.decode(-860238448037496L) + this.link + StringDecoder.decode(-860307167514232L) + this.token + StringDecoder.decode(-860350117187192L) + this.starred + StringDecoder.decode(-860384476925560L) + this.slug + StringDecoder.decode(-860448901435000L) + this.tags + StringDecoder.decode(-860509030977144L) + this.images + StringDecoder.decode(-860586340388472L) + this.comments + StringDecoder.decode(-860624995094136L) + this.labels + StringDecoder.decode(-860702304505464L) + this.authors + StringDecoder.decode(-860783908884088L) + this.items + StringDecoder.decode(-860874103197304L);
        }
    }

    /**
     * Assigns all seventeen arguments as given, without null checks or copies; pageType is left
     * null.
     */
    public Article(String title, String subtitle, Item cover, long created, String author, String summary, long updated, String link, Document2 token, boolean starred, String slug, List tags, List images, List comments, List labels, List authors, List items) {
        this.title = title;
        this.subtitle = subtitle;
        this.cover = cover;
        this.created = created;
        this.author = author;
        this.summary = summary;
        this.updated = updated;
        this.link = link;
        this.token = token;
        this.starred = starred;
        this.slug = slug;
        this.tags = tags;
        this.images = images;
        this.comments = comments;
        this.labels = labels;
        this.authors = authors;
        this.items = items;
    }

    /**
     * equals calls canEqual on the other object, so a subclass that overrides canEqual can refuse
     * to equal a plain Article, and equality stays symmetric both ways.
     */
    public boolean canEqual(Object other) {
        return other instanceof Article;
    }
    public Document2 getToken() {
        return token;
    }


    public List getItems() {
        return items;
    }

    public long getUpdated() {
        return updated;
    }

    public String getLink() {
        return link;
    }

    public List getComments() {
        return comments;
    }

    public Item getCover() {
        return cover;
    }



    public List getLabels() {
        return labels;
    }

    public String getSlug() {
        return slug;
    }

    public List getImages() {
        return images;
    }

    public List getTags() {
        return tags;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List getAuthors() {
        return authors;
    }

    public String getTitle() {
        return title;
    }

    public long getCreated() {
        return created;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isStarred() {
        return starred;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof Article)) {
            return false;
        }
        Article article = (Article) o;
        if (!article.canEqual(this)) {
            return false;
        }
        String title = getTitle();
        String title2 = article.getTitle();
        // Each reference field follows the same rule: two nulls match, a null and a non-null
        // differ, and otherwise the field's own equals decides.
        if (title != null ? !title.equals(title2) : title2 != null) {
            return false;
        }
        String subtitle = getSubtitle();
        String subtitle2 = article.getSubtitle();
        if (subtitle != null ? !subtitle.equals(subtitle2) : subtitle2 != null) {
            return false;
        }
        Item cover = getCover();
        Item cover2 = article.getCover();
        if (cover != null ? !cover.equals(cover2) : cover2 != null) {
            return false;
        }
        // Primitive fields are compared directly with !=.
        if (getCreated() != article.getCreated()) {
            return false;
        }
        String author = getAuthor();
        String author2 = article.getAuthor();
        if (author != null ? !author.equals(author2) : author2 != null) {
            return false;
        }
        String summary = getSummary();
        String summary2 = article.getSummary();
        if (summary != null ? !summary.equals(summary2) : summary2 != null) {
            return false;
        }
        if (getUpdated() != article.getUpdated()) {
            return false;
        }
        String link = getLink();
        String link2 = article.getLink();
        if (link != null ? !link.equals(link2) : link2 != null) {
            return false;
        }
        Document2 token = getToken();
        Document2 token2 = article.getToken();
        if (token != null ? !token.equals(token2) : token2 != null) {
            return false;
        }
        if (isStarred() != article.isStarred()) {
            return false;
        }
        String slug = getSlug();
        String slug2 = article.getSlug();
        if (slug != null ? !slug.equals(slug2) : slug2 != null) {
            return false;
        }
        List tags = getTags();
        List tags2 = article.getTags();
        if (tags != null ? !tags.equals(tags2) : tags2 != null) {
            return false;
        }
        List images = getImages();
        List images2 = article.getImages();
        if (images != null ? !images.equals(images2) : images2 != null) {
            return false;
        }
        List comments = getComments();
        List comments2 = article.getComments();
        if (comments != null ? !comments.equals(comments2) : comments2 != null) {
            return false;
        }
        List labels = getLabels();
        List labels2 = article.getLabels();
        if (labels != null ? !labels.equals(labels2) : labels2 != null) {
            return false;
        }
        List authors = getAuthors();
        List authors2 = article.getAuthors();
        if (authors != null ? !authors.equals(authors2) : authors2 != null) {
            return false;
        }
        List items = getItems();
        List items2 = article.getItems();
        // The result for the last field is returned directly instead of through another if.
        return items != null ? items.equals(items2) : items2 == null;
    }

    public int hashCode() {
        String title = getTitle();
        // i starts at 43, the value every null field contributes, and is replaced at the end only
        // when items is non-null.
        int i = 43;
        int hashCode = title == null ? 43 : title.hashCode();
        String subtitle = getSubtitle();
        // The running value starts at 1 and is multiplied by 59 before each field's hash is added,
        // so after title it is h + 59. Example: a null title and a null subtitle give (43 + 59) *
        // 59 + 43 = 6061 at this point.
        int hashCode2 = ((hashCode + 59) * 59) + (subtitle == null ? 43 : subtitle.hashCode());
        Item cover = getCover();
        int hashCode3 = (hashCode2 * 59) + (cover == null ? 43 : cover.hashCode());
        long created = getCreated();
        String author = getAuthor();
        // A long is folded into an int by XORing its high and low halves. For created = 4294967297
        // (2^32 + 1) that is 1 ^ 4294967297 = 4294967296, whose low 32 bits are 0.
        int hashCode4 = ((((hashCode3 * 59) + ((int) ((created >>> 32) ^ created))) * 59) + (author == null ? 43 : author.hashCode())) * 59;
        String summary = getSummary();
        int hashCode5 = hashCode4 + (summary == null ? 43 : summary.hashCode());
        long updated = getUpdated();
        String link = getLink();
        int hashCode6 = ((hashCode5 * 59) + ((int) ((updated >>> 32) ^ updated))) * 59;
        int hashCode7 = link == null ? 43 : link.hashCode();
        Document2 token = getToken();
        // A boolean adds 79 when true and 97 when false, so starred always changes the hash.
        int hashCode8 = ((((hashCode6 + hashCode7) * 59) + (token == null ? 43 : token.hashCode())) * 59) + (isStarred() ? 79 : 97);
        String slug = getSlug();
        int hashCode9 = (hashCode8 * 59) + (slug == null ? 43 : slug.hashCode());
        List tags = getTags();
        int hashCode10 = (hashCode9 * 59) + (tags == null ? 43 : tags.hashCode());
        List images = getImages();
        int hashCode11 = (hashCode10 * 59) + (images == null ? 43 : images.hashCode());
        List comments = getComments();
        int hashCode12 = (hashCode11 * 59) + (comments == null ? 43 : comments.hashCode());
        List labels = getLabels();
        int hashCode13 = (hashCode12 * 59) + (labels == null ? 43 : labels.hashCode());
        List authors = getAuthors();
        int hashCode14 = (hashCode13 * 59) + (authors == null ? 43 : authors.hashCode());
        List items = getItems();
        int i2 = hashCode14 * 59;
        if (items != null) {
            i = items.hashCode();
        }
        return i2 + i;
    }

    /**
     * Prints each field through its getter in declaration order, with null fields shown as null.
     * The separator text comes from StringDecoder.decode with fixed keys, and pageType is not
     * printed.
     */
    public String toString() {
        return StringDecoder.decode(-860882693131896L) + getTitle() + StringDecoder.decode(-860947117641336L) + getSubtitle() + StringDecoder.decode(-860985772347000L) + getCover() + StringDecoder.decode(-861080261627512L) + getCreated() + StringDecoder.decode(-861118916333176L) + getAuthor() + StringDecoder.decode(-861196225744504L) + getSummary() + StringDecoder.decode(-861269240188536L) + getUpdated() + StringDecoder.decode(-861320779796088L) + getLink() + StringDecoder.decode(-861389499272824L) + getToken() + StringDecoder.decode(-861432448945784L) + isStarred() + StringDecoder.decode(-861466808684152L) + getSlug() + StringDecoder.decode(-861531233193592L) + getTags() + StringDecoder.decode(-861591362735736L) + getImages() + StringDecoder.decode(-861668672147064L) + getComments() + StringDecoder.decode(-861707326852728L) + getLabels() + StringDecoder.decode(-861784636264056L) + getAuthors() + StringDecoder.decode(-861866240642680L) + getItems() + StringDecoder.decode(-861956434955896L);
    }
}
