package com.htsd.sdk.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SDKTools {

    /**
     * The manifest meta-data value as text, or null when it is absent.
     */
    public static String getMetaData(Context context, String key) {
        return com.quarivik.base.utils.SDKTools.INSTANCE.getMetaData(context, key);
    }

    /**
     * The entries of a .properties file in assets, or null when it cannot be read.
     */
    public static Map<String, String> getAssetPropConfig(Context context, String assetName) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(assetName)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e("read asset " + assetName + " failed: " + e.getMessage());
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String name : properties.stringPropertyNames()) {
            map.put(name, properties.getProperty(name));
        }
        return map;
    }
}
