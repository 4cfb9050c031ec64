package com.dorratia.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.webkit.WebView;
import android.widget.EditText;

import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.utils.AccountHelper;
import com.htsd.sdk.utils.ResourcesUtils;
import com.htsd.sdk.utils.SPHelper;
import com.quarivik.h5.R;
import com.quarivik.core.redpacket.http.Request;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;

import standin.Host;
import standin.StandInServer;

/** Shared steps for tests that start the game and sign in against the stand-in server. */
public final class Harness {
    /** An adult's ID number (born 1990-01-01) for the real-name form. */
    public static final String ADULT_ID = "110101199001011234";

    private Harness() {
    }

    public static StandInServer startServer() throws IOException {
        return startServer(StandInServer.DEFAULT_TOKEN_LIFETIME_MILLIS);
    }

    public static StandInServer startServer(long tokenLifetimeMillis) throws IOException {
        StandInServer server = new StandInServer(0, tokenLifetimeMillis).start();
        UrlConst.url = server.baseUrl();
        Request.INSTANCE.setUrl(server.baseUrl());
        return server;
    }

    /**
     * Launches the app with the privacy terms agreed and READ_PHONE_STATE granted, and waits until
     * LoginActivity shows its first view over MainActivity. Returns MainActivity.
     */
    public static MainActivity startGame(Host host) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // Tests of a class share one process: drop the account list an earlier test cached.
            Field accounts = AccountHelper.class.getDeclaredField("accounts");
            accounts.setAccessible(true);
            accounts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SPHelper.getInstance(app).put(SPField.PRIVACY_IS_AGREE, true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity[] game = new MainActivity[1];
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof MainActivity) game[0] = (MainActivity) a;
            }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        host.launch();
        host.waitFor(() -> game[0] != null && host.top() instanceof LoginActivity
                && ((ViewGroup) host.top().findViewById(android.R.id.content)).getChildCount() > 0);
        return game[0];
    }

    /** The view of the top activity with this resource name. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Host host, String name) {
        return (T) host.top().findViewById(ResourcesUtils.getId(host.top(), name));
    }

    public static void type(Host host, String name, String text) {
        EditText field = view(host, name);
        field.setText(text);
    }

    /** Fills RealNameView with a name and this ID number and submits it. */
    public static void realName(Host host, String idNumber) {
        type(host, "htsd_edt_name", "张三");
        type(host, "htsd_edt_card", idNumber);
        host.tap("提交认证");
    }

    /** Ticks the agreement checkbox of the current login view unless it is ticked. */
    public static void agree(Host host) {
        CheckBox agree = view(host, "regCb");
        if (!agree.isChecked()) agree.performClick();
    }

    /** From LoginActivity's phone view: enters the phone, sends the code, enters it and taps 登录. */
    public static void enterPhoneCode(Host host, StandInServer server, String phone) {
        type(host, "phoneEt", phone);
        agree(host);
        host.tap("获取验证码");
        host.waitFor(() -> view(host, "htsd_et_phone_code_code") != null);
        type(host, "htsd_et_phone_code_code", server.lastSmsCode(phone));
        host.tap("登录");
    }

    /**
     * From LoginActivity's phone view: logs in with the code the stand-in sent; a first login also
     * passes the real-name form as an adult. Returns when MainActivity has loaded the game page.
     */
    public static void loginByPhone(Host host, StandInServer server, String phone) {
        Activity login = host.top();
        enterPhoneCode(host, server, phone);
        host.waitFor(() -> login.isDestroyed() || view(host, "htsd_edt_card") != null);
        if (!login.isDestroyed()) {
            realName(host, ADULT_ID);
            host.waitFor(login::isDestroyed);
        }
        host.waitFor(() -> host.top() instanceof MainActivity && shadowOf(
                (WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl() != null);
    }

    /** Taps the view showing this text and checks that it ends the process with status 0 (System.exit is trapped). */
    @SuppressWarnings("removal")
    public static void tapEndsProcess(Host host, String text) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            host.tap(text);
            fail("the process did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
