/*
 * Robolectric tests that drive the board list and board detail screens against a FakeServer, which
 * is built with a JSON reply string and exposes the recorded request forms in server.forms. setUp
 * initialises ActivityJumper and logs out, so every test starts anonymous. tearDown closes the
 * server and unregisters this object from the app bus. Each test opens a screen and waits with
 * server.awaitReply. It then checks the forms sent, the views filled from the reply, the intents
 * started (read through Robolectric shadows) and the bus events. login() saves user 7, which turns
 * the login-gated buttons from opening LoginActivity into their real action.
 */
package com.pelmevex.app107059.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.entity.forum.ThemeTypeEntity;
import com.pelmevex.app107059.event.ForumCollectEvent;
import com.pelmevex.app107059.event.forum.PublishButtonEvent;
import com.pelmevex.app107059.event.forum.ThemeTypeSelectEvent;
import com.pelmevex.app107059.event.forum.ThemeTypesEvent;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import testsupport.FakeServer;

/**
 * The board screens: the thread list (ForumListActivity) and the board detail (ForumDetailActivity) it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumBoardScreensTest {
    /**
     * A board with fid 5 named Cats, 3 followers and not yet followed (isfavor 0), one theme type
     * (id 2, "Photos") and one thread.
     */
    private static final String BOARD = "{\"ret\":0,\"data\":{\"forum\":{\"fid\":5,\"name\":\"Cats\",\"logo\":\"\",\"favors\":3,\"isfavor\":0},"
            + "\"types\":{\"types\":[{\"typeid\":2,\"typename\":\"Photos\"}]},"
            + "\"list\":[{\"tid\":9,\"subject\":\"Hello\",\"author\":\"ann\",\"replies\":4}]}}";
    /**
     * The detail reply has one moderator and one active user, which together with the board and
     * the footer make the four rows counted in the detail test.
     */
    private static final String DETAIL = "{\"ret\":0,\"data\":{\"forum\":{\"name\":\"Cats\",\"description\":\"All cats\"},"
            + "\"master\":[{\"username\":\"bob\"}],\"activeuser\":[{\"username\":\"cy\"}]}}";
    private Application app;
    private FakeServer server;
    /**
     * Filled by onEvent, and only while this test object is registered on the app bus.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        // After logout, every login-gated tap starts LoginActivity until login() runs.
        UserManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        // Only the collect test registers, so the other tests skip unregistering.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
    }

    /**
     * Called by the app bus for each ForumCollectEvent once this object is registered.
     */
    public void onEvent(ForumCollectEvent event) {
        events.add(event);
    }

    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
    }

    /**
     * The server is created before the activity is built, so the first page loads reach it. The
     * intent passes fid as the string "5" and the name "Board", which the server's "Cats" later
     * replaces.
     */
    private ForumListActivity openBoard(String reply) throws InterruptedException {
        server = new FakeServer(reply);
        Intent intent = new Intent(app, ForumListActivity.class).putExtra("fid", "5").putExtra("FNAME", "Board");
        ForumListActivity activity = Robolectric.buildActivity(ForumListActivity.class, intent).setup().get();
        server.awaitReply();
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs any work the click posted, such as starting an activity, before
     * the test asserts on it.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void boardOpensWithItsHeadAndThreads() throws Exception {
        ForumListActivity activity = openBoard(BOARD);
        // the pages ask for the board's threads by fid, each in its order
        assertTrue(server.forms.get(0).contains("fid=5"));
        assertTrue(String.join(" ", server.forms).contains("order=lastpost"));
        // the head takes the server's name; the title follows it
        assertEquals("Cats", text(activity, R.id.tv_forum_head_name));
        assertEquals("Cats", text(activity, R.id.tv_forum_name));
        // The follow label puts the reply's favors count, 3, after its prefix.
        assertEquals("关注：3", text(activity, R.id.tv_follow_num));
        // The board's thread pages sit inside the ViewPager, so the first RecyclerView in that
        // tree is the list of the first page.
        RecyclerView list = firstList(activity.findViewById(R.id.viewpager));
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // One row, matching the single thread in BOARD's list.
        assertEquals(1, list.getAdapter().getItemCount());
        // the types arrived: "all" comes first, and the title opens the type list
        assertTrue(activity.findViewById(R.id.tv_forum_name).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_forward).getVisibility());
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null when
     * the tree has none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void boardWithoutFidShowsEmptyAndLinkTakesFidFromUri() throws Exception {
        server = new FakeServer(BOARD);
        // This intent has only FNAME and no fid.
        ForumListActivity empty = Robolectric.buildActivity(ForumListActivity.class,
                new Intent(app, ForumListActivity.class).putExtra("FNAME", "x")).setup().get();
        // Without a fid the screen sends no request and never gives the pager an adapter.
        assertTrue(server.forms.isEmpty());
        assertEquals(null, ((androidx.viewpager.widget.ViewPager) empty.findViewById(R.id.viewpager)).getAdapter());

        // The fid is read from the link's query (fid=8), and setClass sends the view intent
        // straight to ForumListActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app107059://forumlist?fid=8"));
        link.setClass(app, ForumListActivity.class);
        Robolectric.buildActivity(ForumListActivity.class, link).setup();
        server.awaitReply();
        assertTrue(server.forms.get(0).contains("fid=8"));
    }

    @Test
    public void collectNeedsLoginThenTogglesAndTellsOthers() throws Exception {
        ForumListActivity activity = openBoard(BOARD);
        // While logged out, the collect tap opens the login screen instead of sending a request.
        click(activity.findViewById(R.id.imv_collect));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login();
        MyApplication.getBus().register(this);
        // Clearing the forms makes index 0 the collect request, not a page load.
        server.forms.clear();
        click(activity.findViewById(R.id.imv_collect));
        server.awaitReply();
        // BOARD says isfavor 0, so the first tap asks to follow, with is_favor=1.
        assertTrue(server.forms.get(0).contains("is_favor=1"));
        assertEquals(1, events.size());
        // The event carries the new follow state (1) and the board's fid as the number 5.
        assertEquals(1, ((ForumCollectEvent) events.get(0)).getIsFollow());
        assertEquals(5, ((ForumCollectEvent) events.get(0)).getFid());
        // not opened from the all-boards list: no child index
        assertEquals(-1, ((ForumCollectEvent) events.get(0)).getChildPlatIndex());
        // a second tap takes the follow back
        server.forms.clear();
        click(activity.findViewById(R.id.imv_collect));
        server.awaitReply();
        assertTrue(server.forms.get(0).contains("is_favor=0"));
    }

    @Test
    public void publishNeedsLoginAndHeadOpensTheDetail() throws Exception {
        ForumListActivity activity = openBoard(BOARD);
        click(activity.findViewById(R.id.iv_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        login();
        click(activity.findViewById(R.id.iv_publish));
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        // fid is passed as the string "5", and fname takes the server's "Cats" rather than the
        // intent's "Board".
        assertEquals("5", publish.getStringExtra("fid"));
        assertEquals("Cats", publish.getStringExtra("fname"));

        click(activity.findViewById(R.id.ll_head_forum));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Tapping the head opens the detail screen with the same fid and the server's name as its
        // title.
        assertEquals(ForumDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("fid"));
        assertEquals("Cats", detail.getStringExtra("title"));
    }

    @Test
    public void boardEventsRuleTheTitleAndPublishButton() throws Exception {
        ForumListActivity activity = openBoard(BOARD);
        ThemeTypeEntity types = new ThemeTypeEntity();
        types.types = new ArrayList<>();
        // With an empty types list, the title is disabled and its forward arrow is hidden, so
        // there is no type list to open.
        MyApplication.getBus().post(new ThemeTypesEvent(types));
        assertFalse(activity.findViewById(R.id.tv_forum_name).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_forward).getVisibility());

        ThemeTypeEntity.TypesBean photos = new ThemeTypeEntity.TypesBean();
        photos.setTypeid(2);
        photos.setTypename("Photos");
        types.types.add(photos);
        MyApplication.getBus().post(new ThemeTypesEvent(types));
        // The screen inserts "全部" at index 0 of the very list the event carried, so the test reads
        // it through its own reference.
        assertEquals("全部", types.types.get(0).getTypename());
        // Selecting typeid 2 shows that type's name as the title and marks the type selected.
        // typeid 0 (the inserted "all" entry) restores the board name and clears the mark.
        MyApplication.getBus().post(new ThemeTypeSelectEvent(2));
        assertEquals("Photos", text(activity, R.id.tv_forum_name));
        assertTrue(photos.isSelect());
        MyApplication.getBus().post(new ThemeTypeSelectEvent(0));
        assertEquals("Cats", text(activity, R.id.tv_forum_name));
        assertFalse(photos.isSelect());

        View fab = activity.findViewById(R.id.iv_publish);
        MyApplication.getBus().post(new PublishButtonEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        // Only "not visible" is checked, so either GONE or INVISIBLE passes.
        assertTrue(fab.getVisibility() != View.VISIBLE);
        MyApplication.getBus().post(new PublishButtonEvent(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void aNewIntentForAnotherBoardLoadsItsPagesAndTheToolbarDoubleTapRefreshes() throws Exception {
        // The server is set up before the first board opens, and its forms are cleared so that
        // only the requests triggered by the new intent remain.
        server = new FakeServer(BOARD);
        ActivityController<ForumListActivity> controller = Robolectric.buildActivity(ForumListActivity.class,
                new Intent(app, ForumListActivity.class).putExtra("fid", "5").putExtra("FNAME", "Board")).setup();
        server.awaitReply();
        server.forms.clear();
        // Delivering an intent for fid 8 to the running screen makes it load fid 8's pages. The
        // assertion message prints every form if the check fails.
        controller.newIntent(new Intent(app, ForumListActivity.class).putExtra("fid", "8").putExtra("FNAME", "Dogs"));
        server.awaitReply();
        assertTrue(String.join(" ", server.forms), String.join(" ", server.forms).contains("fid=8"));

        server.forms.clear();
        // After the switch, the toolbar refresh asks for fid 8, the board now shown.
        doubleTap(controller.get().findViewById(R.id.rl_toolbar));
        server.awaitReply();
        assertTrue(String.join(" ", server.forms), String.join(" ", server.forms).contains("fid=8"));
    }

    /** Two quick taps on the bar itself (not on a button in it). */
    private static void doubleTap(View view) {
        // The two presses are 100 ms apart, each held 10 ms, at point (1,1) inside the bar. They
        // are fed straight to the bar's onTouchEvent.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        view.onTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.onTouchEvent(MotionEvent.obtain(t + 100, t + 110, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void detailLoadsTheBoardAndClosesWithoutFid() throws Exception {
        ForumDetailActivity closed = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent(app, ForumDetailActivity.class)).setup().get();
        // With no fid, the detail screen finishes during setup and sends no request.
        assertTrue(closed.isFinishing());

        server = new FakeServer(DETAIL);
        ForumDetailActivity activity = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent(app, ForumDetailActivity.class).putExtra("fid", "5").putExtra("title", "Cats")).setup().get();
        server.awaitReply();
        // The detail request's form holds nothing but the fid.
        assertEquals("fid=5", server.forms.get(0));
        assertEquals("Cats", text(activity, R.id.forumdetail_tv_forum_name));
        // board, moderator, active user, footer
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.forumdetail_recyclerView_tiezi)).getAdapter().getItemCount());

        click(activity.findViewById(R.id.forumdetail_imv_publish));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        login();
        // Once logged in, publish from the detail screen opens SelectTypeActivity with fid "5".
        click(activity.findViewById(R.id.forumdetail_imv_publish));
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("5", select.getStringExtra("fid"));
    }

    @Test
    public void detailFailureShowsFailedViewWithRetry() throws Exception {
        // A nonzero ret (3 here) counts as a failed load.
        server = new FakeServer("{\"ret\":3}");
        ForumDetailActivity activity = Robolectric.buildActivity(ForumDetailActivity.class,
                new Intent(app, ForumDetailActivity.class).putExtra("fid", "5")).setup().get();
        server.awaitReply();
        View failed = activity.findViewById(R.id.ll_loading_failed);
        assertEquals(View.VISIBLE, failed.getVisibility());
        server.forms.clear();
        // Tapping the failed view sends exactly one new request.
        failed.performClick();
        server.awaitReply();
        assertEquals(1, server.forms.size());
    }
}
