package com.htsd.sdk.utils;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * Builds the class with its no-arg constructor and lets it read the whole body, not the part
     * under its short name. Null when the body is not a JSON object or the class cannot be built.
     */
    public static <T> T parseJSonObjectNotShortName(Class<T> clazz, String json) {
        try {
            T object = clazz.getDeclaredConstructor().newInstance();
            ((JsonParseInterface) object).parseJson(new JSONObject(json));
            return object;
        } catch (Exception e) {
            LogUtils.e("parse " + clazz.getSimpleName() + " failed: " + e.getMessage());
            return null;
        }
    }
}
