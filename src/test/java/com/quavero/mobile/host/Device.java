/*
 * Plays the Android system for tests: it keeps a stack of Robolectric activity controllers and
 * drives their lifecycle. Each step advances the paused main looper, then takes every activity
 * start the application recorded. A start either builds and resumes a new activity, reuses one for
 * CLEAR_TOP, clears the stack for CLEAR_TASK, or goes to browse. browse fetches pages over HTTP
 * and posts a sign-in form with the user name. It hands a redirect with a non-http scheme back to
 * start, so the app receives it as a view intent. Activities that call finish are destroyed on the
 * next step and return their result to the caller that started them.
 */
package com.quavero.mobile.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quavero.mobile.R;
import com.quavero.mobile.ui.main.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a device under Robolectric: starts the activities the app asks for, keeps
 * their stack and lifecycle, hands results back, lets time pass, and plays the browser, which
 * follows a URL and, on the identity server's sign-in page, signs in as {@link #user}.
 */
public class Device {

    /**
     * The installed browser's package name; start also compares against it to route an intent to
     * browse instead of building an activity.
     */
    static final String BROWSER = "host.browser";

    /** Who the browser signs in as. */
    public String user = "admin";

    /**
     * Last entry is the top activity; entries are in start order.
     */
    private final List<Entry> stack = new ArrayList<>();
    /**
     * Redirects are not followed automatically, so browse sees each Location and can catch a
     * redirect into the app.
     */
    private final OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();

    /**
     * One started activity: the intent it began with, the entry on top when it was started, and
     * the request code, -1 when no result is wanted.
     */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Entry caller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Entry caller, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    /**
     * A browser package the app's OpenID library can pick: signed, viewing http and https links.
     */
    public static void installBrowser(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = BROWSER;
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName browser = new ComponentName(BROWSER, BROWSER + ".Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        // The activity must be registered before an intent filter can be attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /** Taps the launcher icon. */
    public Activity launch() {
        // No caller and request code -1, so nothing receives a result when the launched screen
        // finishes.
        start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()), null, -1);
        return top();
    }

    /** Answers the permission prompt of the screen on top. */
    public void answerPermission(boolean grant) {
        // The last requestPermissions call of the top activity; start skipped the permission
        // intent, so the prompt is still open here.
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        if (grant) {
            // Granted on the application before the callback, so a permission check made inside
            // the callback already sees the grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // One result per requested permission, all granted or all denied.
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        step();
    }

    /** The dialog on top, if one shows. */
    public static Dialog dialog() {
        // The latest dialog may already be dismissed, hence the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Signs in from the launcher as the user (one site), declines the PIN offer, and waits until
     * the main screen has synced.
     */
    public MainActivity signIn(String user) {
        this.user = user;
        launch();
        answerPermission(true);
        runUntil("the PIN offer", () -> dialog() instanceof AlertDialog);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        MainActivity main = runUntilOn(MainActivity.class);
        // The sync counts as done once the progress bar is GONE or INVISIBLE.
        runUntil("the sync", () -> main.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
        return main;
    }

    public Activity top() {
        // Null when the stack is empty.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Lets the device run until the condition holds; fails after 20 seconds. */
    public void runUntil(String what, BooleanSupplier condition) {
        // Wall-clock time, not the looper's clock; each step advances both by about 10 ms, so
        // background threads get real time to answer.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is tested after each step, so at least one step always runs. The
            // failure names the top activity and the texts on screen.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; on " + top()
                        + " showing " + texts());
            }
        }
    }

    /** Lets the device run for a while. */
    public void run(long millis) {
        // Steps until the wall clock passes the end; the last step may run a little beyond it.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    public <T extends Activity> T runUntilOn(Class<T> screen) {
        return runUntilOn(screen, null);
    }

    /** Waits for a screen of the class on top other than the given one, as a new start opens. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T runUntilOn(Class<T> screen, Activity old) {
        // old is compared by identity; with null, any instance of the class on top satisfies the
        // wait.
        runUntil(screen.getSimpleName(), () -> screen.isInstance(top()) && top() != old);
        return (T) top();
    }

    /** The back key. */
    public void back() {
        // The resulting finish, if any, is handled by step's finishing pass.
        top().onBackPressed();
        step();
    }

    /** One turn: the main thread's due work, then started and finished activities. */
    private void step() {
        try {
            // Gives threads outside the looper, such as network calls, time to progress.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Advances the paused main looper's clock by 10 ms and runs what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        while (true) {
            // Taken again on each pass, so a start made by a newly created activity stacks on that
            // activity.
            Entry caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // Every start, from an activity or not, is listed here once.
            ShadowActivity.IntentForResult started =
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
            Intent intent = started == null ? null : started.intent;
            int requestCode = started == null ? -1 : started.requestCode;
            if (intent == null) {
                break;
            }
            start(intent, caller, requestCode);
            // Runs work posted while the new activity was created; any start it makes is picked up
            // on the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A copy is iterated because finish removes entries from the stack.
        for (Entry entry : new ArrayList<>(stack)) {
            if (stack.contains(entry) && entry.controller.get().isFinishing()) {
                finish(entry, true);
            }
        }
    }

    private void start(Intent intent, Entry caller, int requestCode) {
        // Robolectric records permission requests as activity starts too.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the prompt waits for answerPermission
        }
        ComponentName component = intent.getComponent();
        // An implicit intent is resolved through the package manager, matching only
        // default-category activities.
        if (component == null) {
            ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            ActivityInfo info = resolved == null ? null : resolved.activityInfo;
            // Goes to the browser when nothing resolves, when the browser resolves, or when the
            // intent names the browser package.
            if (info == null || BROWSER.equals(info.packageName) || BROWSER.equals(intent.getPackage())) {
                browse(intent.getData());
                return;
            }
            component = new ComponentName(info.packageName, info.name);
            // A copy with the resolved component, so the class to build is known below.
            intent = new Intent(intent).setComponent(component);
        } else if (BROWSER.equals(component.getPackageName())) {
            browse(intent.getData());
            return;
        }
        // Every activity is destroyed without resuming the next, and the new one gets no caller,
        // so no result flows back.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                finish(stack.get(stack.size() - 1), false);
            }
            caller = null;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Searches from the top for the same component. If found, everything above it is
            // finished, and it gets the new intent and resumes instead of a new entry being made.
            // If none is found, a normal start follows.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (entry.controller.get().getComponentName().equals(component)) {
                    while (stack.get(stack.size() - 1) != entry) {
                        finish(stack.get(stack.size() - 1), false);
                    }
                    entry.controller.newIntent(intent).resume();
                    return;
                }
            }
        }
        if (caller != null) {
            // The caller pauses before the new activity is created, as on a device.
            caller.controller.pause();
        }
        try {
            // The component's class must be an Activity on the test classpath.
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            // As on a device, an activity that finishes in onCreate is not started or resumed.
            if (!controller.get().isFinishing()) {
                controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            }
            // Added even when finishing in onCreate, so the next step's finishing pass destroys it
            // and returns its result.
            stack.add(new Entry(controller, intent, caller, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + component, e);
        }
    }

    private void finish(Entry entry, boolean resumeNext) {
        // Read before removal; only the top entry was resumed, so only it needs pausing.
        boolean wasTop = entry == stack.get(stack.size() - 1);
        stack.remove(entry);
        Activity activity = entry.controller.get();
        if (wasTop) {
            entry.controller.pause();
        }
        entry.controller.stop().destroy();
        // A result goes back only when a request code was given and the caller is still on the
        // stack; the code and data are read from the finished activity.
        if (entry.requestCode >= 0 && entry.caller != null && stack.contains(entry.caller)) {
            shadowOf(entry.caller.controller.get()).receiveResult(entry.intent,
                    shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        // Clearing loops pass resumeNext false, so activities about to be finished too are never
        // resumed on the way.
        if (wasTop && resumeNext && !stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.resume();
        }
    }

    /**
     * The browser: follows redirects; a page with the sign-in form is filled with the user name
     * and sent; a link into an app is handed to the app that views it.
     */
    private void browse(Uri uri) {
        try {
            Request request = new Request.Builder().url(uri.toString()).build();
            // At most 10 requests; if they run out, browsing just ends.
            for (int hops = 0; hops < 10; hops++) {
                try (Response response = http.newCall(request).execute()) {
                    if (response.isRedirect()) {
                        String location = response.header("Location");
                        Uri next = Uri.parse(location);
                        // A redirect to another scheme leaves the browser as a browsable view
                        // intent, which start resolves to the app's activity.
                        if (!"https".equals(next.getScheme()) && !"http".equals(next.getScheme())) {
                            start(new Intent(Intent.ACTION_VIEW, next).addCategory(Intent.CATEGORY_BROWSABLE),
                                    null, -1);
                            return;
                        }
                        // Relative Locations are resolved against the URL just loaded.
                        request = new Request.Builder().url(response.request().url().resolve(location)).build();
                        continue;
                    }
                    String page = response.body().string();
                    // Only a form whose opening tag has exactly this attribute order and quoting
                    // is found; a page without one ends browsing.
                    Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"").matcher(page);
                    if (!form.find()) {
                        return;
                    }
                    // Only &amp; is unescaped in the action.
                    String action = form.group(1).replace("&amp;", "&");
                    // The POST carries just the username field; its response is handled on the
                    // next pass.
                    request = new Request.Builder().url(response.request().url().resolve(action))
                            .post(new FormBody.Builder().add("username", user).build()).build();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("the browser could not load " + uri, e);
        }
    }

    /** The texts the user sees: the top screen's, then a dialog's on top of it. */
    public List<String> texts() {
        // Shows what is on screen, unlike texts(View), through collect's visibility checks.
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), texts);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts under a view, its own and its visible children's. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE drops its whole subtree, but its ancestors and its place on
        // screen are not checked.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    public static String toast() {
        // The text of the latest toast shown, even if an earlier step showed it.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View view, List<String> texts) {
        // isShown requires every ancestor to be visible; getGlobalVisibleRect is false for a view
        // with no area on screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
