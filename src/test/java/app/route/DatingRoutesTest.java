/*
 * Robolectric tests for the dating links meetcharmrank, mymeetgift and meet_visitor, run through
 * the app Router, for the screens they open, for the footprint adapter and for paging of the meet
 * cards. setUp logs out and creates a host activity, so each test starts logged out and calls
 * login() itself when it needs a user. Started intents are read from the application's shadow
 * queue. Screens that try to load data are idled on the main looper until their state text shows,
 * because no server answers them.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.DatingCharmListActivity;
import com.pelmevex.app107059.activity.DatingGiftActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.DatingFootprintActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.entity.MeetRecordListEntity;
import com.pelmevex.app107059.entity.MeetRecordListUserEntity;
import com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app107059.fragment.adapter.DatingFootprintAdapter;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import app.router.Router;

/**
 * The dating list links: meetcharmrank, mymeetgift, meet_visitor, their screens and the footprint list.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingRoutesTest {
    /**
     * Scheme prefix added to every link, for example APP + "meetcharmrank".
     */
    private static final String APP = "app107059://";
    private Application app;
    private Activity host;

    /**
     * Runs before each test, so user data from an earlier test never leaks in and every test gets
     * a new host activity for the Router.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        UserManager.getInstance().logout();
        host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
    }

    /**
     * Saves user id 7; the charm-rank test expects that id back as the uid extra "7".
     */
    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
    }

    /**
     * Gives the intent the Router built, or null when it started a screen itself, as for login and
     * the gift page.
     */
    private Intent route(String url) {
        return Router.INSTANCE.route(host, url, null);
    }

    /**
     * Takes the next intent from the application's started-activity queue, so each call uses up
     * one entry.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Joins the first two page titles with "|", for example "周榜|总榜".
     */
    private static String titles(ViewPager pager) {
        return pager.getAdapter().getPageTitle(0) + "|" + pager.getAdapter().getPageTitle(1);
    }

    /** Runs the main looper until the shown page's state text is up (the server is not here). */
    private static TextView waitForState(Activity page) throws InterruptedException {
        // At most 200 rounds with a 50 ms sleep, about ten seconds, idling the main looper each
        // round so that callbacks posted from network threads can run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView state = page.findViewById(R.id.tv_state);
            // A state view that is present but hidden means the load has not ended yet, so the
            // loop keeps going.
            if (state != null && state.getVisibility() == View.VISIBLE) {
                return state;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no state shown");
    }

    @Test
    public void theDatingLinksSendALoggedOutUserToLogin() {
        // Each link in turn returns no intent and starts LoginActivity; the link is the assertion
        // message, which names the one that failed.
        for (String link : new String[]{"meetcharmrank", "mymeetgift", "meet_visitor?type=1"}) {
            assertNull(route(APP + link));
            assertEquals(link, LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void charmRankOpensBothRankingsForTheUsersOwnUid() throws Exception {
        login();
        Intent started = route(APP + "meetcharmrank");
        assertEquals(DatingCharmListActivity.class.getName(), started.getComponent().getClassName());
        // The uid comes from the logged-in user, 7, as a String extra.
        assertEquals("7", started.getStringExtra("uid"));

        DatingCharmListActivity page = Robolectric.buildActivity(DatingCharmListActivity.class, started).setup().get();
        assertEquals("7", page.getUid());
        assertEquals("周榜|总榜", titles(page.getBinding().viewpager));
        // With no server the first load fails, so the retry text is what shows.
        assertEquals("加载失败，点击重试", waitForState(page).getText().toString());

        // without the extra the ranking is asked for uid "0"
        assertEquals("0", Robolectric.buildActivity(DatingCharmListActivity.class).setup().get().getUid());
    }

    @Test
    public void myGiftStartsTheGiftPageItself() throws Exception {
        login();
        // This route returns null yet starts the page itself, so the intent is taken from the
        // started queue instead.
        assertNull(route(APP + "mymeetgift"));
        Intent started = nextStarted();
        assertEquals(DatingGiftActivity.class.getName(), started.getComponent().getClassName());

        DatingGiftActivity page = Robolectric.buildActivity(DatingGiftActivity.class, started).setup().get();
        assertEquals("我收到的|我送出的", titles(page.getBinding().viewpager));
        waitForState(page);
        // The back button finishes the page.
        page.getBinding().btnBack.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void meetVisitorOpensThePageOfItsType() throws Exception {
        login();
        Intent started = route(APP + "meet_visitor?type=1");
        assertEquals(DatingFootprintActivity.class.getName(), started.getComponent().getClassName());
        // The query value is passed on as a String extra, and it selects pager item 1 ("谁看过我").
        assertEquals("1", started.getStringExtra("type"));
        DatingFootprintActivity page = Robolectric.buildActivity(DatingFootprintActivity.class, started).setup().get();
        assertEquals("我看过的|谁看过我", titles(page.getBinding().viewPager));
        assertEquals(1, page.getBinding().viewPager.getCurrentItem());
        waitForState(page);

        // no type: the extra is absent and the first page shows
        started = route(APP + "meet_visitor");
        // With no query parameter the extra is left out entirely, not set to an empty value.
        assertNull(started.getStringExtra("type"));
        page = Robolectric.buildActivity(DatingFootprintActivity.class, started).setup().get();
        assertEquals(0, page.getBinding().viewPager.getCurrentItem());
    }

    /**
     * Builds a record of user 9, VIP, age 25 with the given visit text, gender and height, last
     * seen "3天前"; set_vip is the Kotlin setter of is_vip.
     */
    private static MeetRecordListEntity record(String times, int gender, String height) {
        DatingHomeHeaderEntity user = new DatingHomeHeaderEntity();
        user.setUser_id("9");
        user.setUsername("Lan");
        user.set_vip(1);
        user.setGender(gender);
        user.setAge("25");
        user.setHeight(height);
        MeetRecordListUserEntity wrapper = new MeetRecordListUserEntity();
        wrapper.setData(user);
        MeetRecordListEntity record = new MeetRecordListEntity();
        record.setUser(wrapper);
        record.setTimes_desc(times);
        record.setLast_access_desc("3天前");
        return record;
    }

    @Test
    public void footprintRowsShowVisitsForType1AndTheFooterAsksForMore() {
        List<Message> sent = new ArrayList<>();
        // The message is copied because the looper recycles the original after dispatch; add
        // returns true, so the callback reports it handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> sent.add(Message.obtain(msg)));
        DatingFootprintAdapter adapter = new DatingFootprintAdapter(host, 1, handler);
        assertEquals(0, adapter.getItemCount());

        List<MeetRecordListEntity> list = new ArrayList<>();
        list.add(record("5次", 1, "170cm"));
        list.add(record("2次", 2, ""));
        adapter.setData(list);
        // Two rows plus a footer: view type 0 for rows and type 1 for the footer at position 2.
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));

        FrameLayout parent = new FrameLayout(host);
        DatingFootprintAdapter.ItemHolder row = (DatingFootprintAdapter.ItemHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getNumText().getVisibility());
        // For type 1 the visit count and last access are joined with " · ", giving "5次 · 3天前".
        assertEquals("5次 · 3天前", row.getNumText().getText().toString());
        assertEquals(View.VISIBLE, row.getVipIcon().getVisibility());
        assertEquals("170cm", row.getHeightText().getText().toString());
        adapter.onBindViewHolder(row, 1);
        // The second record has an empty height, so the height view is hidden.
        assertEquals(View.GONE, row.getHeightText().getVisibility());

        // type 0 hides the visit count
        DatingFootprintAdapter typeZero = new DatingFootprintAdapter(host, 0, handler);
        typeZero.setData(new ArrayList<>(list));
        DatingFootprintAdapter.ItemHolder other = (DatingFootprintAdapter.ItemHolder) typeZero.onCreateViewHolder(parent, 0);
        typeZero.onBindViewHolder(other, 0);
        assertEquals(View.GONE, other.getNumText().getVisibility());

        DatingFootprintAdapter.FooterHolder footer = (DatingFootprintAdapter.FooterHolder) adapter.onCreateViewHolder(parent, 1);
        adapter.bindFooter(footer);
        // Load-more sends 1104; after state 1106 the retry view shows and its click sends 1106;
        // state 1105 then shows the no-more view.
        footer.getLoadMore().performClick();
        adapter.updateFooterState(1106);
        adapter.bindFooter(footer);
        assertEquals(View.VISIBLE, footer.getAgain().getVisibility());
        footer.getAgain().performClick();
        adapter.updateFooterState(1105);
        adapter.bindFooter(footer);
        assertEquals(View.VISIBLE, footer.getNoMore().getVisibility());
        // Messages are delivered only when the looper runs, so the count is checked after idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sent.size());
        assertEquals(1104, sent.get(0).what);
        assertEquals(1106, sent.get(1).what);
        assertNotNull(footer.getFooterLayout());
    }

    @Test
    public void meetCardsAskOnceForAPageThatIsOnItsWayThenForTheNext() throws Exception {
        List<String> pages = java.util.Collections.synchronizedList(new ArrayList<>());
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        // Holds each meet-list request until the latch opens, so later swipes arrive while the
        // first page is still on its way.
        testsupport.FakeServer server = new testsupport.FakeServer(url -> {
            if (url.contains("chat/meet-list")) {
                pages.add(url);
                try {
                    answer.await(5, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // The meet-list request is counted before this reply is built, so the first page's
            // card is user 30 + 1 = 31; other requests get the same body with the current count.
            return "{\"ret\":0,\"data\":{\"meet_allow\":1,\"have_more\":1,\"list\":[{\"user_id\":" + (30 + pages.size()) + "}]}}";
        });
        org.robolectric.android.controller.ActivityController<com.pelmevex.app107059.activity.NewFriendMeetActivity> screen =
                Robolectric.buildActivity(com.pelmevex.app107059.activity.NewFriendMeetActivity.class);
        try {
            com.pelmevex.app107059.activity.NewFriendMeetActivity page = screen.setup().get();
            // two swipes while the first page is still on its way
            page.showEmptyLayout();
            page.showEmptyLayout();
            answer.countDown();
            // After the server has answered two requests in all, only one of them was a meet-list
            // request, so the second swipe did not send its own.
            server.awaitReplies(2);
            assertEquals(1, pages.size());
            // with the page in, the next swipe asks for page 2 after its last card
            page.showEmptyLayout();
            server.awaitReplies(3);
            assertEquals(2, pages.size());
            // The request for page 2 carries the last card of page 1 as last_user_id=31.
            assertTrue(pages.get(1), pages.get(1).contains("page=2") && pages.get(1).contains("last_user_id=31"));
        } finally {
            // off the app's event bus, so later logins elsewhere don't reach this page
            screen.destroy();
            // Closed in finally, so the server is shut down whether or not the asserts pass.
            server.close();
        }
    }
}
