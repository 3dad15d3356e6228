/*
 * Registers a Gson deserializer that turns an object with key and value primitives into a Setting
 * holding one typed value.
 */
package com.common.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import app.feed.Setting;

import app.strings.StringDecoder;

public abstract class SettingsDeserializers {

    public static void registerDeserializers(GsonBuilder r) {
        r.registerTypeAdapter(Setting.class, createSettingsDeserializer());
    }

    /** Deserializer for settings holding a boolean, string or number value. */
    public static JsonDeserializer createSettingsDeserializer() {
        // Both members must be JSON primitives, since getAsJsonPrimitive fails on objects or
        // arrays. Types are checked as boolean, then string, then number, and only the matching
        // typed field is set. Numbers go through getAsLong, so a value of 2.5 is stored as 2.
        return (element, type, ctx) -> {
            JsonObject p = element.getAsJsonObject();
            JsonPrimitive keyElement = p.getAsJsonPrimitive(StringDecoder.decode(-824250917064312L));
            JsonPrimitive val = p.getAsJsonPrimitive(StringDecoder.decode(-824272391900792L));
            if (val.isBoolean()) {
                return Setting.builder()
                        .booleanValue(val.getAsBoolean())
                        .key(keyElement.getAsString())
                        .build();
            } else if (val.isString()) {
                return Setting.builder()
                        .stringValue(val.getAsString())
                        .key(keyElement.getAsString())
                        .build();
            } else if (val.isNumber()) {
                return Setting.builder()
                        .numberValue(val.getAsLong())
                        .key(keyElement.getAsString())
                        .build();
            } else {
                throw new JsonParseException(StringDecoder.decode(-824298161704568L) + val.toString());
            }
        };
    }
}
