/*
 * Tests the disclaimer, explain, dark theme, photo preview, party-branch (DangZhiBu) pages, guide
 * video, share-to-chat dialog and praise-and-reply setting screens, each started with the intent,
 * settings or fragment arguments its code reads. setUp swaps the ApiClient's OkHttp client for one
 * that records every request URL and answers from a queue of replies, and tearDown puts the saved
 * client back. A test queues replies before it triggers requests, then calls await to let the
 * background calls finish and to run the main looper. The dark-theme tests depend on setUp and
 * tearDown resetting the default night mode to follow system.
 */
package com.pelmevex.app107059.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.ChoosePraiseAndReplySettingActivity;
import com.pelmevex.app107059.activity.Setting.CredentialsImageActivity;
import com.pelmevex.app107059.activity.guide.GuideSurfaceViewFragment;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app107059.event.message.ShareSuccessEvent;
import com.pelmevex.app107059.wedgit.dialog.ShareChatDialog;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.pelmevex.app107059.activity.Setting.DarkThemeActivity;
import com.pelmevex.app107059.activity.Setting.DisclaimerActivity;
import com.pelmevex.app107059.activity.Setting.ExplainActivity;
import com.pelmevex.app107059.activity.photo.PreviewPhotoActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.fragment.circle.DangZhiBuActivity;
import com.pelmevex.app107059.fragment.circle.DangZhiBuChildFragment;
import com.pelmevex.app107059.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app107059.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.time.Duration;

import config.AppConfig;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Screens that nothing in the build opens yet, started with what their code reads: disclaimer,
 * explain, dark theme, photo preview and the party-branch (DangZhiBu) pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {
    /**
     * Page reply for a tab's items: the %s sets the cursor the server hands back, and the single
     * feed item has the title "A" that the branch-page test looks for.
     */
    private static final String MODULES = "{\"ret\":0,\"data\":{\"cursors\":\"%s\",\"feed\":[{\"type\":111,\"line\":0,\"data\":{\"title\":\"A\"}}]}}";
    /**
     * Set in setUp and used as the context for intents and for reading started activities.
     */
    private Application app;
    /**
     * The client in place before setUp, put back by tearDown so later tests use the app's real
     * client.
     */
    private OkHttpClient original;
    /**
     * Every request URL, in order; await counts entries here, and tests check the query strings.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Replies handed out in order, one per request; tests add to it before they trigger the
     * request.
     */
    private final LinkedList<String> replies = new LinkedList<>();

    @Before
    public void setUp() {
        // ActivityJumper is set up with the application, and empty base settings are saved so that
        // screens reading them start with no credentials.
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        AppConfig.getInstance().setBaseSettingData(new BaseSettingDataEntity());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        original = ApiClient.getInstance().getClient();
        // answers each request with the next reply (HTTP 500 when none is left), keeping its url
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            String reply = replies.poll();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(reply == null ? 500 : 200).message("-")
                    .body(ResponseBody.create(MediaType.get("application/json"), reply == null ? "" : reply)).build();
        }).build());
    }

    @After
    public void tearDown() {
        ApiClient.getInstance().setClient(original);
        // Undoes night mode changes that a test made, for example
        // theScreenStartsFromTheModeTheAppUses setting MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void idle() {
        // Runs every task posted to the main looper, such as click handlers and response
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms, for at most 100 rounds (2 s), until the given total number of requests
     * has been seen. The extra 100 ms gives the last response time to be posted before the main
     * looper is idled.
     */
    private void await(int requests) throws InterruptedException {
        for (int i = 0; i < 100 && urls.size() < requests; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        idle();
    }

    /**
     * Idles after the click, so work that the click posts has run before the next assertion.
     */
    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    // ---- disclaimer and explain ----

    @Test
    public void theDisclaimerShowsTheAssetPageAsTextAndItsBackButtonCloses() {
        // The text view shows the asset page with its HTML parsed: its words are present, but no
        // tags are left.
        DisclaimerActivity page = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        String text = ((android.widget.TextView) page.findViewById(R.id.tv_disclaimer)).getText().toString();
        assertTrue(text, text.contains("免责声明"));
        assertFalse(text, text.contains("<h3>"));
        click(page, R.id.btn_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void explainHidesTheCredentialsRowUntilTheSettingsListSome() {
        ExplainActivity page = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        // The setUp settings list no credentials, so the row stays hidden.
        assertEquals(View.GONE, page.credentialsLayout.getVisibility());

        // Settings with a single credentials image make the row show on a fresh screen, and the
        // image screen gets one child per URL, here 1.
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject("{\"credentials\":[\"http://127.0.0.1:8080/a.png\"]}", BaseSettingDataEntity.class));
        page = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        assertEquals(View.VISIBLE, page.credentialsLayout.getVisibility());
        click(page, R.id.explain_credentials);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CredentialsImageActivity.class.getName(), next.getComponent().getClassName());
        CredentialsImageActivity images = Robolectric.buildActivity(CredentialsImageActivity.class, next).setup().get();
        assertEquals(1, ((android.view.ViewGroup) images.findViewById(R.id.ll_credentials)).getChildCount());

        click(page, R.id.explain_yinsi);
        // The privacy row opens a class whose name ends in WebviewActivity.
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("WebviewActivity"));
        click(page, R.id.rl_finish);
        assertTrue(page.isFinishing());
    }

    // ---- dark theme ----

    @Test
    public void darkThemeStartsOnFollowSystemWithTheChoicesHidden() {
        DarkThemeActivity page = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        // setUp left the default at follow system, so the screen starts with that mode and its
        // switch on, and the manual choices are hidden.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, page.currentMode);
        assertTrue(((android.widget.CompoundButton) page.findViewById(R.id.tlb_follow_system)).isChecked());
        assertEquals(View.GONE, page.findViewById(R.id.ll_choose).getVisibility());
        // nothing picked: confirming just closes
        click(page, R.id.btn_sure);
        assertTrue(page.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void turningFollowSystemOffPicksLightAndNightIsCheckedWhenTapped() {
        DarkThemeActivity page = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        // Turning follow system off picks light, shows the choices and marks light with the
        // right-hand drawable, which is index 2 of the compound drawables.
        click(page, R.id.tlb_follow_system);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, page.pendingMode);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_choose).getVisibility());
        assertNotNull(((android.widget.TextView) page.findViewById(R.id.tv_white)).getCompoundDrawables()[2]);

        // Tapping night moves the mark: night gets the drawable and light loses it.
        click(page, R.id.tv_night);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, page.pendingMode);
        assertNotNull(((android.widget.TextView) page.findViewById(R.id.tv_night)).getCompoundDrawables()[2]);
        assertNull(((android.widget.TextView) page.findViewById(R.id.tv_white)).getCompoundDrawables()[2]);
    }

    @Test
    public void aNewModeAsksFirstThenRestartsTheMainScreenWithIt() {
        DarkThemeActivity page = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        click(page, R.id.tlb_follow_system);
        click(page, R.id.tv_night);
        click(page, R.id.btn_sure);
        // A new mode does not close the screen at once; it shows a two-button dialog first.
        assertFalse(page.isFinishing());
        com.qianfanyun.base.wedgit.dialog.Custom2btnDialog dialog = (com.qianfanyun.base.wedgit.dialog.Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Confirming starts MainTabActivity with restart=true and new_mode set to the chosen mode,
        // then closes this screen.
        dialog.getOkButton().performClick();
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("restart", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, next.getIntExtra("new_mode", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theScreenStartsFromTheModeTheAppUses() {
        // With the app in light mode, the screen starts with follow system off and light marked.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        DarkThemeActivity page = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, page.currentMode);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_choose).getVisibility());
        assertNotNull(((android.widget.TextView) page.findViewById(R.id.tv_white)).getCompoundDrawables()[2]);
        // picking the mode in use again is no change: confirming closes without asking
        click(page, R.id.tv_white);
        click(page, R.id.btn_sure);
        assertTrue(page.isFinishing());
    }

    // ---- photo preview ----

    private PreviewPhotoActivity preview(String... paths) {
        Intent intent = new Intent(app, PreviewPhotoActivity.class);
        if (paths != null) {
            intent.putExtra("list", new ArrayList<>(Arrays.asList(paths)));
        }
        return Robolectric.buildActivity(PreviewPhotoActivity.class, intent).setup().get();
    }

    /**
     * Position counter in the form current/total, such as "1/3".
     */
    private static String counter(Activity page) {
        return ((android.widget.TextView) page.findViewById(R.id.tv_select)).getText().toString();
    }

    /**
     * Reads the "list" extra of the result intent that the screen set when it closed.
     */
    @SuppressWarnings("unchecked")
    private static List<String> resultList(Activity page) {
        return (List<String>) shadowOf(page).getResultIntent().getSerializableExtra("list");
    }

    @Test
    public void thePreviewCountsThePhotosAndDeletingShrinksTheList() {
        PreviewPhotoActivity page = preview("/a.jpg", "/b.jpg", "/c.jpg");
        // Three paths give a counter of 1/3 and a pager with 3 pages.
        assertEquals("1/3", counter(page));
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.viewpager)).getAdapter().getCount());

        // Deleting from 3 photos leaves 2, with the first still current.
        click(page, R.id.btn_del);
        assertEquals("1/2", counter(page));
        click(page, R.id.btn_del);
        // After the second delete one photo remains, and the screen stays open.
        assertFalse(page.isFinishing());
        // the last photo: the empty list goes back and the screen closes
        click(page, R.id.btn_del);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(resultList(page).isEmpty());
    }

    @Test
    public void withoutPhotosThePreviewClosesAtOnce() {
        // A missing list and an empty list both make the screen close while it starts.
        assertTrue(preview((String[]) null).isFinishing());
        assertTrue(preview().isFinishing());
    }

    @Test
    public void theBackRowAndTheBackKeyReturnTheList() {
        PreviewPhotoActivity page = preview("/a.jpg", "/b.jpg");
        // The back row returns all photos with RESULT_OK.
        click(page, R.id.rl_finish);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(2, resultList(page).size());

        page = preview("/a.jpg", "/b.jpg", "/c.jpg");
        // After one delete, the back key returns the 2 photos that are left.
        click(page, R.id.btn_del);
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(2, resultList(page).size());
    }

    // ---- DangZhiBu ----

    private Fragment dangZhiBu(String link) {
        // The link goes in as the intent data; the test reads the fragment the activity placed in
        // fl_container.
        Intent intent = new Intent(app, DangZhiBuActivity.class).setData(Uri.parse(link));
        DangZhiBuActivity page = Robolectric.buildActivity(DangZhiBuActivity.class, intent).setup().get();
        return page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void theLinksTidPicksTheBranchPage() {
        // A numeric tid in the link reaches the fragment as the int argument "tid", together with
        // isInMaintab false.
        Fragment withTid = dangZhiBu("app107059://dangzhibu?tid=7");
        assertTrue(withTid instanceof DangZhiBuFragment);
        assertEquals(7, withTid.getArguments().getInt("tid"));
        assertFalse(withTid.getArguments().getBoolean("isInMaintab"));

        Fragment without = dangZhiBu("app107059://dangzhibu");
        // With no tid in the link, the fragment has no "tid" argument at all.
        assertFalse(without.getArguments().containsKey("tid"));
    }

    @Test
    public void aTidThatIsNoNumberShowsTheDefaultBranchPage() {
        // A tid that does not parse as a number is dropped, and the default branch page shows.
        Fragment page = dangZhiBu("app107059://dangzhibu?tid=abc");
        assertTrue(page instanceof DangZhiBuFragment);
        assertFalse(page.getArguments().containsKey("tid"));
    }

    @Test
    public void theBranchPageShowsItsTabsAndTheFirstTabsItems() throws Exception {
        // The first reply gives tribe 4 with two tabs, ids 3 and 5; the second is the item page
        // for the first tab.
        replies.add("{\"ret\":0,\"data\":{\"tribe_id\":4,\"tabs\":[{\"tabid\":3,\"tab_info\":\"动态\"},{\"tabid\":5,\"tab_info\":\"闲置\"}]}}");
        replies.add(String.format(MODULES, "c1"));
        Fragment page = dangZhiBu("app107059://dangzhibu?tid=4");
        await(2);
        // The tabs request goes first, and the first tab's items are asked for with its tab id 3,
        // page 1 and cursor "0".
        assertTrue(urls.get(0), urls.get(0).endsWith("tribe/tabs?tribe_id=4"));
        assertTrue(urls.get(1), urls.get(1).endsWith("tribe_id=4&tab_id=3&page=1&cursors=0"));
        TabLayout tabs = page.getView().findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("动态", tabs.getTabAt(0).getText().toString());
        assertEquals("闲置", tabs.getTabAt(1).getText().toString());
        ArrayList<View> items = new ArrayList<>();
        // One view with the text "A" means the single feed item from MODULES was shown.
        page.getView().findViewsWithText(items, "A", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, items.size());
    }

    /**
     * Hosts the child fragment on a plain screen and waits for its first request. The URL
     * assertions show that the first argument goes out as tab_id 3 and the second as tribe_id 9.
     */
    private DangZhiBuChildFragment child() throws InterruptedException {
        PlainScreenActivity host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        DangZhiBuChildFragment fragment = DangZhiBuChildFragment.newInstance(3, 9);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(1);
        return fragment;
    }

    /**
     * The fragment's list view, whose page counter tells which page will be asked for next.
     */
    private static QfPullRefreshRecycleView list(DangZhiBuChildFragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void aTabLoadsItsFirstPageAndKeepsTheServersCursorForTheNext() throws Exception {
        replies.add(String.format(MODULES, "c1"));
        // The first page reply sets the cursor to c1, and the list moves on to page 2 with the
        // loading cover hidden.
        DangZhiBuChildFragment fragment = child();
        assertTrue(urls.get(0), urls.get(0).endsWith("tribe_id=9&tab_id=3&page=1&cursors=0"));
        assertEquals("c1", fragment.cursors);
        assertEquals(2, list(fragment).getmPage());
        assertFalse(fragment.mLoadingView.isShowing());

        // the next page sends the cursor back; refresh starts over from page 1 and cursor "0"
        replies.add(String.format(MODULES, "c2"));
        fragment.loadData();
        await(2);
        // The next page asks for page 2 and sends back cursor c1, and the reply's c2 replaces it.
        assertTrue(urls.get(1), urls.get(1).endsWith("page=2&cursors=c1"));
        assertEquals("c2", fragment.cursors);
        // a page without payload keeps the cursor
        replies.add("{\"ret\":0}");
        // A reply with ret 0 and no data leaves the cursor at c2.
        fragment.loadData();
        await(3);
        assertEquals("c2", fragment.cursors);
        replies.add("{\"ret\":0}");
        // Refresh starts again from page 1 and cursor "0", so the URL at index 3 ends that way.
        fragment.refresh();
        await(4);
        assertTrue(urls.get(3), urls.get(3).endsWith("page=1&cursors=0"));
        // an empty first page shows the empty view
        assertTrue(fragment.mLoadingView.isEmptyShowing());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorWhoseRetryAsksTheSamePage() throws Exception {
        // No reply is queued, so the first request gets HTTP 500 and the cover shows its error,
        // with the cursor still at its start value "0".
        DangZhiBuChildFragment fragment = child();
        LoadingView cover = fragment.mLoadingView;
        assertTrue(cover.isShowingError());
        assertEquals("0", fragment.cursors);

        replies.add(String.format(MODULES, "c1"));
        // Tapping the error layout asks again for page 1 with cursor "0", and the success reply
        // stores c1.
        cover.findViewById(R.id.ll_loading_failed).performClick();
        await(2);
        assertTrue(urls.get(1), urls.get(1).endsWith("page=1&cursors=0"));
        assertEquals("c1", fragment.cursors);
    }

    // ---- guide video ----

    @Test
    public void theGuideVideoCanBeLeftOnlyOnceItHasPlayedToTheEnd() {
        // Fixes the resource id of guide_video so that the URI built below from that number is the
        // one the fragment opens.
        assertEquals(2131558400, R.raw.guide_video);
        Uri video = Uri.parse("android.resource://" + app.getPackageName() + "/2131558400");
        // Registers a 500 ms media file at that URI, so the shadow player can play it through to
        // the end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, video), new ShadowMediaPlayer.MediaInfo(500, 0));
        PlainScreenActivity host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        GuideSurfaceViewFragment fragment = new GuideSurfaceViewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View surface = fragment.getView().findViewById(R.id.surfaceview);
        // The surface does not take taps before playback has run.
        assertFalse(surface.isEnabled());

        // Creating the surface and making the page visible starts playback.
        fragment.surfaceCreated(((android.view.SurfaceView) surface).getHolder());
        fragment.setUserVisibleHint(true);
        // playing: taps are not taken yet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(surface.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(surface.isEnabled());

        // Tapping after the end opens MainTabActivity and closes the host.
        surface.performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void hidingTheGuidePageLocksItAgain() {
        PlainScreenActivity host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        GuideSurfaceViewFragment fragment = new GuideSurfaceViewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View surface = fragment.getView().findViewById(R.id.surfaceview);
        // Enabled by hand, so the test shows that hiding the page is what turns it off.
        surface.setEnabled(true);
        fragment.setUserVisibleHint(false);
        assertFalse(surface.isEnabled());
    }

    // ---- share into chats ----

    private final List<ShareSuccessEvent> shared = new ArrayList<>();

    /**
     * Subscriber that the app bus calls while a test has registered this object; each
     * ShareSuccessEvent is kept in shared.
     */
    public void onEvent(ShareSuccessEvent event) {
        shared.add(event);
    }

    private ShareChatDialog share(ShareEntity entity, ChatRecentlyEntity... chats) {
        PlainScreenActivity host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        // the dialog sizes itself by the screen in front, as BaseActivity screens register it
        MyApplication.getInstance().setCurrentActivity(host);
        ShareChatDialog dialog = new ShareChatDialog();
        dialog.showShare(host.getSupportFragmentManager(), Arrays.asList(chats), entity);
        idle();
        return dialog;
    }

    private static ShareEntity entity(String title, String image, int type) {
        // Builds a share with a fixed id and a local link; the title, image address and kind vary
        // per test.
        return new ShareEntity("1", title, "http://127.0.0.1:8080/t/1", null, image, type, 0, "");
    }

    private static android.widget.TextView text(ShareChatDialog dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void aLinkSharedToOneChatShowsItsNameAndTitleAndSendsWithTheNote() {
        MyApplication.getBus().register(this);
        try {
            // A single chat shows its name in place of the avatar list, and a link share with no
            // image hides the image view.
            ShareChatDialog dialog = share(entity("Title", null, 0), new ChatRecentlyEntity("7", "Amy", "", 0));
            assertTrue(dialog.getDialog().isShowing());
            assertEquals("Amy", text(dialog, R.id.tv_name).getText().toString());
            assertEquals(View.GONE, dialog.getView().findViewById(R.id.recyclerView).getVisibility());
            assertEquals("Title", text(dialog, R.id.tv_content).getText().toString());
            assertEquals(View.GONE, dialog.getView().findViewById(R.id.smv_image).getVisibility());

            text(dialog, R.id.et_content).setText("look");
            // Sending posts one ShareSuccessEvent and removes the dialog.
            text(dialog, R.id.tv_send).performClick();
            idle();
            assertEquals(1, shared.size());
            assertFalse(dialog.isAdded());
        } finally {
            MyApplication.getBus().unregister(this);
        }
    }

    @Test
    public void severalChatsShowAsAvatarsAndAreCountedOnSend() {
        // Two chats show as the avatar list, the single-name view is hidden, and the send button
        // text ends with the count 2.
        ShareChatDialog dialog = share(entity("Title", null, 1), new ChatRecentlyEntity("7", "Amy", "", 0), new ChatRecentlyEntity("8", "Group", "", 1));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, text(dialog, R.id.tv_name).getVisibility());
        assertEquals("2)", text(dialog, R.id.tv_send).getText().toString());
    }

    @Test
    public void sharesThatCannotBeSentCloseAtOnce() {
        // nothing to share, an unknown kind, an image without address
        assertFalse(share(entity(null, null, 0), new ChatRecentlyEntity("7", "Amy", "", 0)).isAdded());
        assertFalse(share(entity("Title", null, 3), new ChatRecentlyEntity("7", "Amy", "", 0)).isAdded());
        assertFalse(share(new ShareEntity("1", "T", "", "", "", 2, 0, ""), new ChatRecentlyEntity("7", "Amy", "", 0)).isAdded());
        assertFalse(share(new ShareEntity("1", "T", "", "", null, 2, 0, ""), new ChatRecentlyEntity("7", "Amy", "", 0)).isAdded());
    }

    @Test
    public void aWebImageIsDownloadedFirstThenSentAsTheLocalFile() throws Exception {
        MyApplication.getBus().register(this);
        try {
            // A kind 2 share with a web image address shows the image view.
            ShareEntity image = entity(null, "http://127.0.0.1:8080/a.jpg", 2);
            ShareChatDialog dialog = share(image, new ChatRecentlyEntity("7", "Amy", "", 0));
            assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.smv_image).getVisibility());
            // Body for the image download; the download is the first request, to the image address
            // itself.
            replies.add("jpeg-bytes");
            text(dialog, R.id.tv_send).performClick();
            await(1);
            assertEquals("http://127.0.0.1:8080/a.jpg", urls.get(0));
            // After the download the share's image address is changed to a local file that exists,
            // and the share is then sent.
            assertTrue(image.getImageUrl(), new java.io.File(image.getImageUrl()).isFile());
            assertEquals(1, shared.size());
            assertFalse(dialog.isAdded());
        } finally {
            MyApplication.getBus().unregister(this);
        }
    }

    // ---- praise and reply setting ----

    @Test
    public void thePraiseAndReplySettingOpenedWithoutASettingCloses() {
        // Started with no setting in its intent, the screen closes during setup.
        assertTrue(Robolectric.buildActivity(ChoosePraiseAndReplySettingActivity.class).setup().get().isFinishing());
    }
}
