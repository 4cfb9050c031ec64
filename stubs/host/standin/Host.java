// Stand-in for the phone's launcher and activity manager, on Robolectric (the host): it starts the
// launcher activity as a launcher does, starts each activity the app asks for (stopping the one
// below unless the new one is translucent), resumes the one below when the top one finishes,
// answers permission prompts, and reads what is on the screen (windows, dialogs, texts).
package standin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (a pay app, a browser), which this phone does not have. */
    public final List<Intent> external = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private ShadowActivity.PermissionsRequest answered;

    /** Starts the app from its launcher intent. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent);
        settle();
        return top();
    }

    /** Starts the activity this intent resolves to in the app; an intent for another app is kept in external. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            external.add(intent);
            return null;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() || top().isFinishing() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            controller.setup();
            if (!seeThrough(controller.get())) {
                for (ActivityController<? extends Activity> hidden : stack) {
                    if (hidden != controller && !hidden.get().isFinishing() && stopped.add(hidden)) {
                        hidden.stop();
                    }
                }
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A translucent or floating activity leaves the one below it visible: paused, not stopped. */
    private static boolean seeThrough(Activity activity) {
        TypedArray style = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        boolean seeThrough = style.getBoolean(0, false) || style.getBoolean(1, false);
        style.recycle();
        return seeThrough;
    }

    /** The activity on top, or null. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main thread, starts the activities asked for and removes the finished ones, until nothing changes. */
    public void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    controller.pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) {
                        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                        if (stopped.remove(below)) {
                            below.start();
                        }
                        below.resume();
                    }
                    changed = true;
                }
            }
        }
    }

    /** Settles and waits, for answers from the network too, until the condition holds (10 s at most). */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out on screen:\n" + describe());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Settles for this long (real time), for work that may or may not come. */
    public void settleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        settle();
    }

    /** Waits for the top activity's permission prompt and answers it as the user does: grants or denies all it asks. */
    public void answerPermissions(boolean grant) {
        waitFor(() -> top() != null && shadowOf(top()).getLastRequestedPermission() != answered
                && shadowOf(top()).getLastRequestedPermission() != null);
        Activity activity = top();
        answered = shadowOf(activity).getLastRequestedPermission();
        String[] asked = answered.requestedPermissions;
        if (grant) {
            shadowOf(app).grantPermissions(asked);
        } else {
            shadowOf(app).denyPermissions(asked);
        }
        int[] results = new int[asked.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(answered.requestCode, asked, results);
        settle();
    }

    /**
     * Every window on the screen, bottom first, stacked as the window manager does: each activity in
     * stack order with its dialogs and popups over it, then windows of no activity (floating views).
     */
    public List<View> windows() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) {
                views.add(root);
            }
        }
        views.sort(Comparator.comparingLong(window -> layer(window, views)));
        return views;
    }

    private long layer(View window, List<View> windows) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        IBinder token = params.token;
        for (View parent : windows) {
            if (parent != window && token != null && token == parent.getWindowToken()) {
                token = ((WindowManager.LayoutParams) parent.getLayoutParams()).token;
            }
        }
        int owner = stack.size();
        for (int i = 0; i < stack.size(); i++) {
            if (token != null && token == stack.get(i).get().getWindow().getAttributes().token) {
                owner = i;
            }
        }
        return (long) owner << 32 | params.type;
    }

    /** The visible texts of every window, in screen order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The visible view showing exactly this text, in the topmost window that has one, or null. */
    public View find(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text, then settles. */
    public void tap(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + describe());
        }
        // A touch on a text that takes no clicks lands on the nearest clickable view around it.
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        settle();
    }

    /** The top activity, the windows over it and the visible texts. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("activity: ").append(top == null ? "none" : top.getClass().getName()).append('\n');
        for (View window : windows()) {
            out.append("window: ").append(window.getClass().getSimpleName());
            List<String> texts = new ArrayList<>();
            collect(window, texts);
            out.append(' ').append(texts).append('\n');
        }
        return out.toString();
    }

    /** Draws every window, bottom first, into a PNG of the top activity's size. */
    public void screenshot(File png) throws IOException {
        View base = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
