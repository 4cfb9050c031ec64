// One request to the stand-in backends (see StandInServer): method, path, query, JSON body and
// the token header, with lenient readers for the fields the clients send.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Call {
    final String method;
    final String path;
    final Map<String, String> query;
    final JsonObject body;
    final String token;

    Call(String method, String path, Map<String, String> query, JsonObject body, String token) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.token = token == null ? "" : token;
    }

    /** A body field, else a query field, as text; "" when absent. */
    String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return query.getOrDefault(key, "");
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    int num(String key, int fallback) {
        try {
            return (int) Double.parseDouble(str(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The last path segment, e.g. the {id} of /sdk/customer/{id}. */
    String last() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
