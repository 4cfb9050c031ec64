/*
 * Sends requests through one shared OkHttpClient and returns the body text, either blocking from
 * get(Request) or through a Callback. Each request path runs build, which turns a Request into an
 * OkHttp request, then read, which accepts only a 2xx status. enqueue passes every outcome,
 * including a bad url from build, through deliver. loadImage takes its own path, decoding the body
 * into a Bitmap and reporting errors as text on OkHttp's thread.
 */
package com.htsd.sdk.http;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * HTTP on OkHttp. Bodies go out as JSON text unless the request carries its own Content-Type. The
 * overloads taking an Activity call back on its UI thread, the others on OkHttp's worker thread.
 * Transport errors and non-2xx statuses reach onFailure.
 */
public class HttpClient {

    private static final String JSON = "application/json; charset=utf-8";
    /**
     * One client for every call, so all calls share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void get(Activity activity, Request request, Callback callback) {
        enqueue(activity, request, "GET", null, callback);
    }

    /**
     * A malformed url throws IllegalArgumentException to the caller, and a non-2xx status throws
     * an IOException from read.
     */
    public static Response get(Request request) throws IOException {
        try (okhttp3.Response response = CLIENT.newCall(build(request, "GET", null)).execute()) {
            return read(response);
        }
    }

    public static void head(Request request, Callback callback) {
        enqueue(null, request, "HEAD", null, callback);
    }

    public static void post(Request request, String content, Callback callback) {
        enqueue(null, request, "POST", content, callback);
    }

    public static void post(Activity activity, Request request, String content, Callback callback) {
        enqueue(activity, request, "POST", content, callback);
    }

    public static void loadImage(String url, final ImageCallback callback) {
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Bitmap bitmap = null;
                // Closes the response on every path; decodeStream returns null for bytes that are
                // not an image, and a non-2xx status leaves bitmap null too, so both end in
                // onFailure.
                try (response) {
                    if (response.isSuccessful()) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                }
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFailure("HTTP " + response.code() + ", no image");
                }
            }
        });
    }

    private static okhttp3.Request build(Request request, String method, String content) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url);
        Map<String, String> headers = request.requestHeader;
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        RequestBody body = null;
        if (content != null) {
            // HashMap.get is case-sensitive, so only a key spelled exactly Content-Type chooses
            // the body's media type.
            String type = headers == null ? null : headers.get("Content-Type");
            body = RequestBody.create(content, MediaType.parse(type != null ? type : JSON));
        }
        // OkHttp throws IllegalArgumentException for a body on GET or HEAD and for a missing body
        // on POST, so a post with null content reaches onFailure through enqueue's catch.
        return builder.method(method, body).build();
    }

    private static Response read(okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // string reads the whole body into memory and decodes it with the charset from
        // Content-Type, or UTF-8 when none is given.
        return new Response(response.body().string());
    }

    private static void enqueue(final Activity activity, final Request request, String method, String content,
                                final Callback callback) {
        okhttp3.Request okRequest;
        try {
            // A malformed url makes build throw before any call exists; it is then reported under
            // the same thread rule as a network failure.
            okRequest = build(request, method, content);
        } catch (IllegalArgumentException e) {
            deliver(activity, () -> callback.onFailure(request, e));
            return;
        }
        CLIENT.newCall(okRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(activity, () -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response okResponse) {
                try (okResponse) {
                    Response response = read(okResponse);
                    deliver(activity, () -> callback.onResponse(response));
                } catch (IOException e) {
                    deliver(activity, () -> callback.onFailure(request, e));
                }
            }
        });
    }

    /**
     * Without an activity the runnable runs on the current thread: the caller's for a malformed
     * url, or OkHttp's once a call finishes.
     */
    private static void deliver(Activity activity, Runnable runnable) {
        if (activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            runnable.run();
        }
    }
}
