/*
 * Turns feed JSON into domain objects by giving Gson one JsonDeserializer per feed type, all
 * registered together by registerDeserializers. The deserializers call each other through the
 * JsonDeserializationContext: a Section builds Renderers, a Renderer builds Articles,
 * VideoDetails, FeedPayloads and Connections, and an Article2 builds NavigationEndpoints,
 * ViewTargets and Articles. Those nested calls reach the lambdas here only when they were
 * registered on the same GsonBuilder that produced the running Gson. Every JSON key comes from
 * StringDecoder.decode, and a null from JsonPaths.find marks an absent path. The payload
 * deserializer also reads shared state, adding the visitor id from Session.current() when a config
 * is present.
 */
package com.common.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import app.feed.Article;
import app.feed.Article2;
import app.feed.Connection;
import app.feed.FeedLayout;
import app.feed.FeedPayload;
import app.feed.Link;
import app.feed.NamedFlag;
import app.feed.NavigationEndpoint;
import app.feed.Range;
import app.feed.Renderer;
import app.feed.Section;
import app.feed.TokenInfo;
import app.feed.VideoDetails;
import app.feed.ViewTarget;

import util.BrowseEndpointParser;
import util.JsonPaths;
import app.net.ParserUtils;
import util.Session;
import app.net.UrlRouter;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonDeserializers {

    /** Registers built-in deserializers for all core feed types. */
    public static void registerDeserializers(GsonBuilder r) {
        // Factory names do not match the types they serve, so go by the pairing here:
        // createThumbnailDeserializer builds FeedPayload, createTitleDeserializer builds
        // NavigationEndpoint, createNavigationDeserializer builds Link, createRunDeserializer
        // builds Article, createTextDeserializer builds ViewTarget, createDurationDeserializer
        // builds TokenInfo and createPlayerDeserializer builds Article2.
        r.registerTypeAdapter(Renderer.class, createRendererDeserializer())
                .registerTypeAdapter(TokenInfo.class, createDurationDeserializer())
                .registerTypeAdapter(Section.class, createSectionDeserializer())
                .registerTypeAdapter(FeedPayload.class, createThumbnailDeserializer())
                .registerTypeAdapter(NavigationEndpoint.class, createTitleDeserializer())
                .registerTypeAdapter(Link.class, createNavigationDeserializer())
                .registerTypeAdapter(Article.class, createRunDeserializer())
                .registerTypeAdapter(ViewTarget.class, createTextDeserializer())
                .registerTypeAdapter(Range.class, createRangeDeserializer())
                .registerTypeAdapter(Article2.class, createPlayerDeserializer());
    }

    // ── Core feed deserializers ───────────────────────────────────────

    public static JsonDeserializer createRendererDeserializer() {
        // Shapes are tested in a fixed order and the first match wins, so an element carrying both
        // the featured-player key and an about key becomes a PLAYER renderer; reordering these
        // checks changes which renderer such an element produces.
        return (element, type, ctx) -> {
            // Featured player
            if (JsonPaths.find(element, StringDecoder.decode(-813255800786552L)) != null) {
                // Featured-player elements become a FEATURED layout with kind PLAYER, holding an
                // Article.
                return buildFeaturedPlayerRenderer(element, ctx);
            }

            // About / metadata
            if (JsonPaths.find(element, StringDecoder.decode(-813371764903544L)) != null
                    || JsonPaths.find(element, StringDecoder.decode(-813513498824312L)) != null) {
                // Either of the two about keys is enough; buildAboutMetadataRenderer then applies
                // its own two-step lookup to find the content.
                return buildAboutMetadataRenderer(element, ctx);
            }

            // When this path is present, the item-section branch below is skipped entirely and the
            // lambda ends by returning null.
            JsonElement contents = JsonPaths.find(element, StringDecoder.decode(-813638052875896L));
            if (contents == null) {
                // Item sections are handled only when the contents path is missing; an object
                // section yields a built renderer, any other value is routed by the renderer keys
                // on the outer element.
                JsonElement itemSection = JsonPaths.find(element, StringDecoder.decode(-813698182418040L));
                if (itemSection != null) {
                    String nestedKey = StringDecoder.decode(-813754016992888L);
                    // A non-object section (array or primitive) is classified by which renderer
                    // key the outer element carries, tested in this order; an element carrying
                    // several keys takes the first one tested.
                    if (!itemSection.isJsonObject()) {
                        // Various item-to-renderer mappings
                        String videoKey = StringDecoder.decode(-813827031436920L);
                        String playlistKey = StringDecoder.decode(-813917225750136L);
                        if (JsonPaths.find(element, videoKey) != null) {
                            return buildVideoRenderer(element, ctx, videoKey);
                        }
                        if (JsonPaths.find(element, playlistKey) != null) {
                            return buildPlaylistRenderer(element, playlistKey, ctx);
                        }
                        if (JsonPaths.find(element, StringDecoder.decode(-814020304965240L)) != null) {
                            return buildPlaylistMixRenderer(element, ctx);
                        }
                        // These two VIDEO cases test one key but read the Article from a
                        // separately decoded key, so the content path differs from the probe path.
                        if (JsonPaths.find(element, StringDecoder.decode(-814110499278456L)) != null) {
                            return buildVideoRenderer(element, ctx, StringDecoder.decode(-814204988558968L));
                        }
                        if (JsonPaths.find(element, StringDecoder.decode(-814299477839480L)) != null) {
                            return buildVideoRenderer(element, ctx, StringDecoder.decode(-814376787250808L));
                        }
                        // Same pattern for PLAYLIST: the probe key and the key passed as
                        // rendererKey are decoded separately.
                        if (JsonPaths.find(element, StringDecoder.decode(-814454096662136L)) != null) {
                            return buildPlaylistRenderer(element, StringDecoder.decode(-814544290975352L), ctx);
                        }
                        // When nothing matches, the section JSON is logged and a
                        // JsonParseException is recorded instead of thrown, so the caller gets a
                        // null Renderer and parsing of the surrounding document continues.
                        Session.log(StringDecoder.decode(-814634485288568L) + itemSection.toString());
                        Session.recordException(new JsonParseException(StringDecoder.decode(-814737564503672L)));
                        return null;
                    }

                    // An object section always yields a renderer; it starts with GRID layout,
                    // which entries in the items array below may override.
                    JsonObject section = itemSection.getAsJsonObject();
                    String featuredKey = StringDecoder.decode(-814883593391736L);
                    Renderer.Builder builder = Renderer.builder();
                    String compactRowKey = StringDecoder.decode(-814999557508728L);
                    String skippedKey = StringDecoder.decode(-815089751821944L);
                    // The title and the items list are both read from the section itself;
                    // parseItems is given ctx so item elements pass through the registered
                    // deserializers.
                    builder.title(ParserUtils.getText(section.get(StringDecoder.decode(-815192831037048L))))
                            .layout(FeedLayout.GRID);

                    builder.items(ParserUtils.parseItems(section.get(StringDecoder.decode(-815218600840824L)), ctx));

                    // The header is looked up on the outer element, not on the section, along a
                    // two-part path.
                    JsonElement header = JsonPaths.find(element, StringDecoder.decode(-815261550513784L),
                            StringDecoder.decode(-815300205219448L));
                    if (header != null) builder.header((Article) ctx.deserialize(header, Article.class));

                    // The payload is read and set before items are walked, so a payload entry
                    // found inside the items array later replaces this one.
                    JsonElement items = JsonPaths.find(section, StringDecoder.decode(-815454824042104L));
                    JsonElement payload = JsonPaths.find(section, StringDecoder.decode(-815540723388024L));
                    if (payload != null) builder.payload((FeedPayload) ctx.deserialize(payload, FeedPayload.class));

                    if (items != null) {
                        String videoObjectKey = StringDecoder.decode(-815600852930168L);
                        String wrapperKey = StringDecoder.decode(-815708227112568L);
                        // A single object in place of an array can set content and kind, but never
                        // layout, which stays GRID.
                        if (!items.isJsonArray()) {
                            JsonObject obj = items.getAsJsonObject();
                            // bare getAsJsonObject calls only require the entry to be an object
                            if (obj.has(StringDecoder.decode(-815768356654712L))) {
                                obj.getAsJsonObject(StringDecoder.decode(-815845666066040L));
                            } else if (obj.has(wrapperKey)) {
                                obj.getAsJsonObject(wrapperKey);
                            } else {
                                JsonObject videoObject = null;
                                JsonObject mixObject = null;
                                if (obj.has(StringDecoder.decode(-815922975477368L))) {
                                    // Only one of mixObject and videoObject can be set here,
                                    // because the keys are tested in an else-if chain.
                                    mixObject = obj.getAsJsonObject(StringDecoder.decode(-815983105019512L));
                                } else if (obj.has(StringDecoder.decode(-816043234561656L))) {
                                    videoObject = obj.getAsJsonObject(StringDecoder.decode(-816137723842168L));
                                } else if (obj.has(videoObjectKey)) {
                                    videoObject = obj.getAsJsonObject(videoObjectKey);
                                } else if (obj.has(StringDecoder.decode(-816232213122680L))) {
                                    videoObject = obj.getAsJsonObject(StringDecoder.decode(-816326702403192L));
                                }

                                if (videoObject != null) {
                                    builder.content(ctx.deserialize(videoObject, Article.class)).kind(Renderer.Kind.VIDEO);
                                }
                                if (mixObject != null) {
                                    // A mix entry produces VideoDetails content with kind
                                    // PLAYLIST_MIX, while the other three keys produce Article
                                    // content with kind VIDEO.
                                    builder.content(ctx.deserialize(mixObject, VideoDetails.class))
                                            .kind(Renderer.Kind.PLAYLIST_MIX);
                                }
                            }
                        } else {
                            // In the array case each entry must be a JSON object, since
                            // getAsJsonObject throws IllegalStateException on anything else.
                            JsonArray arr = items.getAsJsonArray();
                            JsonElement lastMatch = null;

                            // Layout is overwritten by each matching entry, so the last such entry
                            // wins; for example, entries [row key, featured key] end as FEATURED,
                            // and [featured key, compact-row key] end as COMPACT_ROW.
                            for (int i = 0; i < arr.size(); i++) {
                                JsonObject el = arr.get(i).getAsJsonObject();
                                if (el.has(StringDecoder.decode(-816421191683704L))) {
                                    el.getAsJsonObject(StringDecoder.decode(-816498501095032L));
                                } else if (el.has(wrapperKey)) {
                                    el.getAsJsonObject(wrapperKey);
                                } else if (el.has(StringDecoder.decode(-816575810506360L))) {
                                    el.getAsJsonObject(StringDecoder.decode(-816666004819576L));
                                } else if (el.has(skippedKey)) {
                                    el.getAsJsonObject(skippedKey);
                                } else if (el.has(StringDecoder.decode(-816756199132792L))) {
                                    el.getAsJsonObject(StringDecoder.decode(-816842098478712L));
                                } else if (el.has(StringDecoder.decode(-816927997824632L))) {
                                    el.getAsJsonObject(StringDecoder.decode(-816996717301368L));
                                    builder.layout(FeedLayout.ROW);
                                } else if (el.has(StringDecoder.decode(-817065436778104L))) {
                                    el.getAsJsonObject(StringDecoder.decode(-817164221025912L));
                                } else if (el.has(compactRowKey)) {
                                    builder.layout(FeedLayout.COMPACT_ROW);
                                    el.getAsJsonObject(compactRowKey);
                                } else if (el.has(featuredKey)) {
                                    el.getAsJsonObject(featuredKey);
                                    builder.layout(FeedLayout.FEATURED);
                                } else {
                                    if (el.has(nestedKey)) {
                                        lastMatch = JsonPaths.find(el, wrapperKey);
                                    } else if (el.has(StringDecoder.decode(-817263005273720L))) {
                                        el.getAsJsonObject(StringDecoder.decode(-817361789521528L));
                                    } else if (JsonPaths.find(el, wrapperKey) != null) {
                                        lastMatch = JsonPaths.find(el, wrapperKey);
                                    } else if (el.has(videoObjectKey)) {
                                        lastMatch = el.getAsJsonObject(videoObjectKey);
                                    } else if (el.has(StringDecoder.decode(-817460573769336L))) {
                                        // A payload found inside an entry overrides the
                                        // section-level payload set above; with several such
                                        // entries, the last one wins.
                                        JsonObject payloadObject = (JsonObject) el.get(StringDecoder.decode(-817567947951736L));
                                        if (payloadObject != null) {
                                            builder.payload((FeedPayload) ctx.deserialize(payloadObject, FeedPayload.class));
                                        }
                                    }
                                    JsonObject lastMatchObject = (JsonObject) lastMatch;
                                }
                            }
                        }
                    }
                    // Title, items and GRID layout are always set here; header, payload, content
                    // and kind only when their keys were found.
                    return builder.build();
                }

                // the remaining lookups have no effect on the result
                contents = JsonPaths.find(element, StringDecoder.decode(-817675322134136L));
                if (contents == null) {
                    contents = JsonPaths.find(element, StringDecoder.decode(-817752631545464L));
                    if (contents != null) {
                        StringDecoder.decode(-817825645989496L);
                        contents.isJsonObject();
                    } else {
                        contents = JsonPaths.find(element, StringDecoder.decode(-817898660433528L));
                        if (contents != null) {
                            StringDecoder.decode(-817984559779448L);
                            contents.isJsonObject();
                        }
                    }
                }
                StringDecoder.decode(-818057574223480L);
                if (contents != null) {
                    contents.isJsonObject();
                }
            }
            StringDecoder.decode(-818130588667512L);
            if (contents != null) {
                contents.isJsonObject();
            }
            return null;
        };
    }

    /**
     * Builds a TokenInfo from an object whose value key is required, since getAsString on a
     * missing member fails; a missing expiry becomes 0L, so 0 also stands for no expiry in the
     * result.
     */
    public static JsonDeserializer createDurationDeserializer() {
        return (element, type, ctx) -> {
            JsonObject p = element.getAsJsonObject();
            return TokenInfo.builder()
                    .value(p.get(StringDecoder.decode(-823044031254136L)).getAsString())
                    .expiry(p.has(StringDecoder.decode(-823078390992504L))
                            ? p.get(StringDecoder.decode(-823181470207608L)).getAsLong() : 0L)
                    .build();
        };
    }

    /**
     * Reads a Range in one of two layouts: when both metadata keys are present, start and end are
     * required integers; otherwise each bound may come from either of two keys.
     */
    public static JsonDeserializer createRangeDeserializer() {
        return (element, type, ctx) -> {
            JsonObject obj = element.getAsJsonObject();
            // Both keys must be present to take the strict branch; an object with only one of them
            // goes to the lenient branch below.
            boolean useMetadata = obj.has(StringDecoder.decode(-822425555963512L))
                    && obj.has(StringDecoder.decode(-822477095571064L));

            if (useMetadata) {
                return Range.builder()
                        .type(JsonPaths.text(StringDecoder.decode(-822816397987448L),
                                obj.get(StringDecoder.decode(-822919477202552L))))
                        .start(obj.get(StringDecoder.decode(-822936657071736L)).getAsInt())
                        .end(obj.get(StringDecoder.decode(-822988196679288L)).getAsInt())
                        .build();
            }

            // The nested intOr calls give each bound two candidate keys and a final 0, so an
            // object with neither key yields a range of start 0 and end 0.
            return Range.builder()
                    .type(JsonPaths.text(StringDecoder.decode(-822532930145912L),
                            obj.get(StringDecoder.decode(-822636009361016L))))
                    .start(JsonPaths.intOr(obj.get(StringDecoder.decode(-822653189230200L)),
                            JsonPaths.intOr(obj.get(StringDecoder.decode(-822678959033976L)), 0)))
                    .end(JsonPaths.intOr(obj.get(StringDecoder.decode(-822730498641528L)),
                            JsonPaths.intOr(obj.get(StringDecoder.decode(-822760563412600L)), 0)))
                    .build();
        };
    }

    /**
     * Builds a Section from a root that must wrap it under one of two keys, checked in order; a
     * root with neither key is rejected with a JsonParseException carrying the root's JSON text.
     */
    public static JsonDeserializer createSectionDeserializer() {
        return (element, type, ctx) -> {
            JsonObject root = element.getAsJsonObject();
            JsonObject section;

            if (root.has(StringDecoder.decode(-820922317409912L))) {
                section = root.getAsJsonObject(StringDecoder.decode(-820973857017464L));
            } else if (root.has(StringDecoder.decode(-821025396625016L))) {
                section = root.getAsJsonObject(StringDecoder.decode(-821119885905528L));
            } else {
                throw new JsonParseException(element + StringDecoder.decode(-821214375186040L));
            }

            Section.Builder b;
            // When the probed key is missing, only visibility is read and it must be present as a
            // boolean; otherwise the title is required, visibility defaults to false, and the
            // header is deserialized as an Article.
            if (section.get(StringDecoder.decode(-821274504728184L)) == null) {
                b = Section.builder()
                        .visible(section.get(StringDecoder.decode(-821313159433848L)).getAsBoolean());
            } else {
                JsonElement style = section.get(StringDecoder.decode(-821351814139512L));
                b = Section.builder().title(section.get(StringDecoder.decode(-821390468845176L)).getAsString())
                        .visible(style != null ? style.getAsBoolean() : false)
                        .header((Article) ctx.deserialize(section.get(StringDecoder.decode(-821416238648952L)), Article.class));
            }

            // Items come from a first array path and fall back to a second; when neither exists,
            // items are never set on the builder, leaving it unset rather than empty.
            JsonArray arr = JsonPaths.findArray(section, StringDecoder.decode(-821454893354616L),
                    StringDecoder.decode(-821540792700536L));

            if (arr == null) {
                arr = JsonPaths.findArray(section, StringDecoder.decode(-821579447406200L),
                        StringDecoder.decode(-821652461850232L));
            }
            if (arr != null) {
                List<Renderer> list = new ArrayList<>();

                // Only entries carrying one of eight renderer keys are kept, in their original
                // order; others are dropped without notice, and a kept entry can still add a null
                // when the Renderer deserializer returns null.
                for (int i = 0; i < arr.size(); i++) {
                    if (JsonPaths.find(arr.get(i), StringDecoder.decode(-821691116555896L)) != null
                            || JsonPaths.find(arr.get(i), StringDecoder.decode(-821751246098040L)) != null
                            || JsonPaths.find(arr.get(i), StringDecoder.decode(-821807080672888L)) != null
                            || JsonPaths.find(arr.get(i), StringDecoder.decode(-821948814593656L)) != null
                            || JsonPaths.find(arr.get(i), StringDecoder.decode(-822064778710648L)) != null
                            || JsonPaths.find(arr.get(i), StringDecoder.decode(-822142088121976L)) != null
                            || JsonPaths.find(arr.get(i), StringDecoder.decode(-822227987467896L)) != null
                            || JsonPaths.find(arr.get(i), StringDecoder.decode(-822301001911928L)) != null
                    ) {
                        list.add((Renderer) ctx.deserialize(arr.get(i), Renderer.class));
                    }
                }

                b.items(list);
            }
            return b.build();
        };
    }

    /**
     * Builds a FeedPayload from either an array, searched by path, or an object, whose three
     * candidate keys are tried in order; null input and any other value give null, and so does a
     * candidate that is not an object.
     */
    public static JsonDeserializer createThumbnailDeserializer() {
        return (element, type, ctx) -> {
            if (element == null) {
                return null;
            }

            JsonElement el = null;
            if (element.isJsonArray()) {
                el = JsonPaths.find(element, StringDecoder.decode(-818517135724152L));
            } else if (element.isJsonObject()) {
                el = element.getAsJsonObject().get(StringDecoder.decode(-818607330037368L));
                if (el == null) {
                    el = element.getAsJsonObject().get(StringDecoder.decode(-818706114285176L));
                }
                if (el == null) {
                    el = element.getAsJsonObject().get(StringDecoder.decode(-818813488467576L));
                }
            }

            FeedPayload payload = null;
            if (el != null) {
                if (el.isJsonObject()) {
                    JsonObject obj = el.getAsJsonObject();

                    payload = new FeedPayload();
                    // The endpoint URL is taken directly when non-empty; only a null or empty
                    // value triggers the two nested fallbacks, which also supply the NamedFlag
                    // message.
                    String endpointUrl = ParserUtils.getText(obj.get(StringDecoder.decode(-818903682780792L)));
                    NamedFlag msg = null;
                    if (endpointUrl == null || endpointUrl.isEmpty()) {
                        if (obj.has(StringDecoder.decode(-818959517355640L))) {
                            JsonElement ele = obj.get(StringDecoder.decode(-819049711668856L));
                            endpointUrl = ParserUtils.getText(JsonPaths.find(ele, StringDecoder.decode(-819139905982072L),
                                    StringDecoder.decode(-819225805327992L)));
                            msg = (NamedFlag) ctx.deserialize(JsonPaths.find(ele, StringDecoder.decode(-819251575131768L),
                                    StringDecoder.decode(-819320294608504L)), NamedFlag.class);
                        } else if (obj.has(StringDecoder.decode(-819401898987128L))) {
                            endpointUrl = ParserUtils.getText(JsonPaths.find(obj.get(StringDecoder.decode(-819487798333048L)),
                                    StringDecoder.decode(-819573697678968L)));
                            msg = (NamedFlag) ctx.deserialize(JsonPaths.find(obj, StringDecoder.decode(-819599467482744L),
                                    StringDecoder.decode(-819668186959480L)), NamedFlag.class);
                        }
                    }
                    // Both setters run even when no value was found, so a payload without an
                    // endpoint still carries null for URL and message.
                    payload.setEndpointUrl(endpointUrl);
                    payload.setMessage(msg);

                    if (obj.has(StringDecoder.decode(-819749791338104L))) {
                        payload.setLabel(obj.get(StringDecoder.decode(-819835690684024L)).getAsString());
                    }
                }
            }

            // The visitor id is attached only when there is a payload, a current session and a
            // config; without a session the payload is returned without that extra.
            if (payload != null && Session.current() != null && Session.current().getConfig() != null) {
                payload.putExtra(StringDecoder.decode(-819921590029944L), Session.current().getConfig().getVisitorId());
            }
            return payload;
        };
    }

    /**
     * Builds a Link whose url key is required, since getAsString on a missing member fails; the
     * text and endpoint are resolved by ParserUtils.getText and the NavigationEndpoint
     * deserializer respectively.
     */
    public static JsonDeserializer createNavigationDeserializer() {
        return (element, type, ctx) -> Link.builder()
                .text(ParserUtils.getText(element.getAsJsonObject().get(StringDecoder.decode(-819968834670200L))))
                .url(element.getAsJsonObject().get(StringDecoder.decode(-819990309506680L)).getAsString())
                .endpoint((NavigationEndpoint) ctx.deserialize(
                        element.getAsJsonObject().get(StringDecoder.decode(-820054734016120L)), NavigationEndpoint.class))
                .build();
    }

    /** Deserializer for articles. */
    public static JsonDeserializer createRunDeserializer() {
        // Builds an Article from either a wrapped video renderer or the element itself, with four
        // alternative paths tried when the chosen object lacks the marker key; returns null when
        // none of these leads to an object.
        return (element, type, ctx) -> {
            if (element == null) return null;

            JsonElement videoRendererEl = JsonPaths.find(element, StringDecoder.decode(-820123453492856L));
            JsonObject obj = videoRendererEl == null
                    ? element.getAsJsonObject() : videoRendererEl.getAsJsonObject();

            if (!obj.has(StringDecoder.decode(-820205057871480L))) {
                obj = JsonPaths.findObject(element,
                        StringDecoder.decode(-820222237740664L),
                        StringDecoder.decode(-820248007544440L),
                        StringDecoder.decode(-820278072315512L),
                        StringDecoder.decode(-820359676694136L));
            }
            if (obj == null) return null;

            // The title bar must be present on the resolved object, because getAsString on null
            // fails; the decoded default is passed to orDefault together with the read value.
            JsonElement titleBar = obj.get(StringDecoder.decode(-820544360287864L));
            String title = JsonPaths.orDefault(StringDecoder.decode(-820441281072760L),
                    titleBar.getAsString());

            // Only the title comes from the resolved object; id, thumbnails, description and
            // published are looked up on the original element, and pageType is derived from the
            // title by UrlRouter.
            return Article.builder()
                    .id(ParserUtils.getText(JsonPaths.find(element, StringDecoder.decode(-820561540157048L))))
                    .title(title)
                    .thumbnails(ParserUtils.parseItems(JsonPaths.find(element, StringDecoder.decode(-820587309960824L)), ctx))
                    .description(ParserUtils.getText(JsonPaths.find(element, StringDecoder.decode(-820634554601080L))))
                    .pageType(UrlRouter.pageTypeOf(title))
                    .published(ParserUtils.getText(JsonPaths.find(element, StringDecoder.decode(-820720453947000L))))
                    .build();
        };
    }

    /** Deserializer for navigation endpoints; the raw JSON is kept as the label. */
    public static JsonDeserializer createTitleDeserializer() {
        // Builds a NavigationEndpoint whose label is the whole input JSON text, so the raw form
        // travels with the parsed URL, watch flag and browse endpoint.
        return (element, type, ctx) -> {
            JsonObject p = element.getAsJsonObject();

            var b = NavigationEndpoint.builder();
            b.url(ParserUtils.getText(p.get(StringDecoder.decode(-820754813685368L))))
                    .watchEndpoint((NamedFlag) ctx.deserialize(
                            JsonPaths.find(p, StringDecoder.decode(-820840713031288L)), NamedFlag.class))
                    .label(element.toString());
            // BrowseEndpointParser receives the full object, not a sub-path, and decides for
            // itself where the browse data lives.
            b.browseEndpoint(BrowseEndpointParser.parse(p));

            return b.build();
        };
    }

    /** Deserializer for view targets; text runs are joined into one string. */
    public static JsonDeserializer createTextDeserializer() {
        // Non-object or null input yields null; an object without the runs key still yields a
        // ViewTarget, with null text and the other fields read as usual.
        return (element, type, ctx) -> {
            String text = null;
            if (element != null && element.isJsonObject()) {
                JsonObject obj = element.getAsJsonObject();
                if (obj.has(StringDecoder.decode(-818203603111544L))) {
                    StringBuilder builder = new StringBuilder();
                    // Runs are appended with no separator, so runs reading "Hello, " and "world"
                    // give "Hello, world".
                    for (JsonElement run : obj.getAsJsonArray(StringDecoder.decode(-818268027620984L))) {
                        builder.append(ParserUtils.getText(run));
                    }
                    text = builder.toString();
                }
                return ViewTarget.builder()
                        .id(ParserUtils.getText(obj.get(StringDecoder.decode(-818332452130424L))))
                        .text(text)
                        .label(ParserUtils.getText(JsonPaths.find(obj, StringDecoder.decode(-818358221934200L),
                                StringDecoder.decode(-818418351476344L))))
                        .description(ParserUtils.getText(JsonPaths.find(obj, StringDecoder.decode(-818439826312824L),
                                StringDecoder.decode(-818495660887672L))))
                        .build();
            }
            return null;
        };
    }

    /**
     * Builds an Article2 after unwrapping at most one container, tried in order; null or
     * non-object input gives null.
     */
    public static JsonDeserializer createPlayerDeserializer() {
        return (element, type, ctx) -> {
            if (element == null || !element.isJsonObject()) return null;
            JsonObject p = element.getAsJsonObject();

            // Unwrap container
            boolean isPlayerHeader = true;
            // Only the first container marks the result as not cached; the other two containers,
            // and a root with no container, leave cached true.
            if (p.has(StringDecoder.decode(-811340245372536L))) {
                p = p.getAsJsonObject(StringDecoder.decode(-811404669881976L));
                isPlayerHeader = false;
            } else if (p.has(StringDecoder.decode(-811469094391416L))) {
                p = p.getAsJsonObject(StringDecoder.decode(-811559288704632L));
            } else if (p.has(StringDecoder.decode(-811649483017848L))) {
                p = p.getAsJsonObject(StringDecoder.decode(-811808396807800L));
            }

            // The primary endpoint is the first of three candidate paths that findFirstItem
            // locates, deserialized through the NavigationEndpoint deserializer.
            NavigationEndpoint endpointEl = (NavigationEndpoint) ctx.deserialize(ParserUtils.findFirstItem(p,
                    StringDecoder.decode(-811967310597752L), StringDecoder.decode(-812066094845560L),
                    StringDecoder.decode(-812173469027960L)), NavigationEndpoint.class);
            // the view target is read only when its path is present, otherwise it stays null
            ViewTarget viewTarget = JsonPaths.find(p, StringDecoder.decode(-812242188504696L)) != null
                    ? (ViewTarget) ctx.deserialize(JsonPaths.find(p, StringDecoder.decode(-812242188504696L)), ViewTarget.class)
                    : null;
            // Gson's context returns null for a null element, so a missing secondary endpoint or
            // item key gives null instead of failing.
            NavigationEndpoint secondaryEndpoint = (NavigationEndpoint) ctx.deserialize(
                    p.get(StringDecoder.decode(-812336677785208L)), NavigationEndpoint.class);
            Article item = (Article) ctx.deserialize(p.get(StringDecoder.decode(-812435462033016L)), Article.class);

            // Format comes from a direct key when present, otherwise from a two-part path; visible
            // and enabled are nullable Booleans, so an absent key stays null and is distinguished
            // from false.
            return Article2.builder()
                    .viewTarget(viewTarget)
                    .cached(isPlayerHeader)
                    .theme(ParserUtils.parsePlaylistType(ParserUtils.findFirstItem(p, StringDecoder.decode(-812547131182712L),
                            StringDecoder.decode(-812598670790264L), StringDecoder.decode(-812658800332408L))))
                    .format(p.has(StringDecoder.decode(-812680275168888L))
                            ? ParserUtils.getText(p.get(StringDecoder.decode(-812701750005368L)))
                            : ParserUtils.getText(JsonPaths.find(p, StringDecoder.decode(-812723224841848L),
                            StringDecoder.decode(-812774764449400L))))
                    .author(ParserUtils.getText(JsonPaths.find(p, StringDecoder.decode(-812800534253176L),
                            StringDecoder.decode(-812852073860728L))))
                    .slug(ParserUtils.getText(JsonPaths.find(p, StringDecoder.decode(-812899318500984L),
                            StringDecoder.decode(-812950858108536L))))
                    .summary(ParserUtils.getText(JsonPaths.find(p, StringDecoder.decode(-812976627912312L),
                            StringDecoder.decode(-813028167519864L))))
                    .visible(p.has(StringDecoder.decode(-813075412160120L))
                            ? p.get(StringDecoder.decode(-813118361833080L)).getAsBoolean() : null)
                    .enabled(p.has(StringDecoder.decode(-813161311506040L))
                            ? p.get(StringDecoder.decode(-813208556146296L)).getAsBoolean() : null)
                    .endpoint(endpointEl)
                    .secondaryEndpoint(secondaryEndpoint)
                    .item(item)
                    .build();
        };
    }

    // ── Builder helpers used by renderer deserializer ─────────────────

    public static Renderer buildAboutMetadataRenderer(JsonElement element,
                                                      JsonDeserializationContext ctx) {
        // The about content is read from a first path, then a second; when both are missing, the
        // context receives null and the content is null.
        JsonElement about = JsonPaths.find(element, StringDecoder.decode(-823284549422712L));
        if (about == null) {
            about = JsonPaths.find(element, StringDecoder.decode(-823426283343480L));
        }
        return Renderer.builder()
                .content((Connection) ctx.deserialize(about, Connection.class))
                .layout(FeedLayout.ROW).kind(Renderer.Kind.ABOUT_METADATA)
                .build();
    }

    /**
     * Wraps the VideoDetails found under one fixed path as a ROW renderer with kind PLAYLIST_MIX.
     */
    public static Renderer buildPlaylistMixRenderer(JsonElement element,
                                                    JsonDeserializationContext ctx) {
        return Renderer.builder()
                .layout(FeedLayout.ROW).kind(Renderer.Kind.PLAYLIST_MIX)
                .content((VideoDetails) ctx.deserialize(
                        JsonPaths.find(element, StringDecoder.decode(-823550837395064L)), VideoDetails.class))
                .build();
    }

    /**
     * Wraps the Article under one fixed path as a FEATURED renderer with kind PLAYER.
     */
    public static Renderer buildFeaturedPlayerRenderer(JsonElement element,
                                                       JsonDeserializationContext ctx) {
        return Renderer.builder()
                .layout(FeedLayout.FEATURED).kind(Renderer.Kind.PLAYER)
                .content((Article) ctx.deserialize(
                        JsonPaths.find(element, StringDecoder.decode(-823641031708280L)), Article.class))
                .build();
    }

    /**
     * rendererKey is the path to the VideoDetails content, so callers can pass a probe key or a
     * different content key.
     */
    public static Renderer buildPlaylistRenderer(JsonElement element,
                                                 String rendererKey,
                                                 JsonDeserializationContext ctx) {
        return Renderer.builder()
                .layout(FeedLayout.ROW).kind(Renderer.Kind.PLAYLIST)
                .content((VideoDetails) ctx.deserialize(JsonPaths.find(element, rendererKey), VideoDetails.class))
                .build();
    }

    /**
     * Same as buildPlaylistRenderer but produces Article content with kind VIDEO; note that ctx
     * comes before rendererKey here.
     */
    public static Renderer buildVideoRenderer(JsonElement element,
                                              JsonDeserializationContext ctx,
                                              String rendererKey) {
        return Renderer.builder()
                .layout(FeedLayout.ROW).kind(Renderer.Kind.VIDEO)
                .content((Article) ctx.deserialize(JsonPaths.find(element, rendererKey), Article.class))
                .build();
    }

}
