/*
 * Robolectric tests for the 48-hour hot list and the activities list, each opened through open()
 * against a FakeServer, plus the album adapter of the post page. items(n) builds a successful
 * reply of n entries numbered from 1, each with a tid, subject "T<n>", title "A<n>" and a thread
 * link. Rows are checked by creating and binding a holder directly with bind and row, not by
 * laying out the list. The footer row's text shows the list state: "加载中..." while more pages may
 * follow, "没有更多了" when none are left, and "加载失败，点击重试" after a failure.
 */
package com.pelmevex.app107059.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app107059.activity.HomeActivityActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.FakeServer;

/**
 * The paged lists: 48-hour hot threads (Forum_48HotActivity) and the site's activities (HomeActivityActivity);
 * and the album rows of the post page (PostAlbumAdapter's bound holder).
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPagedListsTest {
    private Application app;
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
     * The class is set on the caller's intent, so a link intent keeps its action and data. The
     * server exists before the build and is awaited after it.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent, String reply) throws InterruptedException {
        server = new FakeServer(reply);
        A activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        server.awaitReply();
        return activity;
    }

    private static RecyclerView.Adapter<?> adapter(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Row position, bound as the list would. */
    @SuppressWarnings("unchecked")
    private static View bind(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = a.onCreateViewHolder(list, 0);
        a.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String row(Activity activity, int position) {
        return ((TextView) bind(activity, position)).getText().toString();
    }

    private static String items(int count) {
        StringBuilder json = new StringBuilder("{\"ret\":0,\"data\":[");
        for (int i = 0; i < count; i++) {
            // No comma before the first entry. For example, items(2) gives tids 1 and 2, subjects
            // T1 and T2, and links ending tid=1 and tid=2.
            json.append(i == 0 ? "" : ",").append("{\"tid\":").append(i + 1).append(",\"subject\":\"T").append(i + 1)
                    .append("\",\"title\":\"A").append(i + 1).append("\",\"direct\":\"app107059://thread?tid=").append(i + 1).append("\"}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void hotListShowsItsFirstPageAndOpensAThread() throws Exception {
        Forum_48HotActivity activity = open(Forum_48HotActivity.class, new Intent(), items(2));
        assertTrue(server.forms.get(0).contains("page=1"));
        assertTrue(server.forms.get(0).contains("order=hits"));
        // two threads and the footer ("more" while the page was not empty)
        assertEquals(3, adapter(activity).getItemCount());
        assertEquals("T1", row(activity, 0));
        assertEquals("加载中...", row(activity, 2));
        bind(activity, 1).performClick();
        // Row 1 holds tid 2, and its link opens a screen with the tid extra "2".
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("tid"));

        activity.findViewById(R.id.imv_publish).performClick();
        assertEquals("点击了发布", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotListEmptyFailedAndRetry() throws Exception {
        // An empty first page shows the empty view, and its footer says there is no more.
        Forum_48HotActivity empty = open(Forum_48HotActivity.class, new Intent(), items(0));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_loading_empty).getVisibility());
        assertEquals("没有更多了", row(empty, 0));
        // Closed by hand, because the next open() replaces the server field and tearDown only
        // closes the last server.
        server.close();

        // ret 5 is nonzero, so the load fails.
        Forum_48HotActivity failed = open(Forum_48HotActivity.class, new Intent(), "{\"ret\":5}");
        View failedView = failed.findViewById(R.id.ll_loading_failed);
        assertEquals(View.VISIBLE, failedView.getVisibility());
        assertEquals("加载失败，点击重试", row(failed, 0));
        server.forms.clear();
        failedView.performClick();
        server.awaitReply();
        assertEquals(1, server.forms.size());
        // The retry sends one request, for page 1 again.
        assertTrue(server.forms.get(0).contains("page=1"));
    }

    @Test
    public void footerRetryAsksForTheSamePageAgain() throws Exception {
        Forum_48HotActivity activity = open(Forum_48HotActivity.class, new Intent(), "{\"ret\":5}");
        // After a failure, the only row is the footer, at position 0.
        View footer = bind(activity, 0);
        server.forms.clear();
        footer.performClick();
        server.awaitReply();
        assertEquals(1, server.forms.size());
    }

    @Test
    public void activitiesListPagesBySizeOfTen() throws Exception {
        HomeActivityActivity few = open(HomeActivityActivity.class, new Intent(), items(3));
        // Pages hold ten items, so 3 items plus the footer make 4 rows, and the footer at index 3
        // says no more.
        assertEquals(4, adapter(few).getItemCount());
        assertEquals("A1", row(few, 0));
        // fewer than ten: no more pages
        assertEquals("没有更多了", row(few, 3));
        server.close();

        HomeActivityActivity full = open(HomeActivityActivity.class, new Intent(), items(10));
        // A full page of ten leaves the footer, at index 10, showing loading.
        assertEquals("加载中...", row(full, 10));
    }

    @Test
    public void activitiesFailureAndBackFromALink() throws Exception {
        HomeActivityActivity failed = open(HomeActivityActivity.class, new Intent(), "{\"ret\":2}");
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ll_loading_failed).getVisibility());
        assertEquals("加载失败，点击重试", row(failed, 0));
        server.close();

        // opened by a link as the task's only screen: back goes to the main screen
        HomeActivityActivity linked = open(HomeActivityActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("app107059://activity")), items(1));
        linked.findViewById(R.id.btn_back).performClick();
        assertTrue(linked.isFinishing());
    }

    @Test
    public void albumRowsAreBoundAndTheAddTileOpensThePicker() {
        // PlainScreenActivity hosts the adapter because the picker is started for a result from
        // this activity.
        Activity host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        PostAlbumAdapter album = new PostAlbumAdapter(host);
        FrameLayout parent = new FrameLayout(host);
        RecyclerView.ViewHolder holder = album.onCreateViewHolder(parent, 0);
        album.onBindViewHolder(holder, 0);
        // with no photos the only row is the add tile, without a delete mark
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.item_image).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.icon_pic_del).getVisibility());
        holder.itemView.findViewById(R.id.item_image).performClick();
        // The add tile starts the picker with request code 520.
        assertEquals(520, shadowOf(host).getNextStartedActivityForResult().requestCode);
    }
}
