/*
 * Turns a JSON element into a Notice through a Gson deserializer that registerCaptionDeserializers
 * attaches to a GsonBuilder.
 */
package com.common.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.feed.Notice;
import app.net.Checks;
import app.net.ParserUtils;
import app.strings.StringDecoder;

import java.lang.reflect.Type;

public abstract class CaptionDeserializers {
    public static JsonDeserializer createCaptionDeserializer() {
        return new JsonDeserializer() {
            @Override
            public Notice deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) {
                // Checks.requireResult yields the object the fields are read from. Code, active
                // and text are read directly with getAsString and getAsBoolean, so a missing key
                // there fails with an exception. Detail goes through ParserUtils.getText.
                JsonObject requireResult = Checks.requireResult(jsonElement, StringDecoder.decode(-807152652258936L));
                return Notice.builder()
                        .setCode(requireResult.get(StringDecoder.decode(-807290091212408L)).getAsString())
                        .setActive(requireResult.get(StringDecoder.decode(-807324450950776L)).getAsBoolean())
                        .setText(requireResult.get(StringDecoder.decode(-807388875460216L)).getAsString())
                        .setDetail(ParserUtils.getText(requireResult.get(StringDecoder.decode(-807444710035064L))))
                        .build();
            }
        };
    }

    public static void registerCaptionDeserializers(GsonBuilder jsonRegistry) {
        jsonRegistry.registerTypeAdapter(Notice.class, createCaptionDeserializer());
    }
}
