/*
 * Hosts each home tab fragment in a plain activity against a fake server holding one canned
 * first-page reply, then reads the fragment's fields after the reply arrives. The tests cover the
 * hot, topic, forum and novel-or-video fragments. They check item counts, cursor and page
 * counters, and header views filled from the reply's ext part. They also cover the empty and error
 * states of the status layouts and a forum header click that opens the board. The last forum case
 * shows a page cached by an earlier instance with the same tab id.
 */
package com.pelmevex.app107059.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.ForumPlateActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.fragment.pangolin.TopNovelOrVideoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.FakeServer;

/** The home tabs' fragments, each hosted in a plain activity, loading their first page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentsTest {
    /**
     * Assigned by host; tests that host twice close it in between so each fragment gets its own
     * server.
     */
    private FakeServer server;

    @After
    public void tearDown() {
        // Null only when a test failed before its first host call.
        if (server != null) {
            server.close();
        }
    }

    /**
     * The server starts before the activity so the fragment's first request reaches it; commitNow
     * attaches the fragment synchronously, and awaitReply blocks until the reply has been served.
     */
    private <F extends Fragment> F host(F fragment, String reply) throws InterruptedException {
        server = new FakeServer(reply);
        AppCompatActivity activity = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        server.awaitReply();
        return fragment;
    }

    @Test
    public void hotLoadsFirstPage() throws InterruptedException {
        HomeHotFragment fragment = host(new HomeHotFragment(),
                "{\"ret\":0,\"data\":[{\"title\":\"One\",\"direct\":\"app107059://a\"},{\"title\":\"Two\"}]}");
        // One form means the fragment sent exactly one request for its first page.
        assertEquals(1, server.forms.size());
        // Two feed entries give three adapter items.
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());
        assertFalse(fragment.stateLayout.isShowing());
    }

    @Test
    public void hotEmptyAndFailedPages() throws InterruptedException {
        HomeHotFragment empty = host(new HomeHotFragment(), "{\"ret\":0,\"data\":[]}");
        assertTrue(empty.stateLayout.isEmptyShowing());
        server.close();
        // ret 5 with an empty list shows the error view rather than the empty view, so a failure
        // wins over an empty list.
        HomeHotFragment failed = host(new HomeHotFragment(), "{\"ret\":5,\"data\":[]}");
        assertTrue(failed.stateLayout.isShowingError());
    }

    /**
     * Shared ext part naming topic 3 with its entrance switched on; it is spliced into the topic
     * replies.
     */
    private static final String TOPIC = "\"ext\":{\"topic\":{\"id\":3,\"name\":\"Cats\",\"show_entrance\":1}}";

    @Test
    public void topicLoadsFirstPage() throws InterruptedException {
        HomeTopicFragment fragment = host(HomeTopicFragment.newInstance(1, 2, false, null),
                "{\"ret\":0,\"data\":{\"cursors\":\"9\",\"feed\":[{\"type\":1,\"data\":{\"title\":\"A\"}}]," + TOPIC + "}}");
        // One feed entry yields two items, the cursor is taken from the reply, and the page
        // counter moves from 1 to 2.
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("9", fragment.cursors);
        assertEquals(2, fragment.page);
        assertEquals("Cats", fragment.topicName.getText().toString());
        assertEquals(android.view.View.VISIBLE, fragment.topLayout.getVisibility());
        assertTrue(fragment.hasMore);
    }

    @Test
    public void topicEmptyAndErrorPages() throws InterruptedException {
        HomeTopicFragment empty = host(HomeTopicFragment.newInstance(4, 2, false, null),
                "{\"ret\":0,\"data\":{\"cursors\":\"9\",\"feed\":[]," + TOPIC + "}}");
        assertTrue(empty.layoutManager.isEmptyShowing());
        // An empty feed sets the cursor to "0" instead of the reply's "9" and ends paging.
        assertEquals("0", empty.cursors);
        assertFalse(empty.hasMore);
        server.close();
        // ret 1211 and ret 7 both show the error state, and the failed load leaves the page
        // counter at 1.
        HomeTopicFragment closed = host(HomeTopicFragment.newInstance(5, 2, false, null), "{\"ret\":1211}");
        assertTrue(closed.layoutManager.isShowingError());
        server.close();
        HomeTopicFragment failed = host(HomeTopicFragment.newInstance(6, 2, false, null), "{\"ret\":7}");
        assertTrue(failed.layoutManager.isShowingError());
        assertEquals(1, failed.page);
    }

    /**
     * Forum ext with board id 7, used for the header name and for the board screen's fid extra.
     */
    private static final String FORUM = "\"ext\":{\"forum\":{\"fid\":7,\"fname\":\"Cats\",\"descrip\":\"All cats\",\"show_entrance\":1}}";

    @Test
    public void forumListsBoardAndOpensIt() throws InterruptedException {
        HomeForumFragment fragment = host(HomeForumFragment.newInstance(7, 2, false, null),
                "{\"ret\":0,\"data\":{\"cursors\":\"5\",\"feed\":[{\"type\":111,\"data\":{\"title\":\"A\"}}]," + FORUM + "}}");
        assertEquals("Cats", fragment.tv_forum_name.getText().toString());
        assertEquals(View.VISIBLE, fragment.rl_top_forum.getVisibility());
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(2, fragment.pageNo);
        fragment.rl_top_forum.performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), next.getComponent().getClassName());
        // The fid extra carries the board id as a string.
        assertEquals("7", next.getStringExtra("fid"));
    }

    @Test
    public void forumEmptyAndFailedPages() throws InterruptedException {
        HomeForumFragment empty = host(HomeForumFragment.newInstance(8, 2, false, null),
                "{\"ret\":0,\"data\":{\"cursors\":\"5\",\"feed\":[]," + FORUM + "}}");
        assertTrue(empty.statusLayout.isEmptyShowing());
        // An empty feed leaves pageNo at 1, while a filled page advances it to 2.
        assertEquals(1, empty.pageNo);
        server.close();
        HomeForumFragment failed = host(HomeForumFragment.newInstance(9, 2, false, null), "{\"ret\":7}");
        assertTrue(failed.statusLayout.isShowingError());
        // After a failure the cursor stays at "0".
        assertEquals("0", failed.cursor);
    }

    @Test
    public void forumShowsACachedPageThatHadNoExt() throws InterruptedException {
        String page = "{\"ret\":0,\"data\":{\"cursors\":\"5\",\"feed\":[{\"type\":111,\"data\":{\"title\":\"A\"}}]}}";
        // Tab id 10 is used both times, so the first instance's page is the one the second shows
        // first.
        host(HomeForumFragment.newInstance(10, 2, false, null), page);
        server.close();
        // the same tab again first shows the page cached by the one before
        HomeForumFragment again = host(HomeForumFragment.newInstance(10, 2, false, null), page);
        // The cached page has no ext, yet it still fills the list and clears the status layout.
        assertEquals(2, again.adapter.getItemCount());
        assertFalse(again.statusLayout.isShowing());
    }

    @Test
    public void novelOrVideoShowsTheContentPage() throws InterruptedException {
        TopNovelOrVideoFragment fragment = host(TopNovelOrVideoFragment.newInstance(1, 2, false, null),
                "{\"ret\":0,\"data\":{\"feed\":[],\"ext\":{\"target_id\":2,\"content_type\":1}}}");
        // contentType matches the second newInstance argument, 2, and a child fragment is placed
        // in fl_container.
        assertEquals(2, fragment.contentType);
        assertNotNull(fragment.getChildFragmentManager().findFragmentById(R.id.fl_container));
        assertFalse(fragment.layoutManager.isShowing());
    }
}
