/*
 * Thin Gson helpers sharing one static Gson instance; fromJson reads the string through a
 * JsonReader into the given class and toJson serializes any object.
 */
package app.media2;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

public abstract class JsonUtils {

    public static Gson mapper = new Gson();

    public static Object parse(Gson mapper, String json, Class clazz) {
        return mapper.fromJson(new JsonReader(new StringReader(json)), clazz);
    }

    public static Object fromJson(String json, Class clazz) {
        return parse(mapper, json, clazz);
    }

    public static String toJson(Object o) {
        return mapper.toJson(o);
    }
}
