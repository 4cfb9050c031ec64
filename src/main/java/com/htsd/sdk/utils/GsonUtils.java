/*
 * Wraps one Gson with default settings, shared across threads because Gson is thread-safe.
 * fromJsonList takes a Type, such as one from a TypeToken, so generic element types survive.
 */
package com.htsd.sdk.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJsonList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
