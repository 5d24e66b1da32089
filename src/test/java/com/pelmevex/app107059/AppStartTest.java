/*
 * Boots the app from its manifest launcher, accepts the first dialog, and opens the screen that
 * follows. It can then log a user in and replay links given as system properties. show idles the
 * main looper and sleeps so replies from other threads land, prints the visible text gathered by
 * collect, and renders the decor view to a PNG numbered by screenCount. Starts are read from the
 * application's shadow, so openLink first drains old ones. A link that throws is counted, not
 * rethrown, and the test fails at the end if any link failed.
 */
package com.pelmevex.app107059;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import api.ThirdLoginRequest;
import appserver.AppServer;
import network.ApiClient;

/**
 * The start: the application from the manifest, its launcher screen, agreeing to the privacy
 * policy in the launcher's dialog, on to the main screen. Each screen that opens is printed with
 * its visible text and saved as target/screens/N-Name.png. Run alone with
 * mvn -B -q test -Dtest=AppStartTest
 * Given -Dlink=app107059://host?... (or several links, space-separated), each is then sent to the
 * app as a VIEW intent, as the phone would, and the screen, dialog or toast it opens is printed.
 * When nothing answers at the host setting (127.0.0.1:8080) the server stand-in (stubs/server) is
 * started first. Given -Dlogin=username:password, the app's login request signs that user in
 * before the links are opened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Per-instance counter, so screenshots are numbered 1-, 2-, and so on, in the order screens
     * are shown.
     */
    private int screenCount;

    @Test
    public void startsFromTheLauncherAndReachesTheMainScreen() throws Exception {
        if (!AppServer.answering()) {
            AppServer.start();
            System.out.println("app server started at " + AppServer.url(""));
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Returns null when the manifest has no launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // assumeTrue skips the test instead of failing it when there is no launcher or its class
        // cannot be loaded.
        assumeTrue("no launcher activity in the manifest", launch != null);
        Class<? extends Activity> launcher = activityClass(launch.getComponent().getClassName());
        assumeTrue("the launcher " + launch.getComponent().getClassName() + " is not in the build yet", launcher != null);

        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        show(start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only an appcompat AlertDialog that is still showing gets its positive button clicked;
        // otherwise the test goes on to wait for the next start anyway.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing()) {
            System.out.println("dialog: " + visibleText(dialog.getWindow().getDecorView()));
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }

        // Allows 20 seconds for the launcher to move on, since its next step may wait on replies
        // from other threads.
        Intent next = waitForNextActivity(app, 20000);
        assertNotNull("the launcher did not go on", next);
        Activity main = Robolectric.buildActivity(activityClass(next.getComponent().getClassName()), next).setup().get();
        show(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getWindow().getDecorView());
        System.out.println("main screen reached: " + main.getClass().getName());

        // Login runs before the links so the linked pages see the signed-in user; a blank or
        // absent property skips that step.
        String login = System.getProperty("login", "").trim();
        if (!login.isEmpty()) {
            logIn(app, login);
        }
        String links = System.getProperty("link", "").trim();
        int failed = 0;
        // Links are split on runs of whitespace, so "a  b" gives two links, and an empty property
        // gives none.
        for (String link : links.isEmpty() ? new String[0] : links.split("\\s+")) {
            try {
                openLink(app, link);
            } catch (RuntimeException | Error e) {
                failed++;
                System.out.println("  failed: " + e);
            }
        }
        assertEquals("links that failed", 0, failed);
    }

    /** Signs username:password in through the app's login request, as its login screen does. */
    private static void logIn(Application app, String login) throws Exception {
        // The limit of 2 keeps any colons after the first inside the password: "amy:a:b" gives
        // "amy" and "a:b". The value must contain a colon.
        String[] account = login.split(":", 2);
        Map<String, Object> form = new HashMap<>();
        form.put("username", account[0]);
        // The password is sent Base64-encoded with flag 0, the default encoding, next to encode=1.
        form.put("password", android.util.Base64.encodeToString(account[1].getBytes(), 0));
        form.put("encode", 1);
        BaseEntity<UserDataEntity> reply = ApiClient.getInstance().create(ThirdLoginRequest.class).postForm(form).execute().body();
        // A null reply and any ret other than 0 both print as refused; a refused login leaves the
        // stored user unchanged.
        if (reply != null && reply.getRet() == 0) {
            UserDataUtil.saveUserData(app, reply.getData(), "password");
            System.out.println("logged in: " + reply.getData().getUsername() + " (uid " + reply.getData().getUser_id() + ")");
        } else {
            System.out.println("login refused: " + (reply == null ? "no reply" : "ret " + reply.getRet() + " " + reply.getText()));
        }
    }

    /** Sends the link as a VIEW intent to the screen that takes it and shows what it opens. */
    private void openLink(Application app, String link) throws Exception {
        // The loop body is empty because getNextStartedActivity removes each start it returns, so
        // the loop only drains earlier starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts are done with
        }
        // setPackage limits resolution to this app's own activities.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("no screen takes " + link, info);
        System.out.println("link: " + link + " -> " + info.activityInfo.name);
        // The latest toast and dialog are recorded first, so afterwards only new ones, compared by
        // identity, are printed.
        Toast toast = ShadowToast.getLatestToast();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The resolving screen is set up with the VIEW intent; whatever it starts is read from the
        // application, not from that screen.
        Robolectric.buildActivity(activityClass(info.activityInfo.name), view).setup();
        // Allows 3 seconds per link; a handler that only toasts or shows a dialog yields null
        // here.
        Intent opened = waitForNextActivity(app, 3000);
        if (opened != null && opened.getComponent() != null) {
            System.out.println("  opens: " + opened.getComponent().getClassName());
            Class<? extends Activity> screen = activityClass(opened.getComponent().getClassName());
            show(Robolectric.buildActivity(screen, opened).setup().get());
        } else if (opened != null) {
            System.out.println("  intent: " + opened);
        }
        if (ShadowToast.getLatestToast() != toast) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != dialog && shown != null && shown.isShowing()) {
            System.out.println("  dialog: " + shown.getClass().getName() + ": " + visibleText(shown.getWindow().getDecorView()));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            // Returns null when the class is not in the build instead of throwing, which the
            // launcher assumption relies on.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Runs the main looper until an activity is started; the network replies on other threads. */
    private static Intent waitForNextActivity(Application app, long timeoutMillis) throws InterruptedException {
        // Polls every 50 ms, returns the first start found (which consumes it), and returns null
        // after the timeout.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        // the server's replies come on other threads: give them a moment to arrive
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of idle plus 50 ms sleep, about 1.5 seconds, pass before the screen is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("  text: " + visibleText(root));
        // The decor view is measured and laid out at a fixed 1080x1920 with EXACTLY specs, so
        // drawing has a known size.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // With the class's native graphics mode, drawing into this ARGB_8888 bitmap produces real
        // pixels for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs is called unconditionally; an existing directory is simply kept.
        File dir = new File("target/screens");
        dir.mkdirs();
        // screenCount is pre-incremented, so the first screen of MainTabActivity would be saved as
        // 1-MainTabActivity.png.
        File file = new File(dir, (++screenCount) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }

    /**
     * Trimming removes the last separator's trailing space, so a single TextView "Hi" gives "Hi
     * |".
     */
    private static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString().trim();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so INVISIBLE and
        // GONE parts add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are left out, so they add no empty separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append(" | ");
        }
        // HTML loaded through loadDataWithBaseURL is reduced to text: script blocks are removed
        // across lines, other tags become spaces, and whitespace runs collapse. For example,
        // "<p>Hi <b>there</b></p>" becomes "Hi there".
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            String page = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data;
            text.append(String.valueOf(page).replaceAll("(?s)<script.*?</script>", " ").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
