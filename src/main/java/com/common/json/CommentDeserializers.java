/*
 * Builds comment-feed objects with Gson deserializers for FeedContainer, its FeedContent,
 * FeedHeader, FeedPage and FeedMenuItem, all registered by registerCommentDeserializers. The
 * FeedContainer adapter passes its header and content back through the JsonDeserializationContext,
 * so the FeedHeader and FeedContent adapters here build them. Nested Item, Article2, FeedPayload
 * and NavigationEndpoint values also go through the context to whatever adapters that Gson holds.
 * Several adapters first unwrap one level when a wrapper key is present. parseCommentInfo and
 * parseTimestamp are helpers for the header adapter.
 */
package com.common.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import android.text.TextUtils;

import app.feed.Article2;
import app.feed.Document2;
import app.feed.FeedContainer;
import app.feed.FeedHeader;
import app.feed.FeedMenuItem;
import app.feed.FeedPage;
import app.feed.FeedPayload;
import app.feed.Item;
import app.feed.NavigationEndpoint;
import app.net.Checks;
import util.JsonPaths;
import app.net.ParserUtils;
import app.strings.StringDecoder;

import java.lang.reflect.Type;

public abstract class CommentDeserializers {
    public static JsonDeserializer createCommentDeserializer() {
        return new JsonDeserializer() {
            @Override
            public FeedHeader deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                // Only objects are accepted; anything else raises JsonParseException.
                if (jsonElement.isJsonObject()) {
                    JsonObject asJsonObject = jsonElement.getAsJsonObject();
                    // Unwraps one level when a wrapper key is present; all following fields are
                    // read from the inner object.
                    if (asJsonObject.has(StringDecoder.decode(-807466184871544L))) {
                        asJsonObject = asJsonObject.getAsJsonObject(StringDecoder.decode(-807534904348280L));
                    }
                    // Enabled and pinned use getAsBoolean and kind uses Kind.valueOf, so those
                    // keys must be present. Kind's text must exactly match a constant name, or
                    // valueOf throws IllegalArgumentException.
                    FeedHeader.Builder enabled = FeedHeader.builder()
                            .setTitle(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-807603623825016L))))
                            .setSubtitle(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-807646573497976L))))
                            .setItems(ParserUtils.parseItems(asJsonObject.get(StringDecoder.decode(-807698113105528L)), jsonContext))
                            .setEnabled(asJsonObject.get(StringDecoder.decode(-807809782255224L)).getAsBoolean())
                            .setTimestamp(CommentDeserializers.parseTimestamp(asJsonObject))
                            .setPinned(asJsonObject.get(StringDecoder.decode(-807899976568440L)).getAsBoolean())
                            .setAuthorName(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-807934336306808L))))
                            .setKind(FeedHeader.Kind.valueOf(asJsonObject.get(StringDecoder.decode(-808011645718136L)).getAsString()));
                    // The nested Document2 is built here from the same object rather than through
                    // a registered Document2 adapter.
                    enabled.setDocument(Document2.builder()
                            .setTitle(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-808058890358392L))))
                            .setItems(ParserUtils.parseItems(asJsonObject.get(StringDecoder.decode(-808106134998648L)), jsonContext))
                            .setItem((Item) jsonContext.deserialize(asJsonObject.get(StringDecoder.decode(-808174854475384L)), Item.class))
                            .build());
                    // Author and parent are read from paths inside this sub-object. The comment
                    // comes from parseCommentInfo, which gives null when its path finds no object.
                    JsonObject object = asJsonObject.getAsJsonObject(StringDecoder.decode(-808239278984824L));
                    enabled
                            .setAuthor((Article2) jsonContext.deserialize(JsonPaths.find(object, StringDecoder.decode(-808299408526968L)), Article2.class))
                            .setParent((Article2) jsonContext.deserialize(JsonPaths.find(object, StringDecoder.decode(-808359538069112L)), Article2.class))
                            .setComment(CommentDeserializers.parseCommentInfo(JsonPaths.findObject(object, StringDecoder.decode(-808406782709368L)), jsonContext));
                    return enabled.build();
                }
                throw new JsonParseException(StringDecoder.decode(-808458322316920L));
            }
        };
    }

    public static JsonDeserializer createCommentListDeserializer() {
        return new JsonDeserializer() {
            @Override
            public FeedContainer.FeedContent deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                // The element must be an object. The title uses a direct key first and a
                // three-step path when that text is null or empty.
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                if (asJsonObject.has(StringDecoder.decode(-808569991466616L))) {
                    asJsonObject = asJsonObject.getAsJsonObject(StringDecoder.decode(-808668775714424L));
                }
                String textOrDefault = ParserUtils.getTextOrDefault(asJsonObject.get(StringDecoder.decode(-808767559962232L)));
                if (TextUtils.isEmpty(textOrDefault)) {
                    textOrDefault = ParserUtils.getTextOrDefault(JsonPaths.find(asJsonObject, StringDecoder.decode(-808806214667896L), StringDecoder.decode(-808857754275448L), StringDecoder.decode(-808922178784888L)));
                }
                // The payload element comes from a direct key, or from a path search when that key
                // is absent, and is then deserialized through the context.
                JsonElement jsonElement2 = asJsonObject.get(StringDecoder.decode(-808943653621368L));
                if (jsonElement2 == null) {
                    jsonElement2 = JsonPaths.find(asJsonObject, StringDecoder.decode(-809003783163512L));
                }
                return FeedContainer.FeedContent.builder()
                        .setTitle(textOrDefault)
                        .setSubtitle(ParserUtils.getTextOrDefault(asJsonObject.get(StringDecoder.decode(-809111157345912L))))
                        .setPayload((FeedPayload) jsonContext.deserialize(jsonElement2, FeedPayload.class))
                        .build();
            }
        };
    }

    public static JsonDeserializer createCommentsDeserializer() {
        return new JsonDeserializer() {
            @Override
            public FeedContainer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                // Header and content are delegated to the FeedHeader and FeedContent adapters
                // through the context, after an optional one-level unwrap.
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                if (asJsonObject.has(StringDecoder.decode(-809149812051576L))) {
                    asJsonObject = asJsonObject.getAsJsonObject(StringDecoder.decode(-809244301332088L));
                }
                return FeedContainer.builder()
                        .setHeader((FeedHeader) jsonContext.deserialize(asJsonObject.get(StringDecoder.decode(-809338790612600L)), FeedHeader.class))
                        .setContent((FeedContainer.FeedContent) jsonContext.deserialize(asJsonObject.get(StringDecoder.decode(-809373150350968L)), FeedContainer.FeedContent.class))
                        .build();
            }
        };
    }

    public static JsonDeserializer createReplyDeserializer() {
        return new JsonDeserializer() {
            @Override
            public FeedPage deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                // Items, footer and the Article2 are read from the result object, which is
                // unwrapped one level when the wrapper key is present.
                JsonObject requireResult = Checks.requireResult(jsonElement, StringDecoder.decode(-809407510089336L));
                if (requireResult.has(StringDecoder.decode(-809562128911992L))) {
                    requireResult = requireResult.getAsJsonObject(StringDecoder.decode(-809669503094392L));
                }
                return FeedPage.builder()
                        .setItems(ParserUtils.parseItems(requireResult.get(StringDecoder.decode(-809776877276792L)), jsonContext))
                        .setFooter(ParserUtils.getText(requireResult.get(StringDecoder.decode(-809845596753528L))))
                        .setArticle((Article2) jsonContext.deserialize(requireResult.get(StringDecoder.decode(-809914316230264L)), Article2.class))
                        .build();
            }
        };
    }

    /**
     * Registers five adapters on one builder; FeedContainer relies on the FeedHeader and
     * FeedContent adapters registered in the same chain.
     */
    public static void registerCommentDeserializers(GsonBuilder jsonRegistry) {
        jsonRegistry.registerTypeAdapter(FeedContainer.class, createCommentsDeserializer())
                .registerTypeAdapter(FeedContainer.FeedContent.class, createCommentListDeserializer())
                .registerTypeAdapter(FeedHeader.class, createCommentDeserializer())
                .registerTypeAdapter(FeedPage.class, createReplyDeserializer())
                .registerTypeAdapter(FeedMenuItem.class, createStatsDeserializer());
    }

    public static JsonDeserializer createStatsDeserializer() {
        return new JsonDeserializer() {
            @Override
            public FeedMenuItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                // getAsJsonPrimitive casts the enabled value, so a non-primitive there throws
                // ClassCastException and a missing one leads to a NullPointerException.
                JsonObject requireResult = Checks.requireResult(jsonElement, StringDecoder.decode(-809970150805112L));
                return FeedMenuItem.builder()
                        .setLabel(ParserUtils.getText(requireResult.get(StringDecoder.decode(-810090409889400L))))
                        .setEnabled(requireResult.getAsJsonPrimitive(StringDecoder.decode(-810116179693176L)).getAsBoolean())
                        .setAction((FeedPayload) jsonContext.deserialize(requireResult.get(StringDecoder.decode(-810154834398840L)), FeedPayload.class))
                        .build();
            }
        };
    }

    /**
     * A null object gives null. Otherwise text comes from a path, the item from a direct key and
     * the endpoint from a three-step path.
     */
    public static Article2 parseCommentInfo(JsonObject element2, JsonDeserializationContext jsonContext) {
        if (element2 == null) {
            return null;
        }
        return Article2.builder()
                .setText(ParserUtils.getText(JsonPaths.find(element2, StringDecoder.decode(-810210668973688L))))
                .setItem((Item) jsonContext.deserialize(element2.get(StringDecoder.decode(-810232143810168L)), Item.class))
                .setEndpoint((NavigationEndpoint) jsonContext.deserialize(JsonPaths.find(element2, StringDecoder.decode(-810343812959864L), StringDecoder.decode(-810425417338488L), StringDecoder.decode(-810476956946040L)), NavigationEndpoint.class))
                .build();
    }

    /**
     * Returns the first key as a long when it is present. Otherwise it reads the second key as
     * text. If the text contains a marker substring, matches of a pattern are removed (replaceAll
     * treats it as a regular expression), and the rest is parsed as a double and multiplied by
     * 1000, so 1.5 after stripping gives 1500. Text taken by the plain branch is parsed as a
     * double and truncated, so 42.9 gives 42. If both keys are absent, the result is 0.
     */
    public static long parseTimestamp(JsonObject element2) {
        long j = 0;
        try {
            JsonElement jsonElement = element2.get(StringDecoder.decode(-810545676422776L));
            if (jsonElement != null) {
                return jsonElement.getAsLong();
            }
            jsonElement = element2.get(StringDecoder.decode(-810588626095736L));
            if (jsonElement == null) {
                return 0;
            }
            String text = ParserUtils.getText(jsonElement);
            if (text.contains(StringDecoder.decode(-810631575768696L))) {
                j = (long) (Double.parseDouble(text.replaceAll(StringDecoder.decode(-810640165703288L), StringDecoder.decode(-810648755637880L))) * 1000.0d);
            } else {
                j = (long) Double.parseDouble(text);
            }
            return j;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
