/*
 * Drives a ResultCallBack with raw response bodies and records, in call order, which of its hooks
 * fire and with what arguments. Each hook appends one tagged string to a shared list. feed wraps a
 * body in a Response, passes it to onResponse and returns that same list, so a test that feeds
 * twice sees both outcomes in sequence. JUnit builds a new test instance per test, so the list
 * starts empty each time.
 */
package com.htsd.sdk.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultCallBackTest {

    private final List<String> calls = new ArrayList<>();
    private final ResultCallBack callBack = new ResultCallBack() {
        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onData(String data) {
            calls.add("text " + data);
        }

        @Override
        public void onData(JSONObject data) {
            // optString is read so the assertion shows the data was parsed into an object, not
            // just passed on as text.
            calls.add("object " + data.optString("k"));
        }

        @Override
        public void onError(String msg, int code, int type) {
            calls.add("error " + msg + " " + code);
        }
    };

    private List<String> feed(String body) {
        callBack.onResponse(new Response(body));
        return calls;
    }

    @Test
    public void successGivesDataAsTextAndAsObject() {
        assertEquals(Arrays.asList("success", "text {\"k\":\"v\"}", "object v"),
                feed("{\"code\":1,\"msg\":\"ok\",\"data\":{\"k\":\"v\"}}"));
    }

    @Test
    public void arrayAndNullDataComeOnlyAsText() {
        // Neither an array nor null data reaches the JSONObject overload, but the raw text still
        // does, including the word null.
        feed("{\"code\":1,\"data\":[\"wxPay\"]}");
        feed("{\"code\":1,\"data\":null}");
        assertEquals(Arrays.asList("success", "text [\"wxPay\"]", "success", "text null"), calls);
    }

    @Test
    public void refusalGivesServerMessage() {
        assertEquals(Arrays.asList("error 手机号错误 " + ResultCallBack.REASON_RESPONSE_FALSE),
                feed("{\"code\":0,\"msg\":\"手机号错误\",\"data\":{\"k\":\"v\"}}"));
    }

    @Test
    public void bodyThatIsNotJsonAndTransportFailureAreErrors() {
        feed("<html>502</html>");
        // A failure with no body goes through onFailure and is reported with its own reason code.
        callBack.onFailure(new Request("http://127.0.0.1/"), new IOException("refused"));
        assertEquals(Arrays.asList("error 解析服务器响应结果出错 " + ResultCallBack.REASON_JSON_EXCEPTION,
                "error 请求服务器失败，请检查网络连接 " + ResultCallBack.REASON_FAILURE), calls);
    }
}
