/*
 * Value holder for a fetched page, made up of title, url, author, a meta JSON element and the full
 * content JSON. Both factories find the payload object through findPayload, which throws
 * TaggedBase when none exists, and both keep the root element as content. Lombok generates the
 * getters, equals and hashCode over all five fields, and a five-argument constructor in field
 * order (title, url, author, meta, content), which Builder.build relies on.
 */
package app.net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.net.legacy.TaggedBase;
import app.strings.StringDecoder;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import okhttp3.HttpUrl;

@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class PageResult {

    /**
     * The fields are public and mutable even though getters exist.
     */
    public String title;
    public String url;
    public String author;
    public JsonElement meta;
    public JsonElement content;

    public static PageResult.Builder builder() {
        return new PageResult.Builder();
    }

    public static PageResult fromJsonNode(JsonElement element) {

        JsonObject jsonVal = findPayload(element);

        // meta is taken from the first key if present, otherwise from the second, and otherwise it
        // is the whole payload object, so it is never null here.
        JsonElement metaElement = jsonVal.has(StringDecoder.decode(-967221788413560L)) ? jsonVal.get(StringDecoder.decode(-967260443119224L)) :
                jsonVal.has(StringDecoder.decode(-967299097824888L)) ? jsonVal.get(StringDecoder.decode(-967320572661368L)) : jsonVal;

        // author, url and title are null when their key is absent. A present value that can't be
        // read as a string makes getAsString throw.
        return PageResult.builder()
                .content(element)
                .author(jsonVal.has(StringDecoder.decode(-967342047497848L)) ? jsonVal.get(StringDecoder.decode(-967359227367032L)).getAsString() : null )
                .url(jsonVal.has(StringDecoder.decode(-967376407236216L)) ? jsonVal.get(StringDecoder.decode(-967423651876472L)).getAsString() : null)
                .title(jsonVal.has(StringDecoder.decode(-967470896516728L)) ? jsonVal.get(StringDecoder.decode(-967492371353208L)).getAsString() : null)
                .meta(metaElement)
                .build();
    }

    /**
     * HttpUrl.get throws on a malformed originalUrl. title and url are left null, and a missing
     * key gives a null meta.
     */
    public static PageResult fromUrlQuery(String originalUrl, JsonElement jsonElement) {
        HttpUrl httpUrl = HttpUrl.get(originalUrl);
        String queryValue = httpUrl.queryParameter(StringDecoder.decode(-967522436124280L));

        // The query parameter picks which key holds the meta data
        boolean flagged = StringDecoder.decode(-967513846189688L).equals(queryValue);

        JsonObject jsonVal = findPayload(jsonElement);

        PageResult pageInfo = PageResult.builder()
                .author(ParserUtils.getText(jsonVal.get(StringDecoder.decode(-967543910960760L))))
                .content(jsonElement)
                .meta(jsonVal.get(StringDecoder.decode(flagged ? -967561090829944L : -967595450568312L)))
                .build();

        return pageInfo;
    }

    /**
     * Finds the object holding the page data; throws if there is none.
     */
    public static JsonObject findPayload(JsonElement jsonElement) {

        JsonObject jsonVal = null;
        if (jsonElement.isJsonArray()) {
            JsonArray array = jsonElement.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isJsonObject()) {
                    JsonObject arrElement = array.get(i).getAsJsonObject();
                    if (arrElement.has(StringDecoder.decode(-967634105273976L))) {
                        jsonVal = arrElement;
                    }
                }
            }
        }
        else if (jsonElement.isJsonObject()) {
            if (jsonElement.getAsJsonObject().has(StringDecoder.decode(-967672759979640L)) || jsonElement.getAsJsonObject().has(StringDecoder.decode(-967711414685304L))
                    || jsonElement.getAsJsonObject().has(StringDecoder.decode(-967732889521784L))) {
                jsonVal = jsonElement.getAsJsonObject();
            }
        }

        if (jsonVal == null) {
            throw new TaggedBase(StringDecoder.decode(-967801608998520L));
        }

        return jsonVal;
    }

    /**
     * Null fields come out as the text "null" through string concatenation.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(-967964817755768L) + getTitle() +
                StringDecoder.decode(-968059307036280L) + getUrl() +
                StringDecoder.decode(-968115141611128L) + getAuthor() +
                StringDecoder.decode(-968145206382200L) + getMeta() +
                StringDecoder.decode(-968213925858936L) + getContent() +
                StringDecoder.decode(-968265465466488L);
    }

    /**
     * Mutable builder whose fields start as null. build passes them by position, so their order
     * must match PageResult's field order.
     */
    public static class Builder {
        public String author;
        public String title;
        public JsonElement meta;
        public JsonElement content;
        public String url;

        public PageResult.Builder author(String author) {
            this.author = author;
            return this;
        }

        public PageResult.Builder title(String title) {
            this.title = title;
            return this;
        }

        public PageResult.Builder meta(JsonElement meta) {
            this.meta = meta;
            return this;
        }

        public PageResult.Builder content(JsonElement content) {
            this.content = content;
            return this;
        }

        public PageResult.Builder url(String url) {
            this.url = url;
            return this;
        }

        public PageResult build() {
            return new PageResult(title, url, author, meta, content);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(-966813766520440L) + this.title + StringDecoder.decode(-967007040048760L) + this.url
                    + StringDecoder.decode(-967062874623608L) + this.author + StringDecoder.decode(-967092939394680L) + this.meta
                    + StringDecoder.decode(-967161658871416L) + this.content + StringDecoder.decode(-967213198478968L);
        }
    }
}
