/*
 * Starts MainTabActivity under Robolectric against a FakeServer that answers through reply(), then
 * reads the visible text of the bottom tabs, the home channel's tab strip and its column pages.
 * start() creates the server before the activity, so the activity's requests reach it, and then
 * blocks until the given number of replies has been served. text() flattens a view tree into
 * "text|" pieces that the assertions compare as single strings. One test calls
 * ChannelFragment.createColumn directly to check which fragment class each tab JSON produces and
 * which arguments it carries. Another drives the "tab" extra and TabNavigator.switchTab.
 */
package com.pelmevex.app107059;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app107059.fragment.channel.ChannelFragment;
import com.pelmevex.app107059.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app107059.fragment.home.HomeForumFragment;
import com.pelmevex.app107059.fragment.home.HomeTopicFragment;
import com.pelmevex.app107059.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app107059.util.TabNavigator;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.FakeServer;

/** The main screen's tabs from config.json; the home channel's tabs and their columns. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    /**
     * Channel index reply with three tabs, each selecting a different column kind: tab 1 has a
     * topic_id, tab 2 has an fid, and tab 3 has a target_id plus a content_type, which matches the
     * mapping checked in aTabsColumnIsWhatTheTabNames.
     */
    private static final String CHANNEL = "{\"ret\":0,\"data\":{\"ext\":{\"title\":\"首页\",\"tabs\":["
            + "{\"id\":1,\"name\":\"话题\",\"topic_id\":4},{\"id\":2,\"name\":\"版块\",\"fid\":1},"
            + "{\"id\":3,\"name\":\"视频\",\"target_id\":2,\"content_type\":1}],\"channel_tabs\":{\"channel_id\":1}}}}";
    /**
     * Only start() assigns this, so it stays null in tests that never start the activity; tearDown
     * checks for that before closing.
     */
    private FakeServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    /**
     * The channel index URL gets CHANNEL. The topic list of tab 1 gets one feed item titled "Topic
     * A", the forum list of tab 2 gets "Thread B", and every other URL gets "none". All replies
     * except the index reply carry the same ext.
     */
    private static String reply(String url) {
        if (url.contains("channel/index?channel_id=1")) {
            return CHANNEL;
        }
        String title = url.contains("channel/topic-list?tab_id=1&channel_id=1") ? "Topic A"
                : url.contains("channel/forum-list?tab_id=2&channel_id=1") ? "Thread B" : "none";
        return "{\"ret\":0,\"data\":{\"cursors\":\"1\",\"feed\":[{\"type\":111,\"data\":{\"title\":\"" + title + "\"}}],"
                + "\"ext\":{\"target_id\":2,\"content_type\":1}}}";
    }

    /**
     * requests is the number of replies awaitReplies waits for, so the assertions run only after
     * the activity's loads have been answered.
     */
    private ActivityController<MainTabActivity> start(Intent intent, int requests) throws InterruptedException {
        server = new FakeServer(MainTabActivityTest::reply);
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, intent).setup();
        server.awaitReplies(requests);
        return controller;
    }

    /**
     * Walks the tree depth-first and appends the text of each shown TextView followed by "|". For
     * example, two tabs 首页 and 支部 give "首页|支部|". The loop's instanceof test keeps non-group views
     * from being iterated.
     */
    private static String text(View view) {
        StringBuilder text = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void mainScreenShowsTheConfigTabsAndTheHomeChannelColumnsItems() throws InterruptedException {
        MainTabActivity main = start(new Intent(), 4).get();
        // These two bottom tabs come from config.json, not from the fake server.
        assertEquals("首页|支部|", text(main.findViewById(R.id.ll_main_tabs)));
        // "tab0" is the tag of the first bottom tab's fragment.
        ChannelFragment channel = (ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertEquals("话题|版块|视频|", text(channel.tabStrip));
        String shown = text(channel.viewPager);
        assertTrue(shown, shown.contains("Topic A") && shown.contains("Thread B"));
        // Child fragment 2 is the column for the third tab, 视频.
        TopNovelOrVideoFragment content = (TopNovelOrVideoFragment) channel.getChildFragmentManager().getFragments().get(2);
        assertEquals(2, content.contentType);
    }

    @Test
    public void aCachedTopicPageIsReplacedByItsRefreshNotRepeated() throws InterruptedException {
        start(new Intent(), 4);
        // A second activity is built on the same server after the first one has been served, and
        // its wait count is 8 where the first start waited for 4.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        server.awaitReplies(8);
        String shown = text(((ChannelFragment) main.getSupportFragmentManager().findFragmentByTag("tab0")).viewPager);
        // indexOf equal to lastIndexOf proves that "Topic A" appears exactly once, so a cached
        // page and its refresh do not both show.
        assertTrue(shown, shown.contains("Topic A") && shown.indexOf("Topic A") == shown.lastIndexOf("Topic A"));
    }

    @Test
    public void aTabsColumnIsWhatTheTabNames() {
        ChannelAuthEntity auth = new ChannelAuthEntity();
        // Each tab has id 5 and one field that selects its column. The class expected for a tab
        // sits at the same index in columns.
        String[] tabs = {"{\"id\":5,\"topic_id\":1}", "{\"id\":5,\"fid\":1}", "{\"id\":5,\"content_type\":2}", "{\"id\":5,\"target_id\":1}"};
        Class<?>[] columns = {HomeTopicFragment.class, HomeForumFragment.class, TopNovelOrVideoFragment.class, TopNovelOrVideoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Channel id 7 and auth must come back unchanged in the fragment's arguments, together
            // with is_in_channel set to true.
            Fragment column = ChannelFragment.createColumn(RuntimeEnvironment.getApplication(), JSON.parseObject(tabs[i], ColumnEditEntity.class), 7, auth);
            assertSame(columns[i], column.getClass());
            assertEquals(5, column.requireArguments().getInt("tab_id"));
            assertEquals(7, column.requireArguments().getInt("channel_id"));
            assertTrue(column.requireArguments().getBoolean("is_in_channel"));
            assertSame(auth, column.requireArguments().getSerializable("channel_auth"));
        }
        // A tab with only a direct link gets a column chosen by that link. The myforum link gives
        // MyPublishForumListFragment, and an unknown link gives null.
        ColumnEditEntity link = JSON.parseObject("{\"direct\":\"app107059://myforum\"}", ColumnEditEntity.class);
        assertTrue(ChannelFragment.createColumn(RuntimeEnvironment.getApplication(), link, 7, auth) instanceof MyPublishForumListFragment);
        link.setDirect("app107059://nothing");
        assertNull(ChannelFragment.createColumn(RuntimeEnvironment.getApplication(), link, 7, auth));
    }

    @Test
    public void theTabExtraSelectsThatTab() throws InterruptedException {
        // The tab extra counts from 1 here: 2 selects the fragment tagged "tab1". Only one reply
        // is awaited before the assertions.
        ActivityController<MainTabActivity> controller = start(new Intent().putExtra("tab", 2), 1);
        Fragment tribe = controller.get().getSupportFragmentManager().findFragmentByTag("tab1");
        Fragment home = controller.get().getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(tribe instanceof ZhiBuListFragment);
        assertTrue(home.isHidden() && !tribe.isHidden());
        // switchTab does not switch the tab in place; it starts an activity. The test feeds that
        // intent back through newIntent and idles the main looper so the fragment transaction
        // runs, after which index 1 shows "tab0".
        TabNavigator.switchTab(controller.get(), 1);
        controller.newIntent(shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tribe.isHidden() && !home.isHidden());
        // An extra of 3 has no matching bottom tab, so the shown tab stays as it was.
        controller.newIntent(new Intent().putExtra("tab", 3));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tribe.isHidden() && !home.isHidden());
    }
}
