/*
 * Checks the cash-detail screen against replies queued in order, one per request. setUp swaps in
 * an OkHttp client whose interceptor records each request's URL and answers from the queue, or
 * with HTTP 500 and an empty body once the queue is empty. tearDown puts the earlier client back.
 * Each test queues its replies, opens the screen with or without a "cash_type" extra and waits on
 * the main looper for the expected number of requests. Paging is driven by setting the screen's
 * page field and calling requestCashDetail by hand. The tests then read the total, the unit, the
 * item count, isLoading or the LoadingView state.
 */
package com.pelmevex.app107059.activity.My.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import config.AppConfig;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Score/balance income and spending: the total and its unit, paging and the empty/failed states. */
@RunWith(RobolectricTestRunner.class)
public class CashDetailTest {
    /**
     * The client in use before setUp, restored in tearDown so the fake interceptor does not leak
     * into later tests.
     */
    private OkHttpClient original;
    /**
     * Full URL of every request in arrival order; tests index it to check which page and type each
     * call asked for.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * FIFO queue of reply bodies, one taken per request; an empty queue makes the next request
     * fail with HTTP 500.
     */
    private final LinkedList<String> replies = new LinkedList<>();

    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        // Sets the configured score unit so the scores test can expect that same text as the unit
        // shown.
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject("{\"score_unit\":\"金币\"}", BaseSettingDataEntity.class));
        original = ApiClient.getInstance().getClient();
        // answers each request with the next reply (HTTP 500 when none is left), keeping its url
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            // poll returns null once the queue is empty, which selects the 500 branch below, so a
            // test simulates a failed load by queueing nothing.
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
     * Builds a successful reply with the given total and rows entries whose num runs "+1" to
     * "+rows"; for example, rows 2 gives two entries with nums "+1" and "+2", and rows 0 gives an
     * empty list.
     */
    private static String page(String total, int rows) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            list.append(i == 0 ? "" : ",").append("{\"title\":\"签到\",\"time\":\"今天\",\"num\":\"+").append(i + 1).append("\"}");
        }
        return "{\"ret\":0,\"data\":{\"total\":\"" + total + "\",\"list\":[" + list + "]}}";
    }

    /**
     * Idles the main looper every 20 ms until at least requests URLs are recorded, giving up after
     * 100 tries (about 2 s).
     */
    private void await(int requests) throws InterruptedException {
        for (int i = 0; i < 100 && urls.size() < requests; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The request is recorded before its reply is handled, so this extra pause and idle lets
        // the response callback reach the views.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CashDetailActivity open(Integer cashType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashDetailActivity.class);
        if (cashType != null) {
            intent.putExtra("cash_type", cashType);
        }
        // setup() drives the activity through create, start and resume, which sends the first
        // request that await(1) waits for.
        CashDetailActivity screen = Robolectric.buildActivity(CashDetailActivity.class, intent).setup().get();
        await(1);
        return screen;
    }

    private static LoadingView loading(CashDetailActivity screen) {
        return find(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree that returns the first LoadingView found, or null if
     * there is none.
     */
    private static LoadingView find(View view) {
        if (view instanceof LoadingView) {
            return (LoadingView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LoadingView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theBalanceShowsItsTotalInYuanAndPagesOn() throws Exception {
        replies.add(page("12.5", 10));
        CashDetailActivity screen = open(1);
        assertTrue(urls.get(0), urls.get(0).endsWith("user/cash-detail?type=1&page=1"));
        assertEquals("12.5", screen.tv_total_num.getText().toString());
        assertEquals("元", screen.tv_unit.getText().toString());
        // The adapter holds one item beyond the ten rows, so 10 rows give 11.
        assertEquals(11, screen.adapter.getItemCount());
        // a full page of 10 leaves paging on
        assertFalse(screen.isLoading);

        replies.add(page("12.5", 3));
        // The page is set by hand to simulate scrolling to the next page; the request must carry
        // page=2.
        screen.page = 2;
        screen.requestCashDetail();
        await(2);
        assertTrue(urls.get(1), urls.get(1).endsWith("page=2"));
        // Three more rows join the eleven items already there: 11 + 3 = 14.
        assertEquals(14, screen.adapter.getItemCount());
        // a short page is the last one
        assertTrue(screen.isLoading);
    }

    @Test
    public void scoresUseTheConfiguredUnitAndAnEmptyListShowsTheEmptyView() throws Exception {
        replies.add(page("0", 0));
        CashDetailActivity screen = open(null);
        // Without a cash_type extra the request asks for type=0, and the unit comes from the
        // configured setting rather than a fixed currency.
        assertTrue(urls.get(0), urls.get(0).endsWith("type=0&page=1"));
        assertEquals("金币", screen.tv_unit.getText().toString());
        assertTrue(loading(screen).isEmptyShowing());
        assertEquals("暂无收支记录", ((TextView) loading(screen).findViewById(R.id.tv_loading_empty)).getText().toString());
    }

    @Test
    public void aFailedLoadRetriesFromTheFirstPageAndAnOtherRetShowsEmpty() throws Exception {
        // No reply is queued, so the first load gets HTTP 500 and the error view must show.
        CashDetailActivity screen = open(0);
        assertTrue(loading(screen).isShowingError());

        // A reply whose ret is not 0 is expected to show the empty view rather than the error
        // view.
        replies.add("{\"ret\":3}");
        // Page is moved off 1 first so that the retry's page=1 proves the retry resets paging.
        screen.page = 4;
        loading(screen).findViewById(R.id.ll_loading_failed).performClick();
        await(2);
        assertTrue(urls.get(1), urls.get(1).endsWith("page=1"));
        assertTrue(loading(screen).isEmptyShowing());
    }
}
