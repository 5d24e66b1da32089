/*
 * Robolectric tests that build chat-side activities and one list adapter, usually with the intent
 * extras each one reads, then check their views, toasts, dialogs and started intents. Shared
 * singletons (the logged-in user, the chat client's conversation map and ButterKnife's static
 * debounce flag) are reset in setUp so each test starts from the same state. Any local HttpServer
 * a test starts is stopped in tearDown. Asynchronous results are awaited by loops that idle the
 * main looper and sleep, up to 200 rounds of 20 ms (about 4 s), before the test asserts.
 */
package com.pelmevex.app107059.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.pelmevex.app107059.R;
import com.sun.net.httpserver.HttpServer;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import account.UserManager;

/**
 * The chat side screens that nothing in the build opens yet (started with the extras they read):
 * messages from people not followed, file download, new group form and group address.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    /**
     * The Robolectric application, used for string resources, the cache directory and reading
     * intents started through it.
     */
    private Application app;
    /**
     * Set by serve and stopped in tearDown; only one server is tracked per test, since a second
     * serve call would overwrite the reference.
     */
    private HttpServer http;

    /**
     * Runs before each test and returns shared singletons to a known state: no logged-in user and
     * an empty conversation map, so messages saved by one test never appear in another test's
     * lists.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        MMKV.initialize(app);
        UserManager.getInstance().logout();
        EMClient.getInstance().chatManager().getAllConversations().clear();
        // ButterKnife's click debounce is a static flag; a click of an earlier test may have left it off
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails setup loudly instead of leaving later clicks
            // silently swallowed by the debounce.
            throw new IllegalStateException(e);
        }
    }

    @After
    public void tearDown() {
        // Null when the test never called serve.
        if (http != null) {
            // A delay of 0 closes the listener without waiting for exchanges still in progress.
            http.stop(0);
        }
    }

    /**
     * Runs every task queued on the main looper; Robolectric's paused looper otherwise leaves
     * posted callbacks pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The saved user record carries only the user id; tests use 7, matching the "from"/"to" ids
     * given to message.
     */
    private static void login(int uid) {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(uid);
        UserManager.getInstance().saveUserData(user);
    }

    /**
     * Saving through the chat manager creates a conversation keyed by the other party ("from" for
     * a received message, "to" for a sent one), which the tests then read from
     * getAllConversations. When flag is null no attribute is set, which covers messages without
     * the follow attribute.
     */
    private static EMMessage message(EMMessage.Direct direct, String from, String to, long time, String flag, Integer value) {
        EMMessage message = new EMMessage(direct);
        message.setFrom(from);
        message.setTo(to);
        message.setMsgTime(time);
        if (flag != null) {
            message.setAttribute(flag, value);
        }
        EMClient.getInstance().chatManager().saveMessage(message);
        return message;
    }

    private static String rowText(RecyclerView list, int position) {
        // Measuring and laying out the list makes it bind its rows; before a layout
        // findViewHolderForAdapterPosition returns null and the cast on the next line would throw.
        // A height of 5000 px keeps every row of these short lists on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    // ---- messages from people not followed

    @Test
    public void unfollowedListsTheNotFollowedNewestFirstAndClearsThem() {
        // Trace of the five conversations: 11 received followed=0 and 12 sent mefollowed=0 are not
        // followed. 13 has followed=1, and 14 has no attribute. 15 is sent, so its followed=0 is
        // ignored. This leaves 11 and 12 listed.
        login(7);
        message(EMMessage.Direct.RECEIVE, "11", "7", 100, "followed", 0);
        message(EMMessage.Direct.SEND, "7", "12", 200, "mefollowed", 0);
        message(EMMessage.Direct.RECEIVE, "13", "7", 300, "followed", 1);
        // no flag counts as followed
        message(EMMessage.Direct.RECEIVE, "14", "7", 400, null, null);
        // a sent message reads "mefollowed", not "followed"
        message(EMMessage.Direct.SEND, "7", "15", 500, "followed", 0);

        // setup() runs create, start and resume, so the list is already loaded when get() returns.
        UnfollowMessageActivity page = Robolectric.buildActivity(UnfollowMessageActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: 12 has time 200 and 11 has time 100, so 12 is row 0.
        assertEquals("12", rowText(list, 0));
        assertEquals("11", rowText(list, 1));
        Map<String, EMConversation> all = EMClient.getInstance().chatManager().getAllConversations();
        // opening the list reads those conversations, not the others
        assertEquals(0, all.get("11").getUnreadMsgCount());
        assertEquals(1, all.get("13").getUnreadMsgCount());

        // Clearing asks for confirmation in a dialog; nothing is deleted until its confirm button
        // is clicked.
        page.findViewById(R.id.rl_clear_msg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Only the two listed conversations are deleted; 13 and 14 survive, and the emptied list
        // falls back to the empty view.
        assertNull(all.get("11"));
        assertNull(all.get("12"));
        assertNotNull(all.get("13"));
        assertNotNull(all.get("14"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(page.findViewById(R.id.ll_loading_empty).isShown());

        // The back control finishes the page.
        page.findViewById(R.id.rl_finish).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void unfollowedWithNoSuchConversationShowsTheEmptyView() {
        login(7);
        // The only conversation is followed, so the page opens with nothing to list.
        message(EMMessage.Direct.RECEIVE, "13", "7", 300, "followed", 1);
        UnfollowMessageActivity page = Robolectric.buildActivity(UnfollowMessageActivity.class).setup().get();
        assertTrue(page.findViewById(R.id.ll_loading_empty).isShown());
        // The empty view carries the page's own empty-list text.
        assertEquals(app.getString(R.string.chat_unfollow_empty_msg),
                ((TextView) page.findViewById(R.id.tv_loading_empty)).getText().toString());
    }

    // ---- file download

    private String serve(int code, String body, String[] secret) throws Exception {
        // Port 0 lets the system pick a free port; the returned URL embeds whichever port was
        // bound.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/f", exchange -> {
            // Records the share-secret request header, or null when the request did not send one.
            secret[0] = exchange.getRequestHeaders().getFirst("share-secret");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent up front, so the body is written with a fixed
            // Content-Length instead of chunked encoding.
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/f";
    }

    /**
     * Polls until the page finishes or about 4 s pass; the caller asserts afterwards, so a timeout
     * surfaces as an assertion failure.
     */
    private static void waitFinishing(Activity page) throws InterruptedException {
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void showFileDownloadsWithTheSecretThenOpensTheFile() throws Exception {
        // A one-element array lets the server's handler lambda write the header it saw back to the
        // test.
        String[] secret = new String[1];
        String url = serve(200, "hello", secret);
        // The chat subdirectory and file do not exist beforehand, so the later read shows the page
        // wrote the served bytes there itself.
        File local = new File(app.getCacheDir(), "chat/a.txt");
        Intent intent = new Intent(app, ShowNormalFileActivity.class)
                .putExtra("msgbody", new EMNormalFileMessageBody(url, local.getPath(), "s3"));
        ShowNormalFileActivity page = Robolectric.buildActivity(ShowNormalFileActivity.class, intent).setup().get();
        waitFinishing(page);
        assertTrue(page.isFinishing());
        assertEquals("s3", secret[0]);
        assertEquals("hello", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        // After the download the page opens the file with a VIEW intent; the ".txt" name yields
        // the MIME type text/plain.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void showFileFailingDeletesThePartAndSaysSo() throws Exception {
        String[] secret = new String[1];
        // A 404 reply makes this download fail.
        String url = serve(404, "gone", secret);
        File local = new File(app.getCacheDir(), "chat/b.txt");
        // A one-byte file already at the target path; its absence afterwards shows that a failed
        // download deletes the local file.
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), new byte[]{1});
        Intent intent = new Intent(app, ShowNormalFileActivity.class)
                .putExtra("msgbody", new EMNormalFileMessageBody(url, local.getPath(), ""));
        ShowNormalFileActivity page = Robolectric.buildActivity(ShowNormalFileActivity.class, intent).setup().get();
        waitFinishing(page);
        assertTrue(page.isFinishing());
        // no secret, no header
        assertNull(secret[0]);
        assertFalse(local.exists());
        // startsWith, because the toast begins with the failure text and may carry more after it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.Failed_to_download_file)));
    }

    // ---- new group form and address

    @Test
    public void newChatRoomNeedsANameAndCreatesNothing() {
        NewChatRoomActivity page = Robolectric.buildActivity(NewChatRoomActivity.class).setup().get();
        // The click handlers are invoked directly with a null view.
        page.save(null);
        // An empty name is refused with a toast before anything else happens.
        assertEquals("请填写群名称", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edit_chat_room_name)).setText("跑步群");
        page.save(null);
        // With a name filled in, saving still starts no activity and only shows the second toast.
        assertEquals("只有服务器才能创建群", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        page.back(null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void newGroupAddressOpensThePickerAndShowsTheChosenPlace() {
        // The group id extra is given but nothing later in this test depends on it.
        Intent intent = new Intent(app, NewGroupAddressActivity.class).putExtra("groupId", "g1");
        NewGroupAddressActivity page = Robolectric.buildActivity(NewGroupAddressActivity.class, intent).setup().get();
        page.findViewById(R.id.tv_address).performClick();
        // Tapping the address opens PickAddressActivity for a result.
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(PickAddressActivity.class.getName(), picker.getComponent().getClassName());
        // Delivers RESULT_OK with a "name" extra, as if the picker had returned a place; the page
        // copies that name into the address field.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("name", "人民公园"));
        assertEquals("人民公园", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());
        page.findViewById(R.id.btn_next).performClick();
        // The next button starts nothing and leaves the page open.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    // ---- group QR card

    private static boolean waitLoaded(GroupQrCodeActivity page) throws InterruptedException {
        // Polls the page's public qrCodeLoaded flag for about 4 s and returns its final value, so
        // the caller's assertTrue reports a timeout.
        for (int i = 0; i < 200 && !page.qrCodeLoaded; i++) {
            idle();
            Thread.sleep(20);
        }
        return page.qrCodeLoaded;
    }

    private GroupQrCodeActivity openQrCode(String qrUrl) {
        // Builds the page with the three extras it reads: name, description and code image
        // address.
        Intent intent = new Intent(app, GroupQrCodeActivity.class).putExtra("group_name", "跑步群")
                .putExtra("group_desc", "每周六晨跑").putExtra("qrcode_url", qrUrl);
        return Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
    }

    @Test
    public void groupQrCodeShowsTheGroupAndWaitsForTheCodeBeforeSaving() {
        GroupQrCodeActivity page = openQrCode(null);
        assertEquals("跑步群", ((TextView) page.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("每周六晨跑", ((TextView) page.findViewById(R.id.tv_group_desc)).getText().toString());
        // no code address: nothing loads, save and share only say it is loading
        page.findViewById(R.id.tv_save).performClick();
        page.findViewById(R.id.tv_share).performClick();
        idle();
        // With no loaded code, neither click produced a saved path or a started activity.
        assertEquals("", page.savedFilePath);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void groupQrCodeSavesTheCardThenSharesTheSavedFile() throws Exception {
        // An 8x8 PNG in the cache directory serves as the code image, loaded through a file URI.
        File png = new File(app.getCacheDir(), "qr.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (OutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        GroupQrCodeActivity page = openQrCode(android.net.Uri.fromFile(png).toString());
        assertTrue(waitLoaded(page));
        // shared before a save: a temporary card goes out as a content link the other app may read
        page.findViewById(R.id.tv_share).performClick();
        Intent chooser = null;
        // Sharing completes asynchronously, so the chooser is polled for instead of read right
        // after the click.
        for (int i = 0; i < 200 && chooser == null; i++) {
            idle();
            Thread.sleep(20);
            chooser = shadowOf(app).getNextStartedActivity();
        }
        assertSharesAReadableCard(chooser);
        // The path set by the first share is remembered, so the wait below can tell when the save
        // has replaced it.
        String temporary = page.savedFilePath;
        page.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 200 && page.savedFilePath.equals(temporary); i++) {
            idle();
            Thread.sleep(20);
        }
        // The saved card is a non-empty file.
        assertTrue(new File(page.savedFilePath).length() > 0);
        // the hint is on the card only while it is drawn
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_hello).getVisibility());
        // the saved note's action shows the card in the phone's viewer
        page.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer gets a content URI rather than a file path.
        assertEquals("content", view.getData().getScheme());
        page.findViewById(R.id.tv_share).performClick();
        chooser = shadowOf(app).getNextStartedActivity();
        android.net.Uri stream = assertSharesAReadableCard(chooser);
        // The second share streams exactly as many bytes as the saved file holds, so it shares the
        // saved file instead of a new temporary card.
        assertEquals(new File(page.savedFilePath).length(), sizeOf(stream));
        page.finish();
        // Finishing the page removes the temporary image directory.
        assertFalse(new File(api.BlacklistApi.TEMP_IMAGE_DIR).exists());
    }

    private android.net.Uri assertSharesAReadableCard(Intent chooser) throws Exception {
        // Checks that the share is a chooser wrapping a send intent whose stream is a content URI,
        // grants read access and has a non-zero size. It returns that URI for further checks.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(sizeOf(stream) > 0);
        return stream;
    }

    private long sizeOf(android.net.Uri shared) {
        // Asks the provider for the URI's OpenableColumns.SIZE; try-with-resources closes the
        // cursor.
        try (android.database.Cursor file = app.getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            return file.getLong(file.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE));
        }
    }

    // ---- wallet messages

    private static String walletPage(int... ids) {
        // Builds a successful reply; walletPage(31, 57) yields two list items with ids 31 and 57,
        // and walletPage() yields an empty list. Each item's title is a fixed prefix followed by
        // its id.
        StringBuilder list = new StringBuilder();
        for (int id : ids) {
            list.append(list.length() > 0 ? "," : "").append("{\"id\":").append(id).append(",\"title\":\"打赏").append(id).append("\"}");
        }
        return "{\"ret\":0,\"data\":{\"detail_url\":\"app107059://webview?url=https%3A%2F%2Fexample.org%2Fw\",\"list\":[" + list + "]}}";
    }

    private static void waitFor(Activity page, int id) throws InterruptedException {
        // Polls until the view with this id is shown, then asserts it, so a timeout fails the test
        // here.
        for (int i = 0; i < 200 && !page.findViewById(id).isShown(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(page.findViewById(id).isShown());
    }

    @Test
    public void walletListsTheFirstPageAndReadsThePocketConversation() throws Exception {
        // The pocket conversation has one unread received message before the page opens.
        message(EMMessage.Direct.RECEIVE, "quadalio_gold_pocket", "7", 100, null, null);
        testsupport.FakeServer server = new testsupport.FakeServer(walletPage(31, 57));
        try {
            WalletDetailActivity page = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
            server.awaitReply();
            // The first page is requested with last_id=0.
            assertEquals("last_id=0", server.forms.get(0));
            assertEquals(0, EMClient.getInstance().chatManager().getAllConversations().get("quadalio_gold_pocket").getUnreadMsgCount());
            RecyclerView list = page.findViewById(R.id.recyclerView);
            // Two items plus the footer row at position 2.
            assertEquals(3, list.getAdapter().getItemCount());
            // the footer's retry asks for the page after the last id received, and appends it
            server.forms.clear();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_footer_again).performClick();
            server.awaitReply();
            // The retry sends the last id received, 57.
            assertEquals("last_id=57", server.forms.get(0));
            // The retry appends two more items: 4 items plus the footer makes 5.
            assertEquals(5, list.getAdapter().getItemCount());
            // the detail page link came with the reply
            page.findViewById(R.id.rl_clean).performClick();
            idle();
            assertNotNull(shadowOf(app).getNextStartedActivity());
        } finally {
            server.close();
        }
    }

    @Test
    public void walletFailsWithARetryAndHasNoDetailPageYet() throws Exception {
        // No fake server is running here, so the first load fails and shows the failure view.
        WalletDetailActivity page = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        waitFor(page, R.id.ll_loading_failed);
        page.findViewById(R.id.rl_clean).performClick();
        idle();
        // Without a loaded reply there is no detail link, so the clean button only shows a
        // network-error toast.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        testsupport.FakeServer server = new testsupport.FakeServer(walletPage());
        try {
            // Tapping the failure view reloads; this time the server answers with an empty list.
            page.findViewById(R.id.ll_loading_failed).performClick();
            server.awaitReply();
            // an empty first page shows the empty view
            assertTrue(page.findViewById(R.id.ll_loading_empty).isShown());
        } finally {
            server.close();
        }
    }

    // ---- nearby users

    @Test
    public void nearbyNeedsALogin() {
        NearbyActivity page = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        // With no logged-in user the page finishes during setup.
        assertTrue(page.isFinishing());
    }

    @Test
    public void nearbyWithoutAFixAsksForThePermissionOrGpsAndClosesWhenRefused() {
        login(7);
        android.location.LocationManager location = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // GPS is reported on, but no location fix ever arrives.
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        NearbyActivity page = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        // the location stand-in has no fix: with GPS on, the permission is the likely cause
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请检查是否打开定位权限", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the dialog opens the app's settings page, addressed by its package URI.
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("package:com.pelmevex.app107059", settings.getDataString());

        // GPS is turned off and no active network is reported for a second page.
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        // no network: nothing is asked, and the load ends with a retry
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertFalse(page.findViewById(R.id.pb_loading_view).isShown());

        // A denied fine-location result finishes the page with a toast.
        page.onRequestPermissionsResult(124, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(page.isFinishing());
        assertEquals("没有权限无法进行操作哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearbyWithoutAFixStopsLoadingSoAScrollAsksForTheLocationAgain() {
        login(7);
        NearbyActivity page = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        // Without a fix the loading indicator is already hidden after setup.
        assertFalse(page.findViewById(R.id.pb_loading_view).isShown());
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.dismiss();
        // the failed fix ended the load, so scrolling to the end tries again
        ((RecyclerView) page.findViewById(R.id.nearby_recyclerView)).smoothScrollBy(0, 100);
        // Advances the looper by one second so the smooth scroll runs and the end-of-list load
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotSame(asked, ShadowDialog.getLatestDialog());
    }

    /**
     * Builds a nearby user whose name is "u" plus the id, with the given signature (empty or null
     * in some calls).
     */
    private static com.pelmevex.app107059.entity.chat.NearbyEntity.DataEntity user(int id, String sign) {
        com.pelmevex.app107059.entity.chat.NearbyEntity.DataEntity user = new com.pelmevex.app107059.entity.chat.NearbyEntity.DataEntity();
        user.setUser_id(id);
        user.setUser_name("u" + id);
        user.setUser_sign_message(sign);
        return user;
    }

    @Test
    public void nearbyRowsSkipUsersAlreadyListedAndOpenTheirHome() {
        // A plain host activity gives the adapter a context without a real nearby page.
        Activity host = Robolectric.buildActivity(com.pelmevex.app107059.base.PlainScreenActivity.class).setup().get();
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        com.pelmevex.app107059.activity.Chat.adapter.ChatNearbyAdapter adapter = new com.pelmevex.app107059.activity.Chat.adapter.ChatNearbyAdapter(host, handler);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        adapter.addItems(java.util.Arrays.asList(user(1, ""), user(2, "跑步")));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // a later page goes in after the rows shown
        adapter.addItems(java.util.Arrays.asList(user(2, "跑步"), user(3, null)));
        // Three users plus the footer make 4 items.
        assertEquals(4, adapter.getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // User 3 follows users 1 and 2 at position 2.
        assertEquals("u3", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.name_nearby)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // an empty signature shows the placeholder
        assertEquals("这人很懒，什么都没有留下...", ((TextView) first.findViewById(R.id.sign_message)).getText().toString());
        // Tapping a row opens PersonHomeActivity with the user id as the string extra "uid".
        first.findViewById(R.id.nearby_List_item_container).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(com.pelmevex.app107059.activity.My.PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("uid"));
        // an empty page: no more
        adapter.addItems(new java.util.ArrayList<>());
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        View footer = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_footer_nomore).getVisibility());
    }
}
