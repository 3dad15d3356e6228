/*
 * Registers Gson deserializers that turn nested JSON into VideoDetails, Article and ListPair
 * objects, reading every field name at run time through StringDecoder.decode.
 * registerDeserializers installs the three factories on a GsonBuilder. The video deserializer
 * picks one of three JSON layouts. The item and captions deserializers share the static helpers
 * parseThumbnails, parseEndpoints and parseBadges, each of which returns null when its expected
 * nesting is absent. Nested values go back through the JsonDeserializationContext, so the adapters
 * registered here also handle Article elements met inside a video. The deserializers keep no
 * fields and share no mutable state.
 */
package com.common.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.text.TextUtils;

import model.AppRuntime;
import app.feed.Article;
import app.feed.Article2;
import app.feed.Document2;
import app.feed.FeedPayload;
import app.feed.Item;
import app.feed.Link;
import app.feed.ListPair;
import app.feed.PageType;
import app.feed.Section;
import app.feed.VideoDetails;

import util.ItemFactory;
import util.JsonPaths;
import app.net.ParserUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.strings.StringDecoder;

/**
 * Only static members are declared, and being abstract it cannot be instantiated directly.
 */
public abstract class VideoDeserializers {
    public static final String PLAYER_KEY = StringDecoder.decode(-831165814410872L);
    /**
     * Two decoded type names, which isSupportedType compares against with exact, case-sensitive
     * equals.
     */
    public static final String[] SUPPORTED_TYPES = {
            StringDecoder.decode(-831277483560568L),
            StringDecoder.decode(-831298958397048L)
    };

    /**
     * Takes the first non-null hit among two direct members and then a three-key nested path, or
     * returns null when all three miss. A member holding JSON null is a JsonNull element, not Java
     * null, so it still ends the fallback chain.
     */
    public static JsonElement findVideoNode(JsonObject context) {
        JsonElement result = context.get(StringDecoder.decode(-829276028800632L));
        if (result == null) result = context.get(StringDecoder.decode(-829318978473592L));
        if (result == null) result = JsonPaths.find(context, StringDecoder.decode(-829383402983032L),
                StringDecoder.decode(-829460712394360L),
                StringDecoder.decode(-829593856380536L));
        return result;
    }

    /**
     * Null or empty input returns false before the loop. Otherwise the result is true only when
     * the string equals one of the entries in SUPPORTED_TYPES.
     */
    public static boolean isSupportedType(String type) {
        if (type == null || type.isEmpty()) return false;
        for (String supported : SUPPORTED_TYPES) {
            if (supported.equals(type)) return true;
        }
        return false;
    }

    /**
     * Accepts two shapes: an object wrapping the list under two nested keys, or a bare array.
     * Either way the elements are mapped to Article2 through ParserUtils.mapItems. Null,
     * primitives and objects without both nested keys give null. Gson's getAsJsonObject and
     * getAsJsonArray cast the member, so a member of another JSON type throws instead of returning
     * null.
     */
    public static List parseThumbnails(JsonElement array, JsonDeserializationContext context) {
        if (array == null) return null;
        List result;
        if (array.isJsonObject()) {
            JsonObject content = array
                    .getAsJsonObject()
                    .getAsJsonObject(StringDecoder.decode(-829636806053496L));
            JsonArray items;
            // The content null check short-circuits, so the array member is only read from an
            // object that exists.
            if (content != null &&
                    (items = content.getAsJsonArray(StringDecoder.decode(-829692640628344L))) != null) {
                result = ParserUtils.mapItems(context, items, null, Article2.class);
            } else {
                result = null;
            }
        } else if (array.isJsonArray()) {
            result = ParserUtils.mapItems(context, array.getAsJsonArray(), null, Article2.class);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Follows a three-key path to an array and maps each element to AppRuntime. It returns null
     * rather than an empty list when the path is missing, so callers store a null tags or updated
     * value.
     */
    public static List parseBadges(JsonElement section, JsonDeserializationContext deserializer) {
        JsonArray array = JsonPaths.findArray(
                section,
                StringDecoder.decode(-829761360105080L),
                StringDecoder.decode(-829903094025848L),
                StringDecoder.decode(-829946043698808L));
        return array == null ? null
                : ParserUtils.mapItems(deserializer, array, null, AppRuntime.class);
    }

    /**
     * Needs an object, then an object member, then an array member inside it. The first missing
     * step makes it return null. Elements map to Link, with a decoded key passed as the third
     * mapItems argument.
     */
    public static List parseEndpoints(JsonElement section, JsonDeserializationContext context) {
        if (section != null && section.isJsonObject()) {
            JsonObject endpoints = section
                    .getAsJsonObject()
                    .getAsJsonObject(StringDecoder.decode(-829993288339064L));
            if (endpoints != null) {
                JsonArray data = endpoints.getAsJsonArray(StringDecoder.decode(-830049122913912L));
                if (data != null) {
                    return ParserUtils.mapItems(context, data, StringDecoder.decode(-830074892717688L),
                            Link.class);
                }
            }
        }
        return null;
    }

    /**
     * Handles the layout that has a video section but no data object: data is the whole top-level
     * object and section is that video section. A five-key path in data, when present, supplies
     * the Article list (through the context, so the registered item deserializer runs) and an
     * optional FeedPayload. section is dereferenced directly, so it must be non-null, which the
     * only caller guarantees.
     */
    public static VideoDetails parseVideo(JsonDeserializationContext context, JsonObject data, JsonObject section) {
        JsonObject node;
        List sect;
        FeedPayload payload;
        if ((node = JsonPaths.findObject(
                data,
                StringDecoder.decode(-830177971932792L),
                StringDecoder.decode(-830216626638456L),
                StringDecoder.decode(-830238101474936L),
                StringDecoder.decode(-830324000820856L),
                StringDecoder.decode(-830409900166776L))
        ) != null) {
            sect = ParserUtils.mapItems(context, ParserUtils.getArray(node, StringDecoder.decode(-830521569316472L)),
                    StringDecoder.decode(-830560224022136L),
                    Article.class);
            JsonElement json = node.get(StringDecoder.decode(-830654713302648L));
            if (json != null) {
                payload = context.deserialize(json, FeedPayload.class);
            } else {
                payload = null;
            }
        } else {
            // Without the nested node, Section still gets an empty immutable list rather than
            // null, and the payload stays null.
            sect = Collections.emptyList();
            payload = null;
        }

        JsonObject image2;
        image2 = JsonPaths.findObject(
                section,
                StringDecoder.decode(-830714842844792L),
                StringDecoder.decode(-830805037158008L)
        );
        // The single duration string feeds both duration and views, the latter through parseCount.
        // The token string likewise becomes the title and, through ItemFactory.fromId, the primary
        // item.
        String duration = ParserUtils.getText(section.get(StringDecoder.decode(-830847986830968L)));
        String token = ParserUtils.getText(section.get(StringDecoder.decode(-830908116373112L)));

        return VideoDetails
                .builder()
                .description(ParserUtils.getText(section.get(StringDecoder.decode(-830955361013368L))))
                .duration(duration)
                .views(ParserUtils.parseCount(duration))
                .thumbnailUrl(ParserUtils.getText(section.get(StringDecoder.decode(-830981130817144L))))
                .title(token)
                .section(Section.of(sect, payload))
                .secondaryItem(context.deserialize(section.get(StringDecoder.decode(-831041260359288L)), Item.class))
                .primaryItem(ItemFactory.fromId(token))
                .author(ParserUtils.getText(section.get(StringDecoder.decode(-831097094934136L))))
                .tags(parseBadges(image2, context)).build();
    }

    /**
     * Chooses between three layouts in order: a data object, then a video section handled by
     * parseVideo, then a flat object that must carry a marker key. Any other input yields null.
     * json.getAsJsonObject throws for a non-object root, so arrays and primitives are not
     * accepted.
     */
    public static JsonDeserializer createVideoDeserializer() {
        return new JsonDeserializer() {
            @Override
            public VideoDetails deserialize(JsonElement json, Type line, JsonDeserializationContext context) {
                JsonObject result = json.getAsJsonObject();

                // data, header and videoSection are each looked up by a two-key path from the
                // root, and only their presence decides which branch runs.
                JsonObject data = JsonPaths.findObject(result, StringDecoder.decode(-824379766083192L),
                        StringDecoder.decode(-824414125821560L));
                JsonObject header = JsonPaths.findObject(result, StringDecoder.decode(-824564449676920L),
                        StringDecoder.decode(-824598809415288L));
                JsonObject videoSection = JsonPaths.findObject(result, StringDecoder.decode(-824757723205240L),
                        StringDecoder.decode(-824787787976312L));

                if (data != null) {
                    JsonArray lineText = JsonPaths.findArray(data, StringDecoder.decode(-824886572224120L));
                    JsonObject footerText = JsonPaths.findObject(header, StringDecoder.decode(-824912342027896L));
                    JsonElement description = data.get(StringDecoder.decode(-824993946406520L));
                    String caption = ParserUtils.getText(description);
                    // Falls back to a three-key path inside data when the direct description text
                    // is null or empty.
                    if (caption == null || caption.length() == 0) {
                        caption = ParserUtils.getText(JsonPaths.findObject(
                                data,
                                StringDecoder.decode(-825019716210296L),
                                StringDecoder.decode(-825062665883256L),
                                StringDecoder.decode(-825144270261880L)
                        ));
                    }

                    // context.deserialize on a null element returns null in Gson, so a missing
                    // footer leaves command null rather than failing.
                    VideoDetails.VideoDetailsBuilder builder = VideoDetails
                            .builder()
                            .description(caption)
                            .tags(ParserUtils.parseItems(JsonPaths.find(
                                    data,
                                    StringDecoder.decode(-825204399804024L),
                                    StringDecoder.decode(-825281709215352L)), context))
                            .author(ParserUtils.getText(header != null ? header.get(StringDecoder.decode(-825324658888312L)) : null))
                            .command(context.deserialize(footerText, Document2.class));

                    // Three text lines carry duration, thumbnail and subtitle; two lines skip the thumbnail
                    if (lineText != null) {
                        int size = lineText.size();
                        if (size == 3) {
                            String first = ParserUtils.getText(lineText.get(0));
                            String second = ParserUtils.getText(lineText.get(1));
                            String third = ParserUtils.getText(lineText.get(2));
                            builder.duration(first)
                                    .views(ParserUtils.parseCount(first))
                                    .thumbnailUrl(second)
                                    .timestamp(ParserUtils.parseCount(second))
                                    .subtitle(third);
                        } else if (size == 2) {
                            String first = ParserUtils.getText(lineText.get(0));
                            String second = ParserUtils.getText(lineText.get(1));
                            builder.duration(first)
                                    .views(ParserUtils.parseCount(first))
                                    .subtitle(second);
                        }
                    }

                    // The section list is looked up on the root object, not inside data.
                    JsonObject count = JsonPaths.findObject(result, StringDecoder.decode(-825376198495864L));
                    if (count != null) {
                        builder.section(ParserUtils.parseSectionList(count, context));
                    }

                    builder.secondaryItem(context.deserialize(result.get(StringDecoder.decode(-825487867645560L)), Item.class));
                    return builder.build();
                } else if (videoSection != null) {
                    return parseVideo(context, result, videoSection);
                } else if (!result.has(StringDecoder.decode(-825569472024184L))) {
                    return null;
                }

                // Stays null when the checked key is absent, so likes is left unset rather than
                // zero. A non-numeric value makes getAsInt throw.
                Integer rating = result.has(StringDecoder.decode(-825595241827960L)) ? result.get(StringDecoder.decode(-825651076402808L)).getAsInt() : null;

                List section = null;
                // Every element of the array must be an object, since getAsJsonObject throws
                // otherwise. Only elements that carry the decoded object member are deserialized
                // as Article; the rest are skipped. videoSection is null on this path and is
                // reused only as a loop temporary.
                if (result.has(StringDecoder.decode(-825706910977656L))) {
                    JsonArray items = result.getAsJsonArray(StringDecoder.decode(-825745565683320L));

                    section = new ArrayList();
                    for (int i = 0; i < items.size(); ++i) {
                        JsonObject item = items.get(i).getAsJsonObject();

                        if ((videoSection = item.getAsJsonObject(StringDecoder.decode(-825784220388984L))) != null)
                            section.add(context.deserialize(videoSection, Article.class));
                    }
                }

                // Duration text is searched for in order: two direct keys, then a two-key nested
                // path, then, below, one last direct key.
                JsonElement lineText = result.get(StringDecoder.decode(-825900184505976L));
                if (lineText == null)
                    lineText = result.get(StringDecoder.decode(-825964609015416L));
                if (lineText == null)
                    lineText = JsonPaths.find(result, StringDecoder.decode(-826033328492152L),
                            StringDecoder.decode(-826110637903480L));
                // Views stay 0 when the duration comes from the last fallback field
                boolean serviceUrl;
                // The flag is set before lineText is reassigned, because after the reassignment a
                // non-null value no longer shows which lookup produced it.
                if (lineText != null) {
                    serviceUrl = false;
                } else {
                    serviceUrl = true;
                    lineText = result.get(StringDecoder.decode(-826252371824248L));
                }

                // Channel text comes from a direct key, else from a two-key nested path. It stays
                // null when both are missing.
                JsonElement footerText = result.get(StringDecoder.decode(-826329681235576L));
                if (footerText == null)
                    footerText = JsonPaths.find(result, StringDecoder.decode(-826415580581496L),
                            StringDecoder.decode(-826492889992824L));

                JsonElement videoNode = findVideoNode(result);

                // Picks the command from the first of two marker keys that is present. The first
                // key alone gives a range only. The second key, or the fallback when neither is
                // present, also deserializes an Item found by a nested key into mode.
                Document2 cover = result.has(StringDecoder.decode(-826638918880888L)) ?
                        Document2.builder().range(ParserUtils.getText(result.get(StringDecoder.decode(-826664688684664L)))).build() :
                        result.has(StringDecoder.decode(-826690458488440L)) ?
                                Document2.builder().range(ParserUtils.getText(result.get(StringDecoder.decode(-826754882997880L))))
                                        .mode(context.deserialize(JsonPaths.find(result.get(StringDecoder.decode(-826819307507320L)), StringDecoder.decode(-826883732016760L)), Item.class)).build() :
                                Document2.builder().range(ParserUtils.getText(result.get(StringDecoder.decode(-826965336395384L))))
                                        .mode(context.deserialize(JsonPaths.find(result.get(StringDecoder.decode(-827012581035640L)), StringDecoder.decode(-827059825675896L)), Item.class)).build();

                Item category = context.deserialize(result.get(StringDecoder.decode(-827141430054520L)), Item.class);
                String image2 = ParserUtils.getText(result.get(StringDecoder.decode(-827223034433144L)));
                // This fallback runs only when the first title is null; an empty string is kept.
                // The subtitle fallback below instead also replaces empty text.
                if (image2 == null)
                    image2 = ParserUtils.getText(result.get(StringDecoder.decode(-827270279073400L)));
                // An empty or missing title makes the primary item the same Item object as the
                // secondary item.
                Item cast = !TextUtils.isEmpty(image2) ? ItemFactory.fromTitle(image2) : category;
                String token = ParserUtils.getText(result.get(StringDecoder.decode(-827321818680952L)));
                if (TextUtils.isEmpty(token))
                    token = ParserUtils.getText(result.get(StringDecoder.decode(-827399128092280L)));
                // section is null when the item array key was absent, so Section is built with a
                // null list in that case. views comes from the same duration text unless the last
                // fallback supplied it.
                return VideoDetails
                        .builder()
                        .description(ParserUtils.getText(result.get(StringDecoder.decode(-827450667699832L))))
                        .duration(ParserUtils.getText(lineText))
                        .channelName(ParserUtils.getText(footerText))
                        .views(serviceUrl ? 0 : ParserUtils.parseCount(ParserUtils.getText(lineText)))
                        .secondaryItem(category)
                        .subtitle(token)
                        .command(cover)
                        .tags(ParserUtils.parseItems(videoNode, context))
                        .primaryItem(cast)
                        .section(new Section(section, null))
                        .likes(rating)
                        .slug(ParserUtils.getText(result.get(StringDecoder.decode(-827476437503608L))))
                        .title(image2)
                        .author(ParserUtils.getText(result.get(StringDecoder.decode(-827515092209272L))))
                        .build();
            }
        };
    }

    /**
     * registerTypeAdapter returns the builder, which allows the chain. The adapters take effect
     * only for Gson instances created after this call. Without the Article adapter, Article values
     * nested inside videos would go through Gson's default reflection handling instead.
     */
    public static void registerDeserializers(GsonBuilder builder) {
        builder.registerTypeAdapter(Article.class, VideoDeserializers.createItemDeserializer())
                .registerTypeAdapter(VideoDetails.class, VideoDeserializers.createVideoDeserializer())
                .registerTypeAdapter(ListPair.class, VideoDeserializers.createCaptionsDeserializer());
    }

    /**
     * Returns null for null or non-object input. Otherwise the same whole object is passed to both
     * helpers, and each helper's result goes through ParserUtils.removeNulls.
     */
    public static JsonDeserializer createCaptionsDeserializer() {
        return new JsonDeserializer() {
            @Override
            public ListPair deserialize(JsonElement fulltime, Type track, JsonDeserializationContext deserializer) {
                return (fulltime != null && fulltime.isJsonObject()) ? ListPair
                        .builder()
                        .second(ParserUtils.removeNulls(parseEndpoints(fulltime, deserializer)))
                        .first(ParserUtils.removeNulls(parseThumbnails(fulltime, deserializer))).build() : null;
            }
        };
    }

    /**
     * Builds an Article from one object. A non-object element makes getAsJsonObject throw.
     */
    public static JsonDeserializer createItemDeserializer() {
        return new JsonDeserializer() {
            @Override
            public Article deserialize(JsonElement series, Type line, JsonDeserializationContext context) {
                JsonObject result = series.getAsJsonObject();

                JsonArray badges = result.getAsJsonArray(StringDecoder.decode(-827566631816824L));
                HashSet categories = new HashSet();
                boolean isLive = false;
                // The badges null check is part of the loop condition, so a missing array simply
                // yields an empty category set. Each badge that has the decoded key contributes
                // that value's getAsString text. Duplicates collapse in the HashSet.
                for (int i = 0; badges != null && i < badges.size(); ++i) {
                    JsonElement part;
                    if ((part = JsonPaths.find(badges.get(i), StringDecoder.decode(-827596696587896L)
                    )) != null)
                        categories.add(part.getAsString());
                }

                String createTime = ParserUtils.getText(result.get(StringDecoder.decode(-827622466391672L)));

                // Without an endpoint element one is built from the id
                JsonElement navigationEndpoint = result.get(StringDecoder.decode(-827656826130040L));
                // Both branches force the WATCH page type. In the built branch, string
                // concatenation turns a null createTime into the text null.
                Item temperature = navigationEndpoint != null ?
                        ((Item) context
                                .deserialize(navigationEndpoint, Item.class))
                                .withPageType(PageType.WATCH) :
                        Item.builder().title(JsonPaths.orDefault(
                                StringDecoder.decode(-827738430508664L),
                                StringDecoder.decode(-827841509723768L) + createTime))
                                .pageType(PageType.WATCH).build();

                // The same label text is stored raw as starred and parsed through parseDuration
                // into link.
                String label = ParserUtils.getText(JsonPaths.find(result, StringDecoder.decode(-827884459396728L),
                        StringDecoder.decode(-827961768808056L)));
                // When present, this element must be an object, since getAsJsonObject throws
                // otherwise. Its text only feeds the isSupportedType check that decides comments.
                JsonElement accuracy = JsonPaths.find(result, StringDecoder.decode(-828112092663416L));
                String createDate = accuracy != null ?
                        ParserUtils.getText(accuracy.getAsJsonObject().get(StringDecoder.decode(-828262416518776L))) :
                        null;

                // value2 is stored raw as author and parsed through parseCount into summary.
                String value2 = ParserUtils.getText(JsonPaths.find(result, StringDecoder.decode(-828288186322552L))),
                        looped = ParserUtils.getText(JsonPaths.find(result, StringDecoder.decode(-828348315864696L)));
                // The token element comes from a one-key lookup, falling back to a two-key path.
                // When both miss, deserializing null into Document2 gives null.
                JsonElement line2 = JsonPaths.find(result, StringDecoder.decode(-828429920243320L));
                if (line2 == null) {
                    line2 = JsonPaths.find(result, StringDecoder.decode(-828511524621944L), StringDecoder.decode(-828580244098680L));
                }
                String second = ParserUtils.getText(result.get(StringDecoder.decode(-828601718935160L)));
                // The second key is used only when the first text is null or empty.
                String image = TextUtils.isEmpty(second) ? ParserUtils.getText(result.get(StringDecoder.decode(-828627488738936L))) : second;
                // comments is true when the badge set holds a decoded marker value or createDate
                // matches one of SUPPORTED_TYPES.
                return Article.builder()
                        .cover(ParserUtils.removeNulls(parseEndpoints(result.get(StringDecoder.decode(-828666143444600L)), context)))
                        .title(ParserUtils.removeNulls(parseThumbnails(result.get(StringDecoder.decode(-828687618281080L)), context)))
                        .slug(ParserUtils.removeNulls(parseThumbnails(result.get(StringDecoder.decode(-828709093117560L)), context)))
                        .created(createTime)
                        .authors(image)
                        .subtitle(ParserUtils.parseItems(result.getAsJsonObject(StringDecoder.decode(-828786402528888L)), context))
                        .tags(ParserUtils.parseItems(JsonPaths.find(result, StringDecoder.decode(-828829352201848L), StringDecoder.decode(-828889481743992L)), context))
                        .comments(categories.contains(StringDecoder.decode(-828936726384248L)) || isSupportedType(createDate) || isLive)
                        .labels(temperature)
                        .summary(ParserUtils.parseCount(value2))
                        .author(value2)
                        .authorName(looped)
                        .link(ParserUtils.parseDuration(label))
                        .starred(label)
                        .images(ParserUtils.getText(result.get(StringDecoder.decode(-829048395533944L))))
                        .token(context.deserialize(line2, Document2.class))
                        .updated(parseBadges(result.get(StringDecoder.decode(-829125704945272L)), context))
                        .build();
            }
        };
    }
}
