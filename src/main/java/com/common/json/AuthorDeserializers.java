package com.common.json;

import O9.e_2;
import O9.f_2;
import O9.g_2;
import O9.h_2;
import O9.i_2;
import O9.l_2;

import android.text.TextUtils;

import feed.Avatar;
import app.feed.Connection;
import app.feed.Document2;
import app.feed.Item;
import app.feed.NavigationEndpoint;
import parser.ElementPaths;
import app.net.ParserUtils;
import app.strings.StringDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class AuthorDeserializers {
    /**
     * Builds Connection objects from a JSON object; items default to an empty list when their key
     * is absent.
     */
    public static h_2 createAuthorDeserializer() {
        return new h_2() {
            @Override
            public Connection b(i_2 jsonElement, Type type, g_2 jsonContext) {
                List arrayList;
                // Assumes the element is an object; other input fails here.
                l_2 asJsonObject = jsonElement.f();
                if (asJsonObject.x(StringDecoder.decode(-804786125278840L))) {
                    arrayList = ParserUtils.mapItems(jsonContext, asJsonObject.u(StringDecoder.decode(-804841959853688L)), null, Item.class);
                } else {
                    arrayList = new ArrayList();
                }
                return Connection.builder()
                        .setKind(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-804897794428536L))))
                        .setLabel(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-804970808872568L))))
                        .setNote(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-805022348480120L))))
                        .setKey(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-805078183054968L))))
                        .setTarget(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-805134017629816L))))
                        .setStatus(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-805168377368184L))))
                        .setLinks(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-805215622008440L))))
                        .setSource(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-805280046517880L))))
                        .setZone(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-805340176060024L))))
                        .setRegion(ParserUtils.getText(asJsonObject.t(StringDecoder.decode(-805426075405944L))))
                        .setItems(arrayList).build();
            }
        };
    }

    /**
     * Handles two shapes: an array, where the first entry with a parsable item wins, and an object
     * read field by field; any other input gives null.
     */
    public static h_2 createAuthorInfoDeserializer() {
        return new h_2() {
            @Override
            public Document2 b(i_2 jsonElement, Type type, g_2 jsonContext) {
                int i = 0;
                if (jsonElement.m()) {
                    f_2 asJsonArray = jsonElement.e();
                    while (i < asJsonArray.size()) {
                        l_2 asJsonObject = asJsonArray.r(i).f();
                        Item item = (Item) jsonContext.a(ElementPaths.getPath(asJsonObject, StringDecoder.decode(-805503384817272L)), Item.class);
                        // Entries whose item does not parse are skipped; if none parse the array
                        // yields null.
                        if (item == null) {
                            i++;
                        } else {
                            return Document2.builder()
                                .setTitle(asJsonObject.t(StringDecoder.decode(-805584989195896L)).i())
                                .setItem(item)
                                .build();
                        }
                    }
                    return null;
                } else if (!jsonElement.o()) {
                    return null;
                } else {
                    l_2 asJsonObject2 = jsonElement.f();
                    List parseItems = ParserUtils.parseItems(asJsonObject2.t(StringDecoder.decode(-805606464032376L)), jsonContext);
                    // A second key is tried only when the first gives no item list.
                    if (parseItems == null) {
                        parseItems = ParserUtils.parseItems(asJsonObject2.t(StringDecoder.decode(-805649413705336L)), jsonContext);
                    }
                    String text = ParserUtils.getText(asJsonObject2.t(StringDecoder.decode(-805679478476408L)));
                    String text2 = ParserUtils.getText(asJsonObject2.t(StringDecoder.decode(-805705248280184L)));
                    Item item2 = (Item) jsonContext.a(ElementPaths.getPath(asJsonObject2, StringDecoder.decode(-805791147626104L), StringDecoder.decode(-805816917429880L)), Item.class);
                    // When the nested path gives no item the top-level field is tried; with
                    // neither, the whole result is null.
                    if (item2 == null) {
                        item2 = (Item) jsonContext.a(asJsonObject2.t(StringDecoder.decode(-805898521808504L)), Item.class);
                    }
                    l_2 element2 = (l_2) asJsonObject2.t(StringDecoder.decode(-805980126187128L));
                    i_2 verifiedElement;
                    // The flag is true only when the nested value exists and is a primitive; a
                    // missing object or value reads as false.
                    boolean asBoolean = (element2 == null || (verifiedElement = (l_2) ElementPaths.getPath(element2, StringDecoder.decode(-806048845663864L))) == null || !verifiedElement.p()) ? false : verifiedElement.c();
                    if (item2 == null) {
                        return null;
                    }
                    Avatar avatar = (Avatar) jsonContext.a(element2, Avatar.class);
                    // An empty id falls back to the avatar URL, and the count is then parsed from
                    // that value.
                    if (TextUtils.isEmpty(text2) && avatar != null) {
                        text2 = avatar.getUrl();
                    }
                    return Document2.builder()
                            .setTitle(text)
                            .setItems(parseItems)
                            .setAvatar(avatar)
                            .setTags(ParserUtils.parseItems(asJsonObject2.t(StringDecoder.decode(-806096090304120L)), jsonContext))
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
     * Registrations chain, so each call returns the registry for the next.
     */
    public static void registerAuthorDeserializers(e_2 jsonRegistry) {
        jsonRegistry.c(Document2.class, createAuthorInfoDeserializer())
                .c(Avatar.class, createAvatarDeserializer())
                .c(Connection.class, createAuthorDeserializer());
    }

    public static h_2 createAvatarDeserializer() {
        return new h_2() {
            @Override
            public Avatar b(i_2 jsonElement, Type type, g_2 jsonContext) {
                // Null or non-object input gives no avatar.
                if (jsonElement == null || !jsonElement.o()) {
                    return null;
                }
                l_2 asJsonObject = jsonElement.f();
                if (asJsonObject.x(StringDecoder.decode(-806126155075192L))) {
                    asJsonObject = asJsonObject.v(StringDecoder.decode(-806229234290296L));
                }
                f_2 array = asJsonObject.u(StringDecoder.decode(-806332313505400L));
                f_2 array2 = asJsonObject.u(StringDecoder.decode(-806422507818616L));
                // When both arrays are present the result is always null; the parsed endpoints are
                // not stored.
                if (!(array == null || array2 == null)) {
                    for (int i = 0; i < array.size(); i++) {
                        l_2 asJsonObject2 = array.r(i).f();
                        if (asJsonObject2.x(StringDecoder.decode(-806542766902904L))) {
                            jsonContext.a(asJsonObject2, NavigationEndpoint.class);
                            // Only the first entry with the key is parsed from the first array.
                            break;
                        }
                    }
                    for (int i2 = 0; i2 < array2.size(); i2++) {
                        l_2 asJsonObject3 = array2.r(i2).f();
                        if (asJsonObject3.x(StringDecoder.decode(-806620076314232L))) {
                            l_2 pathOrNull = ElementPaths.getPathOrNull(asJsonObject3, StringDecoder.decode(-806714565594744L), StringDecoder.decode(-806774695136888L));
                            if (pathOrNull != null) {
                                jsonContext.a(pathOrNull, NavigationEndpoint.class);
                            }
                        }
                    }
                    return null;
                }
                return Avatar.builder()
                        .setUrl(ParserUtils.getText(ElementPaths.getPath(asJsonObject, StringDecoder.decode(-806521292066424L))))
                        .setAnimated(false)
                        .build();
            }
        };
    }
}
