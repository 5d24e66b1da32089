/*
 * Checks two hot-list screens: the week or month list, chosen by an int extra, and the hot list
 * whose today, week or month period comes from a link or an extra and can be changed from the
 * title. setUp installs a client that records each request as its encoded path, a space and its
 * form body, and answers from a FIFO queue, or with HTTP 500 once the queue is empty. open()
 * builds a screen and waits until the total number of recorded requests reaches a given count. The
 * tests then read the titles, the recorded requests, the item counts and rows, and the LoadingView
 * state. tearDown restores the client and logs out.
 */
package com.pelmevex.app107059.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import account.UserManager;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The week/month hot pai list and the hot list with its today/week/month chooser. */
@RunWith(RobolectricTestRunner.class)
public class PaiHotListsTest {
    /**
     * Two posts; the screens are expected to show one adapter item beyond them, so PAGE gives 3.
     */
    private static final String PAGE = "{\"ret\":0,\"data\":[{\"id\":11,\"content\":\"Sunset\",\"nickname\":\"Lan\",\"like_num\":3},"
            + "{\"id\":12,\"content\":\"Lake\",\"nickname\":\"Mo\",\"like_num\":0}]}";
    private static final String EMPTY = "{\"ret\":0,\"data\":[]}";
    private Application app;
    private OkHttpClient original;
    /**
     * Each entry is "path form", such as "/v5_0/side/pai-hot page=1&type=0", so one string checks
     * both the endpoint and the parameters.
     */
    private final List<String> requests = new ArrayList<>();
    private final LinkedList<String> replies = new LinkedList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        original = ApiClient.getInstance().getClient();
        // answers each request with the next reply (HTTP 500 when none is left), keeping "path form"
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // The body is copied into a buffer to read the form; a request without a body leaves
            // it empty, so the entry ends in a space.
            Buffer form = new Buffer();
            if (chain.request().body() != null) {
                chain.request().body().writeTo(form);
            }
            requests.add(chain.request().url().encodedPath() + " " + form.readUtf8());
            String reply = replies.poll();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(reply == null ? 500 : 200).message("-")
                    .body(ResponseBody.create(MediaType.get("application/json"), reply == null ? "" : reply)).build();
        }).build());
    }

    @After
    public void tearDown() {
        ApiClient.getInstance().setClient(original);
        // Some tests log in, so logging out here keeps the guest state for the next test.
        UserManager.getInstance().logout();
    }

    /**
     * Unlike the other test files, the main looper is idled only after the wait, once the count is
     * reached or after 100 tries of 20 ms.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 100 && requests.size() < count; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * count is the running total of requests, not the requests for this screen alone.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent, int count) throws InterruptedException {
        T page = Robolectric.buildActivity(type, intent).setup().get();
        await(count);
        return page;
    }

    /**
     * A null type leaves the extra out so the screen's default applies; the test expects that
     * default to be the week list (type=1).
     */
    private static Intent weekHot(Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pai_WeekorMonthHotActivity.class);
        if (type != null) {
            intent.putExtra(Pai_WeekorMonthHotActivity.TYPE, type);
        }
        return intent;
    }

    /**
     * An ACTION_VIEW intent with the link as data, the way the screen receives a deep link.
     */
    private static Intent chooser(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
    }

    private static LoadingView loading(Activity page) {
        return find(page.getWindow().getDecorView());
    }

    /**
     * Depth-first search for the first LoadingView under view, or null if there is none.
     */
    private static LoadingView find(View view) {
        if (view instanceof LoadingView) {
            return (LoadingView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LoadingView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> contents(RecyclerView list) {
        // An exact 480×2000 measure and layout make the RecyclerView create its rows without a
        // window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            // Rows without tv_content are skipped, so the adapter's extra item does not add an
            // entry.
            if (content != null) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }

    // ---- week/month hot

    @Test
    public void theWeekHotListLoadsItsFirstPage() throws Exception {
        replies.add(PAGE);
        Pai_WeekorMonthHotActivity page = open(Pai_WeekorMonthHotActivity.class, weekHot(null), 1);
        assertEquals("本周热门", page.tv_name.getText().toString());
        // With no extra the request carries type=1 and the title reads as the week list.
        assertEquals("/v5_0/side/pai-week-month-hot page=1&type=1", requests.get(0));
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        assertEquals(List.of("Sunset", "Lake"), contents(page.recyclerView));
        assertFalse(loading(page).isShowing());
    }

    @Test
    public void anyOtherTypeIsTheMonthListAndAnEmptyPageShowsTheEmptyView() throws Exception {
        replies.add(EMPTY);
        // Any type other than 1 is expected to give the month title and to be sent as type=2.
        Pai_WeekorMonthHotActivity page = open(Pai_WeekorMonthHotActivity.class, weekHot(2), 1);
        assertEquals("本月热门", page.tv_name.getText().toString());
        assertEquals("/v5_0/side/pai-week-month-hot page=1&type=2", requests.get(0));
        assertTrue(loading(page).isEmptyShowing());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorAndItsTapLoadsAgain() throws Exception {
        // No reply is queued, so the first page fails with 500 and the error view shows.
        Pai_WeekorMonthHotActivity page = open(Pai_WeekorMonthHotActivity.class, weekHot(1), 1);
        assertTrue(loading(page).isShowingError());

        replies.add(PAGE);
        loading(page).findViewById(R.id.ll_loading_failed).performClick();
        await(2);
        assertEquals("/v5_0/side/pai-week-month-hot page=1&type=1", requests.get(1));
        assertFalse(loading(page).isShowing());
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aRetOtherThanZeroOnTheFirstPageIsShownAsAnError() throws Exception {
        // ret 3 counts as an error here, not as an empty list.
        replies.add("{\"ret\":3,\"data\":[]}");
        Pai_WeekorMonthHotActivity page = open(Pai_WeekorMonthHotActivity.class, weekHot(1), 1);
        assertTrue(loading(page).isShowingError());
    }

    @Test
    public void publishingAsksAGuestToLogInAndOffersAMemberVideoOrText() throws Exception {
        replies.add(PAGE);
        Pai_WeekorMonthHotActivity page = open(Pai_WeekorMonthHotActivity.class, weekHot(1), 1);
        // A guest's tap on the publish button must open the login screen.
        page.rl_pai.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        login();
        page.rl_pai.performClick();
        // Once logged in, the tap shows a dialog; choosing text closes it and opens the publish
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_choose_text).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PaiPublishActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a long press goes straight to the text publish page
        page.rl_pai.performLongClick();
        // A long press starts the publish screen directly with the text flag set and photo
        // selection off.
        Intent text = shadowOf(app).getNextStartedActivity();
        assertTrue(text.getBooleanExtra("long_click_publish_text", false));
        assertFalse(text.getBooleanExtra("need_start_photo_select_activity", true));
    }

    // ---- hot list with chooser

    @Test
    public void theLinksTypeOneToThreeIsTodayWeekOrMonth() throws Exception {
        replies.add(PAGE);
        Pai_WeekorMonthHotWithChooseActivity page = open(Pai_WeekorMonthHotWithChooseActivity.class,
                chooser("app107059://paihot?type=3"), 1);
        assertEquals("本月热门", page.tv_name.getText().toString());
        // The link's type counts from 1 while the request's counts from 0: link type 3 (month) is
        // sent as type=2.
        assertEquals("/v5_0/side/pai-hot page=1&type=2", requests.get(0));
        assertEquals(List.of("Sunset", "Lake"), contents(page.recyclerView));

        // a missing or unknown type is today
        Pai_WeekorMonthHotWithChooseActivity noType = open(Pai_WeekorMonthHotWithChooseActivity.class,
                chooser("app107059://paihot"), 2);
        // Only the first open had a reply, so this and the later opens get HTTP 500; only their
        // titles and request parameters are checked.
        assertEquals("今日热门", noType.tv_name.getText().toString());
        Pai_WeekorMonthHotWithChooseActivity other = open(Pai_WeekorMonthHotWithChooseActivity.class,
                chooser("app107059://paihot?type=9"), 3);
        // Type 9 is outside 1 to 3, so it falls back to today and is sent as type=0.
        assertEquals("/v5_0/side/pai-hot page=1&type=0", requests.get(2));
        assertEquals("今日热门", other.tv_name.getText().toString());

        // started in the app it reads the type extra
        Intent extra = new Intent(app, Pai_WeekorMonthHotWithChooseActivity.class).putExtra("type", 1);
        // The in-app extra uses the request's numbering: extra 1 is week, while link type 1 is
        // today.
        assertEquals("本周热门", open(Pai_WeekorMonthHotWithChooseActivity.class, extra, 4).tv_name.getText().toString());
    }

    @Test
    public void theTitleOffersTheOtherTwoListsAndAChoiceLoadsIt() throws Exception {
        replies.add(PAGE);
        Pai_WeekorMonthHotWithChooseActivity page = open(Pai_WeekorMonthHotWithChooseActivity.class,
                chooser("app107059://paihot?type=2"), 1);
        // For the week list, tapping the title pops up the other two periods: today first, month
        // second.
        page.tv_name.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        TextView first = popup.getContentView().findViewById(R.id.tv_first);
        TextView second = popup.getContentView().findViewById(R.id.tv_second);
        assertEquals("今日热门", first.getText().toString());
        assertEquals("本月热门", second.getText().toString());

        replies.add(EMPTY);
        second.performClick();
        await(2);
        assertFalse(popup.isShowing());
        assertEquals("本月热门", page.tv_name.getText().toString());
        // Choosing month closes the popup, changes the title and asks for page 1 with type=2.
        assertEquals("/v5_0/side/pai-hot page=1&type=2", requests.get(1));
        assertTrue(loading(page).isEmptyShowing());
        // Even an empty page leaves one adapter item, the extra item beyond the posts.
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aFailedFirstPageOfTheChooserListRetriesOnTap() throws Exception {
        Pai_WeekorMonthHotWithChooseActivity page = open(Pai_WeekorMonthHotWithChooseActivity.class,
                chooser("app107059://paihot?type=1"), 1);
        assertTrue(loading(page).isShowingError());
        replies.add(PAGE);
        loading(page).findViewById(R.id.ll_loading_failed).performClick();
        await(2);
        // The retry keeps the link's period: link type 1 is today and is sent again as type=0.
        assertEquals("/v5_0/side/pai-hot page=1&type=0", requests.get(1));
        assertNotNull(page.recyclerView.getAdapter());
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
    }
}
