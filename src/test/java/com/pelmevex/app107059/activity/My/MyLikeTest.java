/*
 * Robolectric tests for the likes screen and another user's likes. ApiClient is switched to an
 * OkHttpClient whose interceptor answers every call locally. Each request takes the next queued
 * entry from replies and records its url in urls. With the queue empty it answers HTTP 500 with an
 * empty body, which the stranger screen shows as a failed load. await(n) polls until n urls are
 * recorded and then drains the main looper so the callbacks run. tearDown puts the original client
 * back.
 */
package com.pelmevex.app107059.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app107059.R;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The likes screen (three tabs of meet lists) and the likes of another user. */
@RunWith(RobolectricTestRunner.class)
public class MyLikeTest {
    /**
     * One liked user, id 5, named Lan.
     */
    private static final String LIKES = "{\"ret\":0,\"data\":[{\"user_id\":5,\"username\":\"Lan\",\"time\":\"昨天\"}]}";
    private OkHttpClient original;
    private final List<String> urls = new ArrayList<>();
    private final LinkedList<String> replies = new LinkedList<>();

    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        original = ApiClient.getInstance().getClient();
        // answers each request with the next reply (HTTP 500 when none is left), keeping its url
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            // poll returns null when the queue is empty, and that selects the 500 branch.
            String reply = replies.poll();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(reply == null ? 500 : 200).message("-")
                    .body(ResponseBody.create(MediaType.get("application/json"), reply == null ? "" : reply)).build();
        }).build());
    }

    @After
    public void tearDown() {
        ApiClient.getInstance().setClient(original);
    }

    /**
     * Waits at most 100 × 20 ms = 2 s for the count without failing. It then always sleeps 100 ms
     * more and idles, leaving the later assertions to catch a missing request.
     */
    private void await(int requests) throws InterruptedException {
        for (int i = 0; i < 100 && urls.size() < requests; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null uid leaves the extra out entirely, which is the path tested for a missing uid.
     */
    private MyLikeStrangerActiivty stranger(Integer uid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLikeStrangerActiivty.class);
        if (uid != null) {
            intent.putExtra("uid", uid);
        }
        MyLikeStrangerActiivty screen = Robolectric.buildActivity(MyLikeStrangerActiivty.class, intent).setup().get();
        await(1);
        return screen;
    }

    /**
     * Depth-first search for the first LoadingView anywhere in the tree.
     */
    private static LoadingView loading(View view) {
        if (view instanceof LoadingView) {
            return (LoadingView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LoadingView found = loading(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView list(MyLikeStrangerActiivty screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // RecyclerView creates its child rows only during layout. The exact 480x800 pass lets
        // getChildAt return bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void theLikesScreenHasThreeTabsOfMeetLists() throws Exception {
        // No reply is queued, so the load gets a 500. This test checks only the urls requested.
        MyLikeActiivty screen = Robolectric.buildActivity(MyLikeActiivty.class).setup().get();
        await(1);
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("喜欢我的", tabs.getTabAt(0).getText().toString());
        assertEquals("相互喜欢", tabs.getTabAt(2).getText().toString());
        // the first tab lists who likes me: meet type 0
        assertTrue(urls.get(0), urls.get(0).contains("user/my-meet?type=0&page=1"));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Moving to tab 2 triggers that page's first load, with type=2. For tabs 0 and 2 the type
        // equals the tab position.
        await(2);
        assertTrue(urls.get(1), urls.get(1).contains("user/my-meet?type=2&page=1"));
    }

    @Test
    public void anotherUsersLikesListThePeopleAndOpenTheirPages() throws Exception {
        replies.add(LIKES);
        MyLikeStrangerActiivty screen = stranger(9);
        assertTrue(urls.get(0), urls.get(0).endsWith("user/like-list?uid=9&page=1"));
        View row = list(screen).getChildAt(0);
        assertEquals("Lan", ((TextView) row.findViewById(R.id.tv_my_like_name)).getText().toString());
        row.performClick();
        Intent person = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), person.getComponent().getClassName());
        // user_id 5 from the reply is passed on as the string "5".
        assertEquals("5", person.getStringExtra("uid"));

        // a page with people says more may follow
        assertEquals(View.VISIBLE, list(screen).getChildAt(1).findViewById(R.id.tv_footer_loadmore).getVisibility());
    }

    @Test
    public void theStrangerLikesRules() throws Exception {
        // no uid: a toast and the screen closes
        MyLikeStrangerActiivty screen = stranger(null);
        assertEquals("uid不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // nobody likes this user yet
        urls.clear();
        replies.add("{\"ret\":0,\"data\":[]}");
        screen = stranger(9);
        assertTrue(loading(screen.getWindow().getDecorView()).isEmptyShowing());
        assertEquals("成为第一次喜欢TA的人吧～",
                ((TextView) loading(screen.getWindow().getDecorView()).findViewById(R.id.tv_loading_empty)).getText().toString());

        // a failed load shows the failed view; its retry asks again
        urls.clear();
        // Nothing is queued, so this load gets a 500 and shows the error view.
        screen = stranger(9);
        assertTrue(loading(screen.getWindow().getDecorView()).isShowingError());
        replies.add(LIKES);
        loading(screen.getWindow().getDecorView()).findViewById(R.id.ll_loading_failed).performClick();
        // The failed request is already recorded, so the retry makes two. The list then has 2
        // items: Lan plus the footer.
        await(2);
        assertEquals(2, urls.size());
        assertEquals(2, list(screen).getAdapter().getItemCount());
    }
}
