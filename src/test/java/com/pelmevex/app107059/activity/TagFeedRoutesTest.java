package com.pelmevex.app107059.activity;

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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.router.Router;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * app107059://tagFeed: the link opens the tag page, which pages through the tag's modules.
 */
@RunWith(RobolectricTestRunner.class)
public class TagFeedRoutesTest {
    /**
     * Format string for a one-module feed page in which %s becomes the tag name, so
     * String.format(MODULES, "Food") should set the title to Food.
     */
    private static final String MODULES = "{\"ret\":0,\"data\":{\"feed\":[{\"type\":111,\"line\":0,\"data\":{\"title\":\"A\"}}],\"ext\":{\"tag_name\":\"%s\"}}}";
    /**
     * A page with no modules and an empty tag name, used both for an empty first page and for an
     * empty later page.
     */
    private static final String EMPTY = "{\"ret\":0,\"data\":{\"feed\":[],\"ext\":{\"tag_name\":\"\"}}}";
    private Application app;
    private OkHttpClient original;
    /**
     * Request urls in the order the interceptor saw them; tests index into this list to check each
     * request's query.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Consumed from the front by poll, one reply per request.
     */
    private final LinkedList<String> replies = new LinkedList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        // The previous client is kept so that tearDown can put it back for later tests.
        original = ApiClient.getInstance().getClient();
        // answers each request with the next reply (HTTP 500 when none is left), keeping its url
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            String reply = replies.poll();
            // Tests make a load fail by queuing no reply for it.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(reply == null ? 500 : 200).message("-")
                    .body(ResponseBody.create(MediaType.get("application/json"), reply == null ? "" : reply)).build();
        }).build());
    }

    @After
    public void tearDown() {
        ApiClient.getInstance().setClient(original);
    }

    private Intent follow(String link) {
        // Router.route is given a freshly built host activity, and the intent it starts is read
        // from the application's shadow.
        Activity host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        Router.INSTANCE.route(host, link, null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void await(int requests) throws InterruptedException {
        // Waits up to about two seconds for the interceptor to have seen the given number of
        // requests, then 100 ms more for the reply to be handled, and finally runs the main
        // looper's due tasks so the page applies it.
        for (int i = 0; i < 100 && urls.size() < requests; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TagDetailActivity open(String link, int requests) throws InterruptedException {
        TagDetailActivity page = Robolectric.buildActivity(TagDetailActivity.class, follow(link)).setup().get();
        await(requests);
        return page;
    }

    @Test
    public void theLinkOpensTheTagPageWhichLoadsTheTagsFirstPage() throws Exception {
        replies.add(String.format(MODULES, "Food"));
        Intent intent = follow("app107059://tagFeed?tag_id=5&type=1");
        assertEquals(TagDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("tag_id"));
        assertEquals("1", intent.getStringExtra("type"));

        TagDetailActivity page = Robolectric.buildActivity(TagDetailActivity.class, intent).setup().get();
        await(1);
        // The query carries tag_id, then page, then type, and the first load asks for page 1.
        assertTrue(urls.get(0), urls.get(0).endsWith("tag/detail?tag_id=5&page=1&type=1"));
        assertEquals("Food", page.titleTv.getText().toString());
        assertEquals(1, page.adapter.getAdapters().size());
        assertEquals(1104, page.adapter.getFooterState());
        assertTrue(page.hasMore);
        assertFalse(loading(page).isShowing());
    }

    @Test
    public void missingParametersAreSentAsTheTextNull() throws Exception {
        open("app107059://tagFeed", 1);
        assertTrue(urls.get(0), urls.get(0).endsWith("tag/detail?tag_id=null&page=1&type=null"));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyViewKeepsTheTitleAndStopsPaging() throws Exception {
        replies.add(EMPTY);
        TagDetailActivity page = open("app107059://tagFeed?tag_id=5&type=1", 1);
        assertTrue(loading(page).isEmptyShowing());
        // An empty tag_name leaves the title at its default text instead of blanking it.
        assertEquals("标签", page.titleTv.getText().toString());
        assertFalse(page.hasMore);
        assertEquals(1105, page.adapter.getFooterState());
    }

    @Test
    public void aFailedLoadShowsTheFailedViewWhoseRetryAsksAgain() throws Exception {
        // No reply is queued, so the first request gets HTTP 500 and the page is expected to show
        // its error view with loading cleared.
        TagDetailActivity page = open("app107059://tagFeed?tag_id=5&type=1", 1);
        assertTrue(loading(page).isShowingError());
        assertFalse(page.loading);

        replies.add(String.format(MODULES, "Food"));
        // The retry goes through the LoadingView's failed view, asks for page 1 again and is
        // answered by the reply queued just before.
        loading(page).findViewById(R.id.ll_loading_failed).performClick();
        await(2);
        assertTrue(urls.get(1), urls.get(1).contains("page=1"));
        assertEquals("Food", page.titleTv.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadMoreAsksForTheNextPageAndAFailedOneIsRetriedFromTheFooter() throws Exception {
        replies.add(String.format(MODULES, "Food"));
        TagDetailActivity page = open("app107059://tagFeed?tag_id=5&type=1", 1);
        // the user scrolls to the end of the short list; page 2 gets no reply and fails
        RecyclerView list = page.rv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Every registered scroll listener is called with a 10 pixel downward scroll to report
        // reaching the end; the listener list is copied first so the loop is not disturbed if a
        // listener removes itself.
        for (RecyclerView.OnScrollListener l : new ArrayList<>((List<RecyclerView.OnScrollListener>) field(RecyclerView.class, "mScrollListeners", list))) {
            l.onScrolled(list, 0, 10);
        }
        // Nothing is queued, so the request for page 2 fails with HTTP 500.
        await(2);
        assertTrue(urls.get(1), urls.get(1).contains("page=2"));
        // page stays at 2 after the failure, which is why the footer retry asks for the same page.
        assertEquals(2, page.page);
        assertFalse(page.loading);
        // the failed later page shows the footer retry and keeps the list
        assertEquals(1106, page.adapter.getFooterState());
        assertEquals(1, page.adapter.getAdapters().size());
        assertFalse(loading(page).isShowingError());

        // a click on the footer in another state asks nothing; in 1106 it asks for the same page again
        replies.add(EMPTY);
        // The click in state 1105 must send nothing, which the count of three urls below confirms.
        page.adapter.footerClickListener.onFooterClick(1105);
        page.adapter.footerClickListener.onFooterClick(1106);
        await(3);
        assertEquals(3, urls.size());
        assertTrue(urls.get(2), urls.get(2).contains("page=2"));
        // an empty later page ends paging but keeps the modules and shows no empty view
        assertFalse(page.hasMore);
        assertEquals(1105, page.adapter.getFooterState());
        assertEquals(1, page.adapter.getAdapters().size());
        assertFalse(loading(page).isEmptyShowing());
    }

    @Test
    public void refreshStartsAgainAtPageOneAndReplacesTheModules() throws Exception {
        replies.add(String.format(MODULES, "Food"));
        TagDetailActivity page = open("app107059://tagFeed?tag_id=5&type=1", 1);
        // page is set to 3 by hand to check that refresh starts again at page 1 instead of
        // continuing from the current page.
        page.page = 3;
        replies.add(String.format(MODULES, "Drink"));
        // setRefreshing(true) alone does not call the listener, so the private mListener is
        // fetched by reflection and called directly, as a pull gesture would.
        page.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener", page.swipeRefreshLayout)).onRefresh();
        await(2);
        assertTrue(urls.get(1), urls.get(1).contains("page=1"));
        assertEquals(1, page.adapter.getAdapters().size());
        assertEquals("Drink", page.titleTv.getText().toString());
        assertFalse(page.swipeRefreshLayout.isRefreshing());
    }

    private static Object field(Class<?> type, String name, Object of) throws Exception {
        // Looks only at fields declared on exactly this class, not its superclasses;
        // getDeclaredField throws if the name is absent.
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    /** The page's loading/failed/empty view. */
    private static LoadingView loading(Activity page) {
        return find(page.getWindow().getDecorView());
    }

    private static LoadingView find(View view) {
        // Depth-first search that returns the first LoadingView it meets, or null when the tree
        // has none, in which case the callers' asserts throw NullPointerException.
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
}
