/*
 * Lets an object write itself to, and fill itself from, a JSONObject.
 */
package com.htsd.sdk.utils;

import org.json.JSONObject;

public interface JsonParseInterface {

    JSONObject buildJson();

    void parseJson(JSONObject json);

    String getShortName();
}
