package app.media2;

import json.JsonMapper;
import jsonstream.JsonReader;

import java.io.StringReader;

/**
 * JSON helpers built on one shared static mapper.
 */
public abstract class JsonUtils {

    public static JsonMapper mapper = new JsonMapper();

    public static Object parse(JsonMapper mapper, String json, Class clazz) {
        return mapper.read(new JsonReader(new StringReader(json)), clazz);
    }

    public static Object fromJson(String json, Class clazz) {
        return parse(mapper, json, clazz);
    }

    public static String toJson(Object o) {
        return mapper.write(o);
    }
}
