package com.easy.app;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.List;

/**
 * What the floating player is asked to play: the video ids and how the player is shown. It travels
 * to PlayerService as an intent extra, written and read by codec.
 */
public final class PlayRequest {
    public static final Codec codec = new Codec();

    public final List items;
    public final PlayerConfig config;

    public PlayRequest(List items, PlayerConfig config) {
        this.items = items;
        this.config = config;
    }

    public List getItems() {
        return items;
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * Writes a request as JSON and reads it back.
     */
    public static final class Codec {
        public final Gson gson = new Gson();

        public String encode(PlayRequest request) {
            return gson.toJson(request);
        }

        public PlayRequest decode(String json) {
            return gson.fromJson(json, PlayRequest.class);
        }

        /**
         * With lenient set the reader also accepts JSON that is not strictly well formed.
         */
        public PlayRequest decodeWithFlag(String json, boolean lenient) {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(lenient);
            return gson.fromJson(reader, PlayRequest.class);
        }
    }
}
