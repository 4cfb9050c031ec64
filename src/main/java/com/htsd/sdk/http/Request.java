/*
 * Carries a url and headers for HttpClient, which reads url directly within the package. Adding a
 * header name again replaces its earlier value.
 */
package com.htsd.sdk.http;

import java.util.HashMap;
import java.util.Map;

public class Request {

    final String url;
    public Map<String, String> requestHeader = new HashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public void addRequestHeader(String name, String value) {
        requestHeader.put(name, value);
    }

    public void addRequestHeaders(Map<String, String> headers) {
        requestHeader.putAll(headers);
    }
}
