/*
 * Robolectric tests of the myencounter link and the screen it opens, run against a FakeServer that
 * answers requests with canned JSON. setUp logs in user 7 with empty base settings, and tearDown
 * closes any server and logs out, so each test starts from the same state. The tests cover routing
 * and tab choice, the login redirect for guests, the meet filter switch adding a fourth tab and a
 * filter bar, list rows, deleting a user, and empty, failed and retried pages.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.MyMeetActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.fragment.adapter.MyMeetFragmentAdapter;
import com.pelmevex.app107059.fragment.my.MyMeetFragment;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import account.UserManager;
import app.router.Router;
import config.AppConfig;
import testsupport.FakeServer;

/** The myencounter link and the "my meet" screen: tabs, filter bar and its lists. */
@RunWith(RobolectricTestRunner.class)
public class MyMeetRoutesTest {
    /**
     * One list page in mode 1 holding a single online VIP user with id 5 named Lan. The row tests
     * read these values back.
     */
    private static final String LIST = "{\"ret\":0,\"data\":{\"mode\":1,\"list\":[{\"data\":{\"user_id\":\"5\",\"username\":\"Lan\","
            + "\"gender\":2,\"age\":\"24\",\"height\":\"165cm\",\"is_vip\":1,\"is_online\":1,\"last_login\":\"3分钟前\"}}]}}";
    private Application app;
    /**
     * Set only by tests that need network replies; otherwise null, which tearDown checks before
     * closing.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ActivityJumper gets the application before any screen or route starts another activity.
        ActivityJumper.init(app);
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
        // Empty settings leave the meet filter switch off, which gives three tabs.
        setting("{}");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        UserManager.getInstance().logout();
    }

    /**
     * Replaces the app-wide base settings. Tests call it again mid-test so that screens opened
     * afterwards see the filter switch on.
     */
    private static void setting(String json) {
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject(json, BaseSettingDataEntity.class));
    }

    private Intent route(String url) {
        // Routes from a started host activity. The result is the intent to open, or null when a
        // guest is sent to login instead, as the guest test checks.
        return Router.INSTANCE.route(Robolectric.buildActivity(PlainScreenActivity.class).setup().get(), url, null);
    }

    /**
     * Opens the screen directly with the type extra, which may be null.
     */
    private MyMeetActivity open(String type) {
        Intent intent = new Intent(app, MyMeetActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MyMeetActivity.class, intent).setup().get();
    }

    @Test
    public void theLinkOpensMyMeetOnTheTabOfItsType() {
        Intent intent = route("app107059://myencounter?type=0");
        assertEquals(MyMeetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("type"));

        // Type 0 selects the third tab, titled 喜欢我的, at index 2 of the three tabs.
        MyMeetActivity page = Robolectric.buildActivity(MyMeetActivity.class, intent).setup().get();
        assertEquals("我的邂逅", page.titleText.getText().toString());
        assertEquals(3, page.pagerAdapter.getCount());
        assertEquals("喜欢我的", page.pagerAdapter.getPageTitle(2));
        assertEquals(2, page.viewPager.getCurrentItem());
    }

    @Test
    public void withoutLoginTheLinkAndTheScreenGoToLogin() {
        UserManager.getInstance().logout();
        // A guest's route returns null and starts the login screen instead.
        assertNull(route("app107059://myencounter"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Opening the screen directly as a guest is checked after create only: it starts login,
        // finishes, and never builds its pager.
        ActivityController<MyMeetActivity> screen = Robolectric.buildActivity(MyMeetActivity.class).create();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
        assertNull(screen.get().viewPager);
    }

    @Test
    public void theTypeExtraPicksTheTab() {
        // Tab index by type: null gives 0, "1" gives 0, and "3" gives 2 while only three tabs
        // exist.
        assertEquals(0, open(null).viewPager.getCurrentItem());
        assertEquals(0, open("1").viewPager.getCurrentItem());
        // the fourth tab, special reminders, exists only with the meet filter switch on
        assertEquals(2, open("3").viewPager.getCurrentItem());
        // With the switch on there are four tabs, and type 3 reaches index 3.
        setting("{\"meet_filter_switch\":1}");
        MyMeetActivity page = open("3");
        assertEquals(4, page.pagerAdapter.getCount());
        assertEquals(3, page.viewPager.getCurrentItem());
    }

    @Test
    public void aListShowsItsUsersAndTheFilterBarFollowsTheSwitch() throws Exception {
        // Every request gets the one-user LIST reply.
        server = new FakeServer(LIST);
        MyMeetActivity page = open("2");
        // Waits for the first request to be answered before looking at the list.
        server.awaitReply();
        RecyclerView list = page.pagerAdapter.fragments.get(0).getView().findViewById(R.id.recyclerView);
        // The list is measured and laid out at 480x800 by hand so that the first row's view
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("Lan", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("发消息", ((TextView) row.findViewById(R.id.tv_option_item_meet)).getText().toString());
        // mode 1 shows when the user was last online
        assertEquals("3分钟前在线", ((TextView) row.findViewById(R.id.tv_des_my_meet)).getText().toString());
        // With the filter switch off, the filter bar stays hidden.
        assertEquals(View.GONE, page.statusLayout.getVisibility());

        setting("{\"meet_filter_switch\":1}");
        page = open("2");
        server.awaitReply();
        // Idling the main looper runs the posted work that shows the filter bar after the reply.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.statusLayout.getVisibility());
        assertEquals("喜欢时间", page.statusText.getText().toString());
        // toggleFilterPopup shows the popup, then hides the same popup.
        page.toggleFilterPopup();
        assertTrue(page.filterPopup.isShowing());
        page.toggleFilterPopup();
        assertTrue(!page.filterPopup.isShowing());
    }

    @Test
    public void aGuestsTapGoesToLoginAndADeleteRemovesTheRow() throws Exception {
        server = new FakeServer(LIST);
        MyMeetActivity page = open("2");
        server.awaitReply();
        RecyclerView list = page.pagerAdapter.fragments.get(0).getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Logging out after the rows are built makes the row's button act for a guest.
        UserManager.getInstance().logout();
        list.getChildAt(0).findViewById(R.id.tv_option_item_meet).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        server.close();
        // The delete below asks to remove user 5 at position 0. The new server answers with plain
        // success and records the form body, uid=5.
        server = new FakeServer("{\"ret\":0}");
        ((MyMeetFragmentAdapter) list.getAdapter()).deleteUser(5, 0);
        server.awaitReply();
        assertEquals("uid=5", server.forms.get(0));
        // One item remains, the footer row, so the only user row is gone.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyOrFailedFirstPageFillsTheTab() throws Exception {
        // Mode 0 with an empty list: the first page has no users, which shows the tab's empty
        // state.
        server = new FakeServer("{\"ret\":0,\"data\":{\"mode\":0,\"list\":[]}}");
        MyMeetFragment first = (MyMeetFragment) open("2").pagerAdapter.fragments.get(0);
        server.awaitReply();
        assertTrue(first.mLoadingView.isEmptyShowing());
        server.close();

        // A reply with ret 1 is treated as a failure, which shows the tab's error state.
        server = new FakeServer("{\"ret\":1,\"text\":\"no\"}");
        first = (MyMeetFragment) open("2").pagerAdapter.fragments.get(0);
        server.awaitReply();
        assertTrue(first.mLoadingView.isShowingError());
        // only the footer row is left
        assertEquals(1, ((RecyclerView) first.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedLaterPageIsAskedForAgainAndMayComeBackWithoutData() throws Exception {
        // Collects the page number of every type 2 request, in order.
        List<String> pages = new ArrayList<>();
        // A one-element array, so the lambda can read a reply that the test swaps between steps.
        String[] reply = {LIST};
        server = new FakeServer(url -> {
            // The type=2& match separates this tab's requests from those of the neighbouring tab.
            if (url.contains("type=2&")) {
                // Keeps only the digits after page=, so a url containing page=2& yields 2.
                pages.add(url.replaceAll(".*page=(\\d+).*", "$1"));
            }
            return reply[0];
        });
        MyMeetActivity page = open("2");
        server.awaitReplies(2); // this tab and the one beside it
        RecyclerView list = page.pagerAdapter.fragments.get(0).getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // scrolling to the footer asks for page 2, which fails; its retry asks for page 2 again
        reply[0] = "{\"ret\":1,\"text\":\"busy\"}";
        list.smoothScrollBy(0, 100);
        // Three replies in total: the two first pages and the failed page 2.
        server.awaitReplies(3);
        // Laying out again lets the list show the footer in its error state with the retry button.
        list.layout(0, 0, 480, 800);
        // The retry is answered with ret 0 and no data.
        reply[0] = "{\"ret\":0}";
        // Child 1 is the footer below the single user row.
        list.getChildAt(1).findViewById(R.id.tv_footer_again).performClick();
        server.awaitReplies(4);
        // Page 1 once, then page 2 twice: the failed page is asked for again rather than skipping
        // to page 3.
        assertEquals(Arrays.asList("1", "2", "2"), pages);
        // answered without data, it ends the list
        list.layout(0, 0, 480, 800);
        // Two items remain: the user row and the footer, which now shows that there is no more.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_footer_nomore).getVisibility());
    }
}
