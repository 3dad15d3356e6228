/*
 * Builds Connection, Document2 and Avatar objects from JSON with Gson deserializers, registered
 * together by registerAuthorDeserializers. Each one reads values under decoded keys through
 * ParserUtils and JsonPaths and assembles the result with that type's builder. Nested Item, Avatar
 * and NavigationEndpoint values go back through the JsonDeserializationContext, so other adapters
 * on the same Gson handle them. Unexpected shapes in the Document2 and Avatar adapters mostly
 * yield null rather than an exception.
 */
package com.common.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import android.text.TextUtils;

import app.feed.Avatar;
import app.feed.Connection;
import app.feed.Document2;
import app.feed.Item;
import app.feed.NavigationEndpoint;
import util.JsonPaths;
import app.net.ParserUtils;
import app.strings.StringDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class AuthorDeserializers {
    public static JsonDeserializer createAuthorDeserializer() {
        return new JsonDeserializer() {
            @Override
            public Connection deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                List arrayList;
                // The element must be an object, since getAsJsonObject throws otherwise. When the
                // items key is absent, an empty list is used instead, and all ten text fields go
                // through ParserUtils.getText.
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                if (asJsonObject.has(StringDecoder.decode(-804786125278840L))) {
                    arrayList = ParserUtils.mapItems(jsonContext, asJsonObject.getAsJsonArray(StringDecoder.decode(-804841959853688L)), null, Item.class);
                } else {
                    arrayList = new ArrayList();
                }
                return Connection.builder()
                        .setKind(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-804897794428536L))))
                        .setLabel(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-804970808872568L))))
                        .setNote(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-805022348480120L))))
                        .setKey(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-805078183054968L))))
                        .setTarget(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-805134017629816L))))
                        .setStatus(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-805168377368184L))))
                        .setLinks(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-805215622008440L))))
                        .setSource(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-805280046517880L))))
                        .setZone(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-805340176060024L))))
                        .setRegion(ParserUtils.getText(asJsonObject.get(StringDecoder.decode(-805426075405944L))))
                        .setItems(arrayList).build();
            }
        };
    }

    public static JsonDeserializer createAuthorInfoDeserializer() {
        return new JsonDeserializer() {
            @Override
            public Document2 deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                int i = 0;
                // Handles three shapes: an array, an object, and anything else, which gives null.
                if (jsonElement.isJsonArray()) {
                    JsonArray asJsonArray = jsonElement.getAsJsonArray();
                    // Scans entries in order and returns the first whose nested path deserializes
                    // to a non-null Item, titled from that same entry; for [a, b] where a yields
                    // no item, b is used. Each entry must be an object, and the winning entry must
                    // hold the title key because getAsString is called on it. If no entry matches,
                    // the result is null.
                    while (i < asJsonArray.size()) {
                        JsonObject asJsonObject = asJsonArray.get(i).getAsJsonObject();
                        Item item = (Item) jsonContext.deserialize(JsonPaths.find(asJsonObject, StringDecoder.decode(-805503384817272L)), Item.class);
                        if (item == null) {
                            i++;
                        } else {
                            return Document2.builder()
                                .setTitle(asJsonObject.get(StringDecoder.decode(-805584989195896L)).getAsString())
                                .setItem(item)
                                .build();
                        }
                    }
                    return null;
                } else if (!jsonElement.isJsonObject()) {
                    return null;
                } else {
                    JsonObject asJsonObject2 = jsonElement.getAsJsonObject();
                    // Items come from the first key, or from the second when parsing the first
                    // gives null.
                    List parseItems = ParserUtils.parseItems(asJsonObject2.get(StringDecoder.decode(-805606464032376L)), jsonContext);
                    if (parseItems == null) {
                        parseItems = ParserUtils.parseItems(asJsonObject2.get(StringDecoder.decode(-805649413705336L)), jsonContext);
                    }
                    String text = ParserUtils.getText(asJsonObject2.get(StringDecoder.decode(-805679478476408L)));
                    String text2 = ParserUtils.getText(asJsonObject2.get(StringDecoder.decode(-805705248280184L)));
                    // The item is looked up under a two-step path first, then directly under a
                    // single key.
                    Item item2 = (Item) jsonContext.deserialize(JsonPaths.find(asJsonObject2, StringDecoder.decode(-805791147626104L), StringDecoder.decode(-805816917429880L)), Item.class);
                    if (item2 == null) {
                        item2 = (Item) jsonContext.deserialize(asJsonObject2.get(StringDecoder.decode(-805898521808504L)), Item.class);
                    }
                    // Null when the key is absent. The verified flag is true only when this object
                    // exists, its path is found, the value is a primitive, and that primitive
                    // reads as true.
                    JsonObject element2 = (JsonObject) asJsonObject2.get(StringDecoder.decode(-805980126187128L));
                    JsonElement verifiedElement;
                    boolean asBoolean = (element2 == null || (verifiedElement = JsonPaths.find(element2, StringDecoder.decode(-806048845663864L))) == null || !verifiedElement.isJsonPrimitive()) ? false : verifiedElement.getAsBoolean();
                    // Without an item, the whole document is dropped, even though other fields
                    // were already read.
                    if (item2 == null) {
                        return null;
                    }
                    // Goes through the context, so the Avatar adapter registered alongside handles
                    // this element.
                    Avatar avatar = (Avatar) jsonContext.deserialize(element2, Avatar.class);
                    // An empty id falls back to the avatar's URL, and the count is then parsed
                    // from whichever text became the id.
                    if (TextUtils.isEmpty(text2) && avatar != null) {
                        text2 = avatar.getUrl();
                    }
                    return Document2.builder()
                            .setTitle(text)
                            .setItems(parseItems)
                            .setAvatar(avatar)
                            .setTags(ParserUtils.parseItems(asJsonObject2.get(StringDecoder.decode(-806096090304120L)), jsonContext))
                            .setId(text2)
                            .setCount(ParserUtils.parseCount(text2))
                            .setVerified(asBoolean)
                            .setItem(item2)
                            .build();
                }
            }
        };
    }

    /**
     * Registers all three adapters on one builder; the Document2 adapter depends on the Avatar
     * adapter through the context.
     */
    public static void registerAuthorDeserializers(GsonBuilder jsonRegistry) {
        jsonRegistry.registerTypeAdapter(Document2.class, createAuthorInfoDeserializer())
                .registerTypeAdapter(Avatar.class, createAvatarDeserializer())
                .registerTypeAdapter(Connection.class, createAuthorDeserializer());
    }

    public static JsonDeserializer createAvatarDeserializer() {
        return new JsonDeserializer() {
            @Override
            public Avatar deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                // Null or non-object input gives null. A wrapper key, when present, is unwrapped
                // one level before any field is read.
                if (jsonElement == null || !jsonElement.isJsonObject()) {
                    return null;
                }
                JsonObject asJsonObject = jsonElement.getAsJsonObject();
                if (asJsonObject.has(StringDecoder.decode(-806126155075192L))) {
                    asJsonObject = asJsonObject.getAsJsonObject(StringDecoder.decode(-806229234290296L));
                }
                JsonArray array = asJsonObject.getAsJsonArray(StringDecoder.decode(-806332313505400L));
                JsonArray array2 = asJsonObject.getAsJsonArray(StringDecoder.decode(-806422507818616L));
                // When both arrays are present, the result is null after the loops. The first loop
                // stops at the first entry holding its key, while the second visits every entry.
                if (!(array == null || array2 == null)) {
                    for (int i = 0; i < array.size(); i++) {
                        JsonObject asJsonObject2 = array.get(i).getAsJsonObject();
                        if (asJsonObject2.has(StringDecoder.decode(-806542766902904L))) {
                            jsonContext.deserialize(asJsonObject2, NavigationEndpoint.class);
                            break;
                        }
                    }
                    for (int i2 = 0; i2 < array2.size(); i2++) {
                        JsonObject asJsonObject3 = array2.get(i2).getAsJsonObject();
                        // Entries without the key are skipped, and so is a path that finds no
                        // object.
                        if (asJsonObject3.has(StringDecoder.decode(-806620076314232L))) {
                            JsonObject pathOrNull = JsonPaths.findObject(asJsonObject3, StringDecoder.decode(-806714565594744L), StringDecoder.decode(-806774695136888L));
                            if (pathOrNull != null) {
                                jsonContext.deserialize(pathOrNull, NavigationEndpoint.class);
                            }
                        }
                    }
                    return null;
                }
                // Reached only when at least one array is absent; the URL comes from a path and
                // animated is always false.
                return Avatar.builder()
                        .setUrl(ParserUtils.getText(JsonPaths.find(asJsonObject, StringDecoder.decode(-806521292066424L))))
                        .setAnimated(false)
                        .build();
            }
        };
    }
}
