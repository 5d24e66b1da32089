/*
 * Robolectric tests for the classify listing card adapter and the classify bottom sheet, both
 * hosted in a plain AppCompat activity. The test object registers itself on the app's event bus
 * before each test and unregisters after it, collecting read and info-update events in order. That
 * lets a test check what a tap or a confirmed action posted. The card is bound through the adapter
 * directly. The sheet is shown through the activity's fragment manager and driven by clicks on its
 * pages, with a FakeServer answering the confirm request.
 */
package com.pelmevex.app107059.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.classify.adapter.SecondHouseAdapter;
import com.pelmevex.app107059.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app107059.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app107059.classify.entity.ClassifyItemEntity;
import com.pelmevex.app107059.wedgit.UserLevelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lib.base.common.event.classify.ClassifyInfoUpdateEvent;
import lib.base.common.event.classify.ClassifyItemReadEvent;
import testsupport.FakeServer;

/** The classify listing card and the classify bottom sheet, in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyPartsTest {
    /**
     * Filled by the two onEvent handlers; it starts empty for each test because JUnit creates a
     * new instance per test.
     */
    private final List<Object> events = new ArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        // Registers the onEvent methods below with the bus; without this, no event would be
        // recorded.
        MyApplication.getBus().register(this);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.HOURS); // past any tap of an earlier test (ClickUtil keeps the last one)
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
    }

    /**
     * Receives the event a card tap posts when it marks an item read.
     */
    public void onEvent(ClassifyItemReadEvent event) {
        events.add(event);
    }

    /**
     * Receives the event posted after the sheet's confirm request succeeds.
     */
    public void onEvent(ClassifyInfoUpdateEvent event) {
        events.add(event);
    }

    /**
     * Creates and binds the adapter's first row by hand, so no RecyclerView or layout pass is
     * needed.
     */
    private BaseViewHolder bind(SecondHouseAdapter adapter) {
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 316);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    @Test
    public void listingCardRowsAndTap() {
        // top_effective, done, direct, a red package object and tags are all present here, unlike
        // in the next test.
        ClassifyItemEntity entity = JSON.parseObject("{\"info_id\":4,\"top_effective\":true,\"done\":1,\"direct\":\"app107059://home\","
                + "\"redpackage\":{},\"category\":{\"name\":\"House\"},\"var_in_list\":{\"title\":{\"val\":\"Flat\"},"
                + "\"address\":{\"val\":\"Harbour St\"},\"price\":{\"val\":\"90k\"},\"tags\":{\"val\":[\"2 rooms\",\"new\"]}}}", ClassifyItemEntity.class);
        SecondHouseAdapter adapter = new SecondHouseAdapter(activity, entity);
        BaseViewHolder holder = bind(adapter);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Flat", text(holder, R.id.tv_content));
        assertEquals("Harbour St", text(holder, R.id.tv_location));
        assertEquals("90k", text(holder, R.id.tv_price));
        // With top_effective true, the time slot shows the top label; the next test shows
        // operate_time there instead.
        assertEquals("置顶", text(holder, R.id.tv_set_top));
        assertEquals(3, ((UserLevelLayout) holder.getView(R.id.userLayout)).getChildCount());
        assertEquals(View.VISIBLE, holder.getView(R.id.iv_done).getVisibility());
        assertEquals(View.VISIBLE, holder.getView(R.id.iv_tag).getVisibility());

        holder.itemView.performClick();
        assertTrue(adapter.clicked);
        // After a tap the title turns grey to mark the listing as read.
        assertEquals(activity.getColor(R.color.color_8e8e8e), ((TextView) holder.getView(R.id.tv_content)).getCurrentTextColor());
        // The read event carries the info_id from the JSON.
        assertEquals(4, ((ClassifyItemReadEvent) events.get(0)).infoId);
    }

    @Test
    public void listingCardRules() {
        // Same shape as above but with an empty category name and address, no tags, no done flag,
        // no red package, no direct link and no top flag.
        ClassifyItemEntity entity = JSON.parseObject("{\"info_id\":5,\"operate_time\":\"3 days ago\",\"category\":{\"name\":\"\"},"
                + "\"var_in_list\":{\"title\":{\"val\":\"Room\"},\"address\":{\"val\":\"\"},\"price\":{\"val\":\"1k\"}}}", ClassifyItemEntity.class);
        SecondHouseAdapter adapter = new SecondHouseAdapter(activity, entity);
        BaseViewHolder holder = bind(adapter);
        assertEquals("3 days ago", text(holder, R.id.tv_set_top));
        // INVISIBLE rather than GONE, so the row keeps the space of the level layout.
        assertEquals(View.INVISIBLE, holder.getView(R.id.userLayout).getVisibility());
        assertEquals(View.GONE, holder.getView(R.id.iv_tag).getVisibility());
        assertEquals(View.GONE, holder.getView(R.id.iv_done).getVisibility());
        holder.itemView.performClick();
        // Here a tap neither marks the card nor posts an event.
        assertFalse(adapter.clicked);
        assertTrue(events.isEmpty());
    }

    /**
     * info_id and position are the values the confirm test expects back in the update event;
     * idling the looper lets the dialog's fragment transaction run so its pages have views.
     */
    private ClassifyBottomSheetDialog showSheet() {
        ClassifyBottomEntity entity = new ClassifyBottomEntity();
        entity.info_id = 9;
        entity.position = 2;
        entity.index = 1;
        ClassifyBottomSheetDialog sheet = new ClassifyBottomSheetDialog();
        sheet.show(activity.getSupportFragmentManager(), entity);
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void sheetPicksRefreshAndUpdatesListing() throws InterruptedException {
        ClassifyBottomSheetDialog sheet = showSheet();
        sheet.pagerAdapter.managerFragment.getView().findViewById(R.id.btn_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refresh button moves the pager to its second page and sets that page to mode 1.
        assertEquals(1, sheet.viewPager.getCurrentItem());
        assertEquals(1, sheet.pagerAdapter.refreshFragment.showMode);
        assertEquals("刷新信息", sheet.pagerAdapter.refreshFragment.titleView.getText().toString());

        // Opened only now so that the confirm click makes the request the server records; it is
        // closed in finally even if awaitReply throws.
        FakeServer server = new FakeServer("{\"ret\":0}");
        try {
            sheet.pagerAdapter.refreshFragment.getView().findViewById(R.id.btn_confirm).performClick();
            server.awaitReply();
        } finally {
            server.close();
        }
        // The form carries the sheet's info_id and type=1, the same number as the refresh page's
        // showMode.
        assertTrue(server.forms.get(0).contains("info_id=9") && server.forms.get(0).contains("type=1"));
        ClassifyInfoUpdateEvent update = (ClassifyInfoUpdateEvent) events.get(0);
        assertEquals(9, update.infoId);
        // position comes from the entity given to show, not from its index.
        assertEquals(2, update.position);
        // A successful reply dismisses the sheet.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void sheetTopModeAndCancel() {
        ClassifyBottomSheetDialog sheet = showSheet();
        sheet.pagerAdapter.managerFragment.getView().findViewById(R.id.btn_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The top button opens the same second page, in mode 2.
        assertEquals(2, sheet.pagerAdapter.refreshFragment.showMode);
        assertEquals("置顶信息", sheet.pagerAdapter.refreshFragment.titleView.getText().toString());
        sheet.pagerAdapter.refreshFragment.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel dismisses the sheet with no request and no event.
        assertFalse(sheet.isAdded());
        assertTrue(events.isEmpty());
    }
}
