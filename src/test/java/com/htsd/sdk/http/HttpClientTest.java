/*
 * Tests HttpClient's GET and POST against a JDK HttpServer on a free local port, started and
 * stopped around each test. The handler records each request's method, Content-Type, token header
 * and body in seen, and answers every path with the same JSON, using status 500 only for /broken.
 * Callbacks put their outcome in results, and the tests read both queues.
 */
package com.htsd.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    private HttpServer server;
    private final BlockingQueue<String> seen = new LinkedBlockingQueue<>();
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which request() reads back from the server's
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Missing headers print as null, so a bare GET is recorded as "GET null null " with an
            // empty body.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + exchange.getRequestHeaders().getFirst("token") + " " + body);
            byte[] reply = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"k\":\"v\"}}".getBytes(StandardCharsets.UTF_8);
            // Only /broken gets 500, with the same valid body, so a failure there can come only
            // from the status.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/broken") ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Request request(String path) {
        return new Request("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    /**
     * Stores the raw response text on success or the exception on failure, so one poll shows which
     * path ran.
     */
    private final Callback recorder = new Callback() {
        @Override
        public void onResponse(Response response) {
            results.add(response.responseContent);
        }

        @Override
        public void onFailure(Request request, Exception e) {
            results.add(e);
        }
    };

    @Test
    public void activityGetCallsBackOnUiThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HttpClient.get(activity, request("/sdk/protocol/1"), new ResultCallBack() {
            @Override
            public void onData(JSONObject data) {
                results.add(data.optString("k") + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        Object result = null;
        // The callback must run on the main looper, so the test idles it up to 500 times, 10 ms
        // apart (about 5 seconds), until a result appears.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            result = results.poll();
        }
        assertEquals("v main=true", result);
        assertEquals("GET null null ", seen.poll());
    }

    @Test
    public void postSendsJsonUnlessRequestSetsItsOwnType() throws Exception {
        Request json = request("/sdk/login/account");
        json.addRequestHeader("token", "t1");
        HttpClient.post(json, "{\"a\":1}", recorder);
        assertEquals("{\"code\":1,\"msg\":\"ok\",\"data\":{\"k\":\"v\"}}", results.poll(5, TimeUnit.SECONDS));
        // Without its own Content-Type the POST goes out as UTF-8 JSON, and the token added to the
        // request reaches the server.
        assertEquals("POST application/json; charset=utf-8 t1 {\"a\":1}", seen.poll());

        Request form = request("/form");
        // A Content-Type set on the request replaces the JSON default.
        form.addRequestHeader("Content-Type", "application/x-www-form-urlencoded");
        HttpClient.post(form, "a=1", recorder);
        assertNotNull(results.poll(5, TimeUnit.SECONDS));
        assertTrue(seen.poll().startsWith("POST application/x-www-form-urlencoded"));
    }

    @Test
    public void errorStatusIsAFailure() throws Exception {
        HttpClient.post(request("/broken"), "{}", recorder);
        Object result = results.poll(5, TimeUnit.SECONDS);
        // The 500 reply ends in onFailure with an IOException even though its body is valid JSON.
        assertTrue(String.valueOf(result), result instanceof java.io.IOException);
    }
}
