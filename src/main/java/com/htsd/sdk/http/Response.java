/*
 * Holds a response body as one string, unparsed.
 */
package com.htsd.sdk.http;

public class Response {

    public String responseContent;

    public Response(String responseContent) {
        this.responseContent = responseContent;
    }
}
