/*
 * Robolectric tests that build several small activities, drive them with clicks, main-looper
 * idling and a FakeServer, and check their views, the intents they start and the flags they store.
 * setUp gives each test the application with ActivityJumper and MMKV initialised and no signed-in
 * user. tearDown closes whatever FakeServer the test put in the shared field. Screens that load
 * over the network are checked in one of two ways: waitFor pumps the looper until a view turns
 * visible, or server.awaitReply is followed by assertions. List rows and footers are read only
 * after the RecyclerView has been forced through a measure and layout.
 */
package com.pelmevex.app107059.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.PersonInfoGuideActivity;
import com.pelmevex.app107059.activity.My.PrivateProtectActivity;
import com.pelmevex.app107059.activity.My.identification.IdentificationFinishActivity;
import com.pelmevex.app107059.entity.UserSend;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.tencent.mmkv.MMKV;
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

import java.time.Duration;

import account.UserManager;
import config.AppConfig;
import testsupport.FakeServer;

/**
 * The small screens: dating blacklist, VIP privileges, gift popularity, privacy settings and its
 * guide, and the end of identification.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    private Application app;
    /**
     * Only tests that need a network reply assign this, so it stays null in the others, which is
     * why tearDown checks before closing.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both are initialised before any activity is built, and the privacy tests read and write
        // MMKV defaults directly.
        ActivityJumper.init(app);
        MMKV.initialize(app);
        // Every test therefore starts signed out, and the first click in
        // theBottomBarSendsALoggedOutUserToLoginElseCloses relies on this.
        UserManager.getInstance().logout();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    private static void idle() {
        // Runs only the tasks already due on the paused main looper without moving its clock
        // forward, so delayed posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity page, int id) {
        // findViewById returns null for an id that is not in the page, and this then throws
        // NullPointerException, so callers must pass a view the layout contains.
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Runs the main looper until the view is shown (requests answer on other threads). */
    private static void waitFor(Activity page, int id) throws InterruptedException {
        // Polls at most 200 times with 20 ms sleeps, about four seconds in all, because a reply
        // reaches the views only once its posted callback runs on the main looper; the final
        // assert fails the test if the view never appears.
        for (int i = 0; i < 200 && !shown(page, id); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(shown(page, id));
    }

    private static String users(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // For example, users(2) gives
            // {"ret":0,"data":{"list":[{"user_id":"1","username":"u1"},{"user_id":"2","username":"u2"}]}};
            // a comma is added only before entries after the first, and users(0) gives an empty
            // list.
            list.append(i > 1 ? "," : "").append("{\"user_id\":\"").append(i).append("\",\"username\":\"u").append(i).append("\"}");
        }
        return "{\"ret\":0,\"data\":{\"list\":[" + list + "]}}";
    }

    // ---- dating blacklist

    @Test
    public void meetBlackListShowsItsFailedStateAndRetries() throws Exception {
        // The page is built before any FakeServer is assigned, and its first load is expected to
        // end in the failed view.
        MeetBlackListActivity page = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        waitFor(page, R.id.ll_loading_failed);
        // the failed view asks again, this time answered
        server = new FakeServer(users(2));
        page.findViewById(R.id.ll_loading_failed).performClick();
        server.awaitReply();
        // Two users give three adapter items, because the last position holds the footer that
        // footerText reads.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        page.findViewById(R.id.rl_finish).performClick();
        assertTrue(page.isFinishing());
    }

    private static String footerText(MeetBlackListActivity page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // A 1080 by 20000 pixel layout is tall enough for every row of these short lists to be
        // bound, so findViewHolderForAdapterPosition returns a holder rather than null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        // Returns the text of the footer label that is visible, with load-more checked first; an
        // empty string means neither label is shown.
        for (int id : new int[]{R.id.tv_footer_loadmore, R.id.tv_footer_nomore}) {
            if (footer.findViewById(id).getVisibility() == View.VISIBLE) {
                return ((TextView) footer.findViewById(id)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void meetBlackListAsksForMoreOnlyAfterAPageOfOverSix() throws Exception {
        // Seven users leave the load-more label in the footer, while six users give seven items
        // and the no-more label, so this test fixes six per page as the boundary.
        server = new FakeServer(users(7));
        MeetBlackListActivity page = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        server.awaitReply();
        assertEquals("上拉加载更多", footerText(page));
        server.close();

        server = new FakeServer(users(6));
        page = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        server.awaitReply();
        assertEquals(7, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("没有更多了", footerText(page));
    }

    @Test
    public void anEmptyFirstPageOrRemovingTheLastUserShowsTheEmptyView() throws Exception {
        server = new FakeServer(users(0));
        MeetBlackListActivity page = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        server.awaitReply();
        assertTrue(shown(page, R.id.ll_loading_empty));
        server.close();

        server = new FakeServer(users(1));
        page = Robolectric.buildActivity(MeetBlackListActivity.class).setup().get();
        server.awaitReply();
        assertFalse(shown(page, R.id.ll_loading_empty));
        server.close();
        // The removal request is answered by a fresh server whose body is just ret 0, and the form
        // it records is checked below.
        server = new FakeServer("{\"ret\":0}");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // footerText is called only for its measure and layout, so that row 0 has a holder before
        // the click.
        footerText(page);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove_meet_black).performClick();
        server.awaitReply();
        // uid=1 is the user_id of the only user in the list, sent as the form body of the removal.
        assertEquals("uid=1", server.forms.get(0));
        assertTrue(shown(page, R.id.ll_loading_empty));
    }

    // ---- VIP privileges

    @Test
    public void privilegeDescripPagesThroughItsFourPages() {
        PrivilegeDescripActivity page = Robolectric.buildActivity(PrivilegeDescripActivity.class).setup().get();
        ViewPager pager = page.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // With smoothScroll false the pager jumps straight to index 3, the last of the four pages,
        // and idle lets any posted work run before the index is read back.
        pager.setCurrentItem(3, false);
        idle();
        assertEquals(3, pager.getCurrentItem());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    // ---- gift popularity

    private DatingGiftPopularityActivity popularity() {
        // The uid extra is the value that getUid is expected to return.
        Intent intent = new Intent(app, DatingGiftPopularityActivity.class).putExtra("uid", "12");
        return Robolectric.buildActivity(DatingGiftPopularityActivity.class, intent).setup().get();
    }

    @Test
    public void giftPopularityShowsBothRankingsAndTheViewersPlace() throws Exception {
        server = new FakeServer("{\"ret\":0,\"data\":{\"rank\":\"3\",\"username\":\"me\"}}");
        DatingGiftPopularityActivity page = popularity();
        assertEquals("12", page.getUid());
        assertEquals("人气榜", page.getBinding().tvTitle.getText().toString());
        ViewPager pager = page.getBinding().viewpager;
        assertEquals("周榜|总榜", pager.getAdapter().getPageTitle(0) + "|" + pager.getAdapter().getPageTitle(1));
        // Polls the same way waitFor does, for about four seconds at most, until the bottom rank
        // shows the 3 from the reply.
        for (int i = 0; i < 200 && !"3".contentEquals(page.getBinding().tvRankBottom.getText()); i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals("3", page.getBinding().tvRankBottom.getText().toString());
        assertEquals("me", page.getBinding().tvNameBottom.getText().toString());

        // nothing known of the viewer: rank 0 and no name
        page.setCon(null);
        assertEquals("0", page.getBinding().tvRankBottom.getText().toString());
        assertEquals("", page.getBinding().tvNameBottom.getText().toString());
        page.setCon(new UserSend());
        assertEquals("0", page.getBinding().tvRankBottom.getText().toString());
    }

    @Test
    public void theBottomBarSendsALoggedOutUserToLoginElseCloses() {
        DatingGiftPopularityActivity page = popularity();
        // The user is signed out from setUp, so this first click starts LoginActivity and leaves
        // the page open.
        page.getBinding().layoutBottom.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(page.isFinishing());

        UserDataEntity user = new UserDataEntity();
        // Saving a user with id 7 makes the next click take the signed-in branch, which finishes
        // the page.
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
        page.getBinding().layoutBottom.performClick();
        assertTrue(page.isFinishing());
    }

    // ---- privacy settings

    @Test
    public void privateProtectOpensTheGuideWhichCloses() {
        PrivateProtectActivity page = Robolectric.buildActivity(PrivateProtectActivity.class).setup().get();
        assertEquals("允许\"" + app.getString(R.string.app_name) + "\"", page.getBinding().tvPermissionTitle.getText().toString());
        page.getBinding().rlPersonInfoGuide.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonInfoGuideActivity.class.getName(), started.getComponent().getClassName());

        // The guide is built from the same intent that the row click started, so any extras it
        // carries reach the guide.
        PersonInfoGuideActivity guide = Robolectric.buildActivity(PersonInfoGuideActivity.class, started).setup().get();
        guide.findViewById(R.id.close_button).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theHistoryTogglesShowAndKeepTheStoredChoice() {
        // The read key is set to true before the page is created, while the search key is left
        // unset, so the two toggles are expected to start in opposite states.
        MMKV.defaultMMKV().putBoolean("not_save_read_history", true);
        PrivateProtectActivity page = Robolectric.buildActivity(PrivateProtectActivity.class).setup().get();
        assertTrue(page.getBinding().toggleReadHistory.isChecked());
        assertFalse(page.getBinding().toggleSearchHistory.isChecked());

        // Each click is expected to flip its toggle and store the new value; each getBoolean
        // default is the opposite of the expected value, so a key that was never written fails the
        // assert.
        page.getBinding().toggleSearchHistory.performClick();
        page.getBinding().toggleReadHistory.performClick();
        assertTrue(MMKV.defaultMMKV().getBoolean("not_save_search_history", false));
        assertFalse(MMKV.defaultMMKV().getBoolean("not_save_read_history", true));
    }

    @Test
    public void permissionRowsTellGrantedFromNotAndOpenTheAppSettings() {
        // Only CAMERA is granted, and among the first three rows only the one at position 1 is
        // expected to read as already on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PrivateProtectActivity page = Robolectric.buildActivity(PrivateProtectActivity.class).setup().get();
        RecyclerView list = page.getBinding().rvPermission;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("去设置", right(list, 0));
        assertEquals("已开启", right(list, 1));
        assertEquals("去设置", right(list, 2));

        // Clicking a row that is not granted is expected to open the system app-details screen
        // with a package: URI for this application.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    private static String right(RecyclerView list, int position) {
        // The list must already be laid out, otherwise an unbound position yields a null holder
        // here.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_right)).getText().toString();
    }

    @Test
    public void revokingThePrivacyConsentClearsWhatTheStartReads() {
        // Both the stored flag and the static field are set, because the confirm path is checked
        // to clear each of them.
        AppConfig.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        AppConfig.isAgreePrivacyPolicy = true;
        PrivateProtectActivity page = Robolectric.buildActivity(PrivateProtectActivity.class).setup().get();

        // cancel keeps the consent
        page.getBinding().rlWithdraw.performClick();
        // This is the dialog the withdraw row just showed; the cast fails if a dialog of another
        // type was shown.
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        dialog.getNegativeButton().performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppConfig.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));

        page.getBinding().rlWithdraw.performClick();
        dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        dialog.getPositiveButton().performClick();
        // The default passed is true, so the assert passes only if false was actually stored,
        // since a missing key would return the default.
        assertFalse(AppConfig.getInstance().getBoolean("checkIsAgreePrivacyPolicy", true));
        assertFalse(AppConfig.isAgreePrivacyPolicy);
        assertTrue(page.isFinishing());
    }

    // ---- end of identification

    @Test
    public void identificationFinishCountsDownAndClosesByItself() {
        IdentificationFinishActivity page = Robolectric.buildActivity(IdentificationFinishActivity.class).setup().get();
        // Advancing the paused looper by 1.5 seconds lets the countdown update its text without
        // finishing the page; the further 6 seconds, 7.5 in all, go past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TextView countdown = page.findViewById(R.id.tv_countdown_identification_finish);
        assertTrue(countdown.getText().toString().endsWith("s后自动返回"));
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(page.isFinishing());
    }

    @Test
    public void eitherIdentificationButtonClosesAndStopsTheCountdown() {
        // Each button gets its own fresh page, and after the click the timer field is expected to
        // be null.
        for (int id : new int[]{R.id.iv_back_identification_finish, R.id.btn_identification_finish}) {
            IdentificationFinishActivity page = Robolectric.buildActivity(IdentificationFinishActivity.class).setup().get();
            page.findViewById(id).performClick();
            idle();
            assertTrue(page.isFinishing());
            assertEquals(null, page.getMyCountDownTimer());
        }
    }
}
