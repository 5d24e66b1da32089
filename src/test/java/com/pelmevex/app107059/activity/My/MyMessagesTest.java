/*
 * Tests the private message screens and the two tip message lists against canned server replies.
 * open() installs a FakeServer with one JSON reply before building a screen, then waits until that
 * request has been handled. list() lays a RecyclerView out at a fixed size so its rows exist as
 * children. The tests then read row text, click rows, and compare the started intent's extras and
 * the form bodies sent. Because each FakeServer swaps the ApiClient's client and restores the one
 * current when it was made, a test closes one server before opening the next.
 */
package com.pelmevex.app107059.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.My.myforums.ForumMessageActivity;
import com.pelmevex.app107059.activity.My.mypai.PaiMessageActivity;
import com.pelmevex.app107059.activity.My.privateMessage.MyPrivateMsgActivity;
import com.pelmevex.app107059.activity.My.privateMessage.MyPrivateMsgHistoryActivity;
import com.pelmevex.app107059.wedgit.dialog.ConfirmDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import network.ApiClient;
import okhttp3.OkHttpClient;
import testsupport.FakeServer;

/** The private message list and history, and the post/pai message lists with their clear button. */
@RunWith(RobolectricTestRunner.class)
public class MyMessagesTest {
    /**
     * One conversation; its plid and touid come back later as the history screen's "plid" extra
     * and the chat screen's "uid" extra.
     */
    private static final String CONVERSATIONS = "{\"ret\":0,\"data\":[{\"plid\":\"12\",\"touid\":\"5\",\"username\":\"Lan\","
            + "\"icon\":\"a.png\",\"lastmessage\":\"hi\",\"dateline\":\"昨天\",\"isnew\":1}]}";
    private static final String MESSAGES = "{\"ret\":0,\"data\":[{\"msgfromid\":\"5\",\"msgfrom\":\"Lan\",\"message\":\"在吗\",\"dateline\":\"10:00\"}]}";
    /**
     * One tip; target_id becomes the post extra when a row is clicked, and mid is what the clear
     * request sends.
     */
    private static final String TIPS = "{\"ret\":0,\"data\":[{\"mid\":\"88\",\"username\":\"Mo\",\"note\":\"回复了你的帖子\",\"target_id\":\"301\"}]}";
    private Application app;
    /**
     * Only the latest server is kept here, and tearDown closes just that one.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    /**
     * The server must be installed before build, because the screen sends its first request during
     * setup.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent, String reply) throws Exception {
        server = new FakeServer(reply);
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        server.awaitReply();
        return page;
    }

    private static RecyclerView list(Activity page, int id) {
        RecyclerView list = page.findViewById(id);
        // Measuring and laying out at exactly 480x800 makes the RecyclerView create its rows;
        // without this, getChildAt() has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first LoadingView, or null if the tree has none.
     */
    private static LoadingView loadingView(View view) {
        if (view instanceof LoadingView) {
            return (LoadingView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LoadingView found = loadingView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aConversationOpensItsHistoryWhichOpensTheChat() throws Exception {
        MyPrivateMsgActivity page = open(MyPrivateMsgActivity.class, null, CONVERSATIONS);
        assertEquals("page=1", server.forms.get(0));
        RecyclerView list = list(page, R.id.recyclerView);
        // The single conversation plus the footer row gives 2.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Lan", text(row, R.id.tv_private_msg_name));
        assertEquals("hi", text(row, R.id.tv_private_msg_content));
        // fewer than 10 on the page: the footer says there is no more
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_footer_nomore).getVisibility());

        row.performClick();
        Intent history = shadowOf(page).getNextStartedActivity();
        assertEquals(MyPrivateMsgHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("12", history.getStringExtra("plid"));

        // Closing first restores the real client, so the next FakeServer captures that client and
        // not this one's, and tearDown ends with the real client back.
        server.close();
        MyPrivateMsgHistoryActivity chat = open(MyPrivateMsgHistoryActivity.class, history, MESSAGES);
        // The new server records into a fresh list, so this request is at index 0 again.
        assertEquals("page=1&plid=12", server.forms.get(0));
        assertEquals("Lan", ((TextView) chat.findViewById(R.id.msg_history_title)).getText().toString());
        assertEquals("在吗", text(list(chat, R.id.msg_history_recyclerView).getChildAt(0), R.id.tv_msg_history_content));
        chat.findViewById(R.id.msg_history_btn_tochat).performClick();
        Intent toChat = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        assertEquals("5", toChat.getStringExtra("uid"));
        assertEquals("Lan", toChat.getStringExtra("nickname"));
        assertEquals("a.png", toChat.getStringExtra("headimagename"));
    }

    @Test
    public void privateMessagePagesShowEmptyAndFailedStates() throws Exception {
        MyPrivateMsgActivity page = open(MyPrivateMsgActivity.class, null, "{\"ret\":0,\"data\":[]}");
        // An empty data array shows the empty state of the loading view.
        assertTrue(loadingView(page.getWindow().getDecorView()).isEmptyShowing());

        // a failed reply after the first request leaves the list and offers the footer retry
        server.close();
        // A non-zero ret is how these replies express failure.
        page = open(MyPrivateMsgActivity.class, null, "{\"ret\":5}");
        assertFalse(loadingView(page.getWindow().getDecorView()).isShowing());
        View again = list(page, R.id.recyclerView).getChildAt(0).findViewById(R.id.tv_footer_again);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        // The retry is the second request this server sees, so the wait is for 2 forms.
        server.awaitReplies(2);
        assertEquals("page=1", server.forms.get(1));

        // the history fails on its first page with the failed view
        server.close();
        Intent intent = new Intent(app, MyPrivateMsgHistoryActivity.class).putExtra("plid", "12").putExtra("username", "Lan");
        MyPrivateMsgHistoryActivity history = open(MyPrivateMsgHistoryActivity.class, intent, "{\"ret\":5}");
        assertTrue(loadingView(history.getWindow().getDecorView()).isShowingError());
    }

    @Test
    public void privateMessagesUnreachableOnTheFirstRequestShowTheFailedViewWhichRetries() throws Exception {
        // The server is made first so that close() later restores the real client; then a client
        // whose interceptor always throws replaces it, and every request fails with an
        // IOException.
        server = new FakeServer(CONVERSATIONS);
        OkHttpClient answering = ApiClient.getInstance().getClient();
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("connection refused");
        }).build());
        MyPrivateMsgActivity page = Robolectric.buildActivity(MyPrivateMsgActivity.class).setup().get();
        LoadingView loading = loadingView(page.getWindow().getDecorView());
        // Polls up to 100 times, idling the looper and sleeping 20 ms, until the failed request's
        // callback shows the error.
        for (int i = 0; i < 100 && !loading.isShowingError(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(loading.isShowingError());

        // Putting the FakeServer's client back lets the retry from the failed view get an answer.
        ApiClient.getInstance().setClient(answering);
        page.findViewById(R.id.ll_loading_failed).performClick();
        server.awaitReply();
        assertEquals("page=1", server.forms.get(0));
        assertFalse(loading.isShowing());
    }

    @Test
    public void forumMessagesOpenThePostAndClearAfterConfirm() throws Exception {
        ForumMessageActivity page = open(ForumMessageActivity.class, null, TIPS);
        // The tip lists start at page 0, while the private list starts at page 1; type=2 selects
        // this list.
        assertEquals("type=2&page=0", server.forms.get(0));
        RecyclerView list = list(page, R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals("回复了你的帖子", text(row, R.id.tv_tip_message_note));
        row.performClick();
        Intent post = shadowOf(page).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("301", post.getStringExtra("tid"));

        page.findViewById(R.id.rl_clear_msg).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        server.awaitReply();
        assertEquals("type=2&mid=88", server.forms.get(1));
        assertEquals(1, list.getAdapter().getItemCount());

        // with nothing left to clear, no request is sent
        page.findViewById(R.id.rl_clear_msg).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        // The toast is posted through the main looper, so the looper is idled before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.forms.size());
    }

    @Test
    public void paiMessagesAskForTypeOne() throws Exception {
        PaiMessageActivity page = open(PaiMessageActivity.class, null, TIPS);
        // The pai list sends type=1 and puts the target id into the "id" extra rather than "tid".
        assertEquals("type=1&page=0", server.forms.get(0));
        list(page, R.id.recyclerView).getChildAt(0).performClick();
        assertEquals("301", shadowOf(page).getNextStartedActivity().getStringExtra("id"));
    }
}
