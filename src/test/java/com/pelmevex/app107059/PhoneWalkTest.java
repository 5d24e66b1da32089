/*
 * Drives the app's first screens inside Robolectric by sending real touch events, starting from
 * the launcher intent and following each activity it starts. touch() finds a control by its
 * resource entry name or the start of its text, then climbs to the nearest ancestor that has a
 * click listener. It checks every clickable control in the window, sends a down/up pair at the
 * control's centre, and checks the window again. next() polls for the next started intent and
 * builds that activity. at() and hit() work out positions and the topmost touchable view from
 * layout, translation and scroll values, and idle() advances the main looper while also letting
 * real time pass.
 */
package com.pelmevex.app107059;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import account.UserManager;
import appserver.AppServer;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch only: agree to the privacy
 * dialog, a home column's board, a thread, sign in from its reply bar, the branch tab, a member's
 * profile and its info tab. On every screen each control with a click handler must have a size,
 * lie on the screen (or in something that scrolls) and take a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest {
    /**
     * Its shadow records the activities started anywhere in the app, which next() reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyControlOnTheWayInHasASizeIsOnTheScreenAndTakesATouch() throws Exception {
        // start() is called only when answering() is false, so a server that is already answering
        // in this process is reused.
        if (!AppServer.answering()) {
            AppServer.start();
        }
        // The first screen is the one the manifest declares for launch in this package, not a
        // class named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(activityClass(launch.getComponent().getClassName()), launch).setup();
        // The first screen is expected to show a dialog, so the search root is the dialog's window
        // rather than the activity's.
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        Activity main = next();
        touch(decor(main), "本地生活");
        // Matched by resource entry name, because find() compares idName() of each view's id with
        // this string.
        touch(decor(main), idName(R.id.rl_top_forum));
        Activity board = next();
        touch(decor(board), "新开的面馆怎么样");
        Activity thread = next();
        // Touching the reply bar while signed out must start another screen, or next() fails with
        // "nothing was opened".
        touch(decor(thread), idName(R.id.ll_say_post));
        Activity login = next();
        ((EditText) login.findViewById(R.id.username)).setText("alice");
        ((EditText) login.findViewById(R.id.password)).setText("alice123");
        touch(decor(login), idName(R.id.iv_select_privacy_login));
        touch(decor(login), "登录");
        // Polls for at most 100 idle steps, which is 4 s of looper time plus 4 s of real time, for
        // the sign-in to finish.
        for (int i = 0; i < 100 && !UserManager.getInstance().isLogin(); i++) {
            idle(1);
        }
        assertTrue("signing in by touch failed", UserManager.getInstance().isLogin());
        // the main screen loads its tabs for the account it starts with: open it again, signed in
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Gives the rebuilt main screen 25 steps (1 s of looper time) to load its tabs before
        // anything is touched.
        idle(25);
        touch(decor(main), "支部");
        touch(decor(main), "Bob");
        Activity profile = next();
        touch(decor(profile), "资料");
    }

    /**
     * Returns the resource entry name, for example "ll_say_post" for R.id.ll_say_post, which is
     * the form find() compares.
     */
    private static String idName(int id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Builds the screen that was started last, through the link screen for a link; touch() checks it. */
    private Activity next() throws Exception {
        // getNextStartedActivity() removes the intent it returns, so each started screen is taken
        // only once across calls.
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            idle(1);
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("nothing was opened", intent);
        // A link arrives as an implicit intent with no component, so it is resolved against this
        // package alone to get the activity class to build.
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0);
            intent = new Intent(intent).setClassName(app, info.activityInfo.name);
        }
        Activity activity = Robolectric.buildActivity(activityClass(intent.getComponent().getClassName()), intent).setup().get();
        idle(25);
        // A screen that finished during setup or the 25 idle steps is skipped, and the recursion
        // takes whatever it started next; recursion ends only when an activity stays open or the
        // assertion fails.
        if (activity.isFinishing()) {
            return next();
        }
        return activity;
    }

    /** Touches the centre of the control named by its id or by the start of its text, as a finger would. */
    private void touch(View root, String name) throws Exception {
        // Checking before the touch makes a broken layout fail with the control's description
        // rather than as a missed touch.
        checkControls(root);
        View target = find(root, name);
        assertNotNull(name + " is not on the screen", target);
        int[] at = at(target, root);
        // Centre in root coordinates; for example, a control at 20,100 measuring 200x48 gives x
        // 120, y 124.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the root, so ordinary dispatch, including parents that intercept,
        // decides who receives them; UP comes 50 ms after DOWN at the same point.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // drawing frames runs the scrolls a touch starts, as the screen would
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 25 rounds of 40 ms looper time, each followed by a draw.
        for (int i = 0; i < 25; i++) {
            idle(1);
            root.draw(canvas);
        }
        // Checking again covers controls that the touch moved, opened or revealed.
        checkControls(root);
    }

    /**
     * Searches depth-first in child order and returns the first match; a view that is not VISIBLE
     * hides its whole subtree.
     */
    private static View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Ids are matched by name only above 0x7f000000. Text must be laid out (width > 0) and
        // only has to start with the name, so a prefix of a longer title matches.
        boolean named = view.getId() != View.NO_ID && view.getId() > 0x7f000000 && name.equals(idName(view.getId()))
                || view instanceof TextView && view.getWidth() > 0 && ((TextView) view).getText().toString().startsWith(name);
        if (named) {
            View control = view;
            // If no ancestor has a listener, the climb stops at the last ancestor that is a View,
            // and the touch goes to that view's centre.
            while (!control.hasOnClickListeners() && control.getParent() instanceof View) {
                control = (View) control.getParent();
            }
            return control;
        }
        // The loop condition also checks the type, so a view that is not a group runs zero rounds.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Each shown control with a click handler has a size, lies on the screen and is what a touch at its centre reaches. */
    private static void checkControls(View root) {
        checkControls(root, root);
    }

    /**
     * Returning early for a hidden view also skips all of its children.
     */
    private static void checkControls(View root, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only controls that have a listener and are also clickable and enabled are checked, so a
        // disabled button is never asserted on.
        if (view.hasOnClickListeners() && view.isClickable() && view.isEnabled()) {
            int[] at = at(view, root);
            // Used in every failure message: class, entry name, position in the root and size.
            String control = view.getClass().getSimpleName() + (view.getId() > 0x7f000000 ? " " + idName(view.getId()) : "")
                    + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight();
            assertTrue(control + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            // On the screen means lying wholly inside the root's bounds.
            boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
            // lists, pagers and scroll views move their children on and off the screen
            assertTrue(control + " is off the screen", onScreen || inScroller(view));
            // The hit test runs only when the centre lies strictly inside the root, so a control
            // in a scroller whose centre is off the screen is not hit-tested.
            if (x > 0 && y > 0 && x < root.getWidth() && y < root.getHeight()) {
                View hit = hit(root, root, x, y);
                // Climbs from the hit view towards the root and must meet the control; a touchable
                // child inside the control passes, while running out of View parents fails.
                for (View up = hit; up != view; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
                    assertNotNull(control + " is covered by " + (hit == null ? "nothing that takes a touch" : hit), up);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checkControls(root, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** The view a touch at x,y goes to: the topmost shown view there that takes touches. */
    private static View hit(View root, View view, float x, float y) {
        int[] at = at(view, root);
        // Bounds are half-open: a point on the right or bottom edge lies outside.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        // Children are tried from last to first, because later children are drawn on top.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View hit = hit(root, ((ViewGroup) view).getChildAt(i), x, y);
            if (hit != null) {
                return hit;
            }
        }
        // With no touchable child under the point, the view answers only if it takes clicks or
        // long clicks; otherwise null lets the parent be tried.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean inScroller(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            // Beyond the listed types, any ancestor class whose name contains "Scroll" counts, for
            // example HorizontalScrollView, which is not a ScrollView.
            if (parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager
                    || parent instanceof ScrollView || parent.getClass().getName().contains("Scroll")) {
                return true;
            }
        }
        return false;
    }

    /** Where the view lies in the root, from the places and scrolls of the views between. */
    private static int[] at(View view, View root) {
        // Sums as float because translations can be fractional, and truncates only once at the
        // end.
        float x = 0;
        float y = 0;
        // The view must descend from root: the walk casts each parent to View until it reaches
        // root.
        for (View v = view; v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            // A parent's scroll moves its children the other way; for example, a child with left 0
            // in a parent scrolled by 300 lies at -300.
            x += v.getLeft() + v.getTranslationX() - parent.getScrollX();
            y += v.getTop() + v.getTranslationY() - parent.getScrollY();
        }
        return new int[]{(int) x, (int) y};
    }

    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // Each step advances 40 ms of looper time and also sleeps 40 ms, so threads outside
            // the looper, such as network calls, can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(40);
        }
    }

    /**
     * The cast is not checked at run time; the class is only known to be loadable.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }
}
