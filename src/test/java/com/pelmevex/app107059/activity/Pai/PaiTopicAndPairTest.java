/*
 * Drives the topic square and the friend pair screens under Robolectric, with the shared
 * ApiClient's OkHttp client swapped for one whose interceptor records each request as its path
 * plus form body and answers with the current reply. setUp installs that client, and tearDown puts
 * the saved one back and logs out, so each test starts with no reply (HTTP 500) and an empty form
 * list. await pumps the main looper until the expected number of forms has arrived. laidOut forces
 * a fixed-size layout so RecyclerView rows exist to read and click. The pair tests read the shown
 * name, then click the page's buttons and check the started intent.
 */
package com.pelmevex.app107059.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.UserManager;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The topic square (ranking and latest topic tabs) and the pai friend pair screen. */
@RunWith(RobolectricTestRunner.class)
public class PaiTopicAndPairTest {
    private Application app;
    /**
     * Client in place before the test; tearDown restores it so later test classes reach the real
     * one again.
     */
    private OkHttpClient original;
    /**
     * Synchronized because the interceptor adds to it from whatever thread runs the call while the
     * test thread reads its size in await.
     */
    private final List<String> forms = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile so a reply set on the test thread is seen by the interceptor's thread; tests change
     * it partway through to answer a retry differently.
     */
    private volatile String reply;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        original = ApiClient.getInstance().getClient();
        // answers every request with reply (HTTP 500 while it is null), keeping the forms sent
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // The body is copied into a buffer so it can be kept as text; an entry reads as the
            // path, a space, then the encoded form, e.g. "/v5_0/side/pai-topic-list type=0".
            Buffer form = new Buffer();
            chain.request().body().writeTo(form);
            forms.add(chain.request().url().encodedPath() + " " + form.readUtf8());
            // Read once into a local so the status code and the body agree even if a test changes
            // reply meanwhile.
            String body = reply;
            // OkHttp's Response.Builder refuses to build without a message, so one is set even
            // though no test reads it.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(body == null ? 500 : 200).message("-")
                    .body(ResponseBody.create(MediaType.get("application/json"), body == null ? "" : body)).build();
        }).build());
    }

    @After
    public void tearDown() {
        ApiClient.getInstance().setClient(original);
        // UserManager is a shared singleton, so the user saved by the chat test would otherwise
        // turn later tests into members.
        UserManager.getInstance().logout();
    }

    /**
     * Polls up to 100 times, 20 ms apart (about 2 s), idling the main looper each turn, until
     * count forms are recorded; a timeout doesn't fail here but leaves it to the asserts. The form
     * is recorded before the response is returned, so the final 100 ms sleep and idle let the last
     * reply reach the main thread.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 100 && forms.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measuring and laying out at a fixed 480 by 800 makes the RecyclerView bind its rows, so
     * getChildAt(0) has a view to read or click.
     */
    private static RecyclerView laidOut(View page) {
        RecyclerView list = page.findViewById(R.id.rv_topic);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    // ---- topic square

    @Test
    public void theTopicSquareShowsTheRankingAndLatestTabsWithTheirTopics() throws Exception {
        // Both tabs get this same two-topic reply, since the interceptor answers every request
        // alike.
        reply = "{\"ret\":0,\"data\":[{\"id\":4,\"name\":\"Spring\"},{\"id\":9,\"name\":\"Food\"}]}";
        PaiTopicSquareActivity page = Robolectric.buildActivity(PaiTopicSquareActivity.class).setup().visible().get();
        // One list request per tab, so two forms.
        await(2);
        assertEquals(2, page.tabLayout.getTabCount());
        assertEquals("话题排行榜", page.tabLayout.getTabAt(0).getText().toString());
        assertEquals("最新话题", page.tabLayout.getTabAt(1).getText().toString());
        // The tabs may send in either order, so the forms are sorted before comparing; the two
        // differ only in type 0 and type 1.
        List<String> sorted = new ArrayList<>(forms);
        Collections.sort(sorted);
        assertEquals(List.of("/v5_0/side/pai-topic-list type=0", "/v5_0/side/pai-topic-list type=1"), sorted);

        RecyclerView ranking = laidOut(page.viewpager.getChildAt(0));
        assertEquals(2, ranking.getAdapter().getItemCount());
        TextView first = ranking.getChildAt(0).findViewById(R.id.tv_topic_name);
        // The name is shown wrapped in hashes, so Spring becomes #Spring#.
        assertEquals("#Spring#", first.getText().toString());
        ranking.getChildAt(0).performClick();
        Intent tag = shadowOf(app).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), tag.getComponent().getClassName());
        // The numeric id 4 from the reply is passed on as the string "4".
        assertEquals("4", tag.getStringExtra("tag_id"));
        assertEquals("Spring", tag.getStringExtra("tag_name"));

        page.rl_finish.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedTopicListOffersARetry() throws Exception {
        // reply is still null, so both tab loads get HTTP 500 and the first page shows the retry
        // footer.
        PaiTopicSquareActivity page = Robolectric.buildActivity(PaiTopicSquareActivity.class).setup().visible().get();
        await(2);
        View first = page.viewpager.getChildAt(0);
        TextView state = first.findViewById(R.id.tv_topic_state);
        assertEquals(app.getString(R.string.footer_again), state.getText().toString());

        // Set before the click so the retry gets an empty list; the click sends a third request,
        // and the footer changes to the empty text and stays visible.
        reply = "{\"ret\":0,\"data\":[]}";
        state.performClick();
        await(3);
        assertEquals(3, forms.size());
        assertEquals(app.getString(R.string.footer_empty), state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
    }

    // ---- friend pair

    private static Intent pair() {
        // Extras as the pair screen reads them: uid and is_join are ints, the rest strings; the
        // chat test checks which are passed on.
        return new Intent(RuntimeEnvironment.getApplication(), PaiFriendPairActivity.class)
                .putExtra("uid", 5).putExtra("is_join", 1).putExtra("user_name", "Lan")
                .putExtra("user_avater", "http://127.0.0.1/a.png").putExtra("age", "24")
                .putExtra("distance", "1km").putExtra("height", "165");
    }

    @Test
    public void aMemberWhoChatsOpensTheChatWithThePairsDetails() {
        // Saving a user takes the member path, where pair opens chat instead of login.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
        PaiFriendPairActivity page = Robolectric.buildActivity(PaiFriendPairActivity.class, pair()).setup().get();
        assertEquals("Lan", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());

        page.findViewById(R.id.btn_pair).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The int uid 5 goes on to chat as the string "5".
        assertEquals("5", chat.getStringExtra("uid"));
        assertEquals("Lan", chat.getStringExtra("nickname"));
        assertEquals("http://127.0.0.1/a.png", chat.getStringExtra("headimagename"));
        assertTrue(chat.getBooleanExtra("isFromPaiFriend", false));
        assertEquals(1, chat.getIntExtra("is_join", 0));
        assertEquals("165", chat.getStringExtra("height"));
        // Opening chat leaves the pair page open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void aGuestIsSentToLoginAndRejectOrCloseEndsThePage() {
        // Opened with no extras and no saved user, so the guest path runs.
        PaiFriendPairActivity page = Robolectric.buildActivity(PaiFriendPairActivity.class,
                new Intent(app, PaiFriendPairActivity.class)).setup().get();
        // missing text extras show as empty
        assertEquals("", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // As a guest, pair opens login and the page stays open.
        page.findViewById(R.id.btn_pair).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(page.isFinishing());

        page.findViewById(R.id.btn_reject).performClick();
        assertTrue(page.isFinishing());
        // A second page is needed for the close button because the first is already finishing
        // after reject.
        PaiFriendPairActivity other = Robolectric.buildActivity(PaiFriendPairActivity.class).setup().get();
        other.findViewById(R.id.iv_finish).performClick();
        assertTrue(other.isFinishing());
    }
}
