/*
 * Robolectric tests for several list adapters: nearby people, the forum photo strip, reward
 * balance, the jiaoyou grid and collections. Each test builds its entities from lenient fastjson
 * text (unquoted keys, single quotes) and shows the adapter in a RecyclerView that is really
 * measured and laid out. It then reads texts and visibilities off the child rows and clicks them.
 * The results are checked through the activity's or the application's started intents, through
 * toasts, or through the what codes a Handler receives. The footer tests set a state code, lay the
 * list out again and check which footer view shows.
 */
package com.pelmevex.app107059;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app107059.activity.DatingHomeActivity;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.PersonHomeActivity;
import com.pelmevex.app107059.activity.Pai.PaiDetailActivity;
import com.pelmevex.app107059.activity.Forum.PostActivity;
import com.pelmevex.app107059.activity.adapter.CollectionListAdapter;
import com.pelmevex.app107059.entity.collection.CollectionEntity;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowNearByPeopleAdapter;
import com.pelmevex.app107059.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app107059.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app107059.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app107059.fragment.adapter.MyRewardBalanceAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import testsupport.FakeServer;
import testsupport.FastClicks;

@RunWith(RobolectricTestRunner.class)
public class LeftoverAdaptersTest {
    private Activity activity;

    /**
     * Runs before each test; FastClicks is reset first, and Fresco is initialized only once per
     * process because the rows use its drawee views.
     */
    @Before
    public void setUp() {
        FastClicks.forget();
        activity = Robolectric.setupActivity(Activity.class);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity.getApplicationContext());
        }
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // A new RecyclerView each time, so calling show again after a state change binds every row
        // from scratch.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact 1080 by 4000 pixel size lets the rows here fit on screen, so getChildAt(i) is
        // adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the activity's started queue; it is null when a click started nothing.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        // Moves the main looper clock forward one second, running tasks posted with delays up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // --- InfoFlowNearByPeopleAdapter ---

    @Test
    public void nearbyRowShowsTheUserAndOpensTheirHomePage() {
        InfoFlowNearByPeople user = JSON.parseObject("{user_id:42,username:'小王',signature:'你好',"
                + "near_last_time:'5分钟前',near_distance:'1.2km'}", InfoFlowNearByPeople.class);
        // One user gives one row, at child 0.
        View row = show(new InfoFlowNearByPeopleAdapter(activity, user)).getChildAt(0);
        assertEquals("小王", text(row, R.id.name_nearby));
        assertEquals("你好", text(row, R.id.sign_message));
        assertEquals("1.2km", text(row, R.id.nearby_distance));
        assertEquals("5分钟前", text(row, R.id.nearby_time));

        row.findViewById(R.id.nearby_List_item_container).performClick();
        Intent opened = started();
        assertEquals(PersonHomeActivity.class.getName(), opened.getComponent().getClassName());
        // The int user_id 42 is handed on as the String extra "42".
        assertEquals("42", opened.getStringExtra("uid"));
    }

    @Test
    public void nearbyEmptySignatureShowsThePlaceholderAndNullLeavesItBlank() {
        // An empty signature shows the placeholder text, while a null one leaves the view blank.
        InfoFlowNearByPeople user = JSON.parseObject("{user_id:1,signature:''}", InfoFlowNearByPeople.class);
        assertEquals("这人很懒，什么都没有留下...",
                text(show(new InfoFlowNearByPeopleAdapter(activity, user)).getChildAt(0), R.id.sign_message));
        user.setSignature(null);
        assertEquals("", text(show(new InfoFlowNearByPeopleAdapter(activity, user)).getChildAt(0), R.id.sign_message));
    }

    // --- ForumPublishPhotoAdapter ---

    @Test
    public void publishPhotoStripOpensThePickerFromTheAddTileAndThePreviewFromAPhoto() {
        // The "add" entry is the add tile: child 1 opens the picker and child 0 opens the preview
        // at position 0.
        List<String> paths = new ArrayList<>(java.util.Arrays.asList("/sdcard/a.jpg", "add"));
        RecyclerView list = show(new com.pelmevex.app107059.activity.Forum.adapter.ForumPublishPhotoAdapter(activity, paths, new ArrayList<>()));
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).findViewById(R.id.item_image).performClick();
        assertEquals(com.pelmevex.app107059.activity.photo.PhotoActivity.class.getName(), started().getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.item_image).performClick();
        Intent preview = started();
        assertEquals(com.pelmevex.app107059.activity.photo.SeeSelectedPhotoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("position", -1));
    }

    // --- MyRewardBalanceAdapter ---

    private static List<MyRewardBalanceEntity.MyRewardBalanceData> rewards(String json) {
        return JSON.parseArray(json, MyRewardBalanceEntity.MyRewardBalanceData.class);
    }

    @Test
    public void rewardRowsShowTheRecordAndAPostRecordOpensThePost() {
        MyRewardBalanceAdapter adapter = new MyRewardBalanceAdapter(activity, new Handler(Looper.getMainLooper()), 0);
        adapter.setData(rewards("[{user:{username:'阿花',is_vip:1},date:'06-01',desc:'打赏了你的帖子',"
                + "amount:'+5.00',sourcetype:1,sourceid:9}]"));
        RecyclerView list = show(adapter);
        View row = list.getChildAt(0);
        // The record row plus the footer.
        assertEquals(2, list.getChildCount());
        assertEquals("阿花", text(row, R.id.tv_name));
        assertEquals("06-01", text(row, R.id.tv_time));
        assertEquals("打赏了你的帖子", text(row, R.id.tv_content));
        assertEquals("+5.00", text(row, R.id.tv_money));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imv_vip).getVisibility());

        // Source type 1 opens SystemPostActivity, with sourceid 9 as the tid "9".
        row.performClick();
        Intent opened = started();
        assertEquals(SystemPostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9", opened.getStringExtra("tid"));
    }

    @Test
    public void rewardSourceTypesPickTheirPageAndAnUnknownOneToasts() {
        MyRewardBalanceAdapter adapter = new MyRewardBalanceAdapter(activity, new Handler(Looper.getMainLooper()), 0);
        // Type 2 opens PaiDetailActivity with id "3"; type 7 has no page, so nothing starts and
        // the toast ends with the type number. An empty user leaves the VIP icon hidden.
        adapter.setData(rewards("[{user:{},sourcetype:2,sourceid:3},{user:{},sourcetype:7}]"));
        RecyclerView list = show(adapter);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.imv_vip).getVisibility());
        list.getChildAt(0).performClick();
        Intent opened = started();
        assertEquals(PaiDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("id"));

        list.getChildAt(1).performClick();
        assertNull(started());
        assertEquals("跳转类型错误7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardFooterFollowsItsStateAndRetrySendsTheLoadingCode() {
        List<Integer> sent = new ArrayList<>();
        // The OR with true makes the callback report each message as handled after recording its
        // what code.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> sent.add(msg.what) || true);
        MyRewardBalanceAdapter adapter = new MyRewardBalanceAdapter(activity, handler, 0);
        // With no data only the footer is shown, and its progress bar is visible at first.
        View footer = show(adapter).getChildAt(0);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.pro_footer).getVisibility());

        adapter.setFooterState(1106);
        // State 1106 shows the retry view; clicking it sends 1103.
        View retry = show(adapter).getChildAt(0).findViewById(R.id.tv_footer_again);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals(1103, (int) sent.get(0));

        adapter.setFooterState(1105);
        // State 1105 shows the no-more view and hides the retry view.
        View done = show(adapter).getChildAt(0);
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv_footer_nomore).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_footer_again).getVisibility());
    }

    // --- JiaoyouFragmentAdapter ---

    private static ModuleDataEntity.DataEntity feed(String users) {
        // Wraps the given user objects in a feed array.
        return JSON.parseObject("{feed:[" + users + "]}", ModuleDataEntity.DataEntity.class);
    }

    @Test
    public void jiaoyouRowsShowTheUserAndATapOpensTheirDatingPage() {
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(activity);
        adapter.setData(feed("{type:1,data:{user_id:'8',username:'小美',age:'25',height:'',job:'教师',is_vip:1,is_online:1}}"));
        RecyclerView list = show(adapter);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("小美", text(row, R.id.tv_name_item_jiaoyou));
        // The empty height is skipped, so the info text is age "·" job, giving "25·教师"; is_online
        // 1 shows the online line.
        assertEquals("25·教师", text(row, R.id.tv_info_item_jiaoyou));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_line_item_jiaoyou).getVisibility());

        // Advances the clock before the click, like the other row clicks in these tests.
        idle();
        row.performClick();
        Intent opened = started();
        assertEquals(DatingHomeActivity.class.getName(), opened.getComponent().getClassName());
        // The String user_id "8" is passed on as the user_id extra.
        assertEquals("8", opened.getStringExtra("user_id"));
    }

    @Test
    public void jiaoyouInfoJoinsOnlyFilledPartsAndHotTagsPickTheBadge() {
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(activity);
        // The first user has an empty age, so the info text is "170·厨师"; hot_tag 2 shows the
        // pay-VIP badge. The second has only an age, "30", and hot_tag 0 hides the badge.
        adapter.setData(feed("{data:{user_id:'1',age:'',height:'170',job:'厨师',hot_tag:2}},"
                + "{data:{user_id:'2',age:'30',height:'',job:'',hot_tag:0}}"));
        RecyclerView list = show(adapter);
        View girl = list.getChildAt(0);
        View plain = list.getChildAt(1);
        assertEquals("170·厨师", text(girl, R.id.tv_info_item_jiaoyou));
        assertEquals(View.VISIBLE, girl.findViewById(R.id.iv_payvip_item_jiaoyou).getVisibility());
        // is_vip and is_online are absent and read as 0, so the VIP icon and the online line stay
        // hidden.
        assertEquals(View.GONE, girl.findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());
        assertEquals(View.GONE, girl.findViewById(R.id.ll_line_item_jiaoyou).getVisibility());
        assertEquals("30", text(plain, R.id.tv_info_item_jiaoyou));
        assertEquals(View.GONE, plain.findViewById(R.id.iv_payvip_item_jiaoyou).getVisibility());
    }

    @Test
    public void jiaoyouGreetWhenLoggedOutOpensLoginAndFooterRetryCallsTheListener() {
        UserManager.getInstance().logout();
        JiaoyouFragmentAdapter adapter = new JiaoyouFragmentAdapter(activity);
        int[] retries = {0};
        adapter.setListener(() -> retries[0]++);
        adapter.setData(feed("{data:{user_id:'3',age:'',height:'',job:''}}"));
        RecyclerView list = show(adapter);
        idle();
        list.getChildAt(0).findViewById(R.id.iv_hi_item_jiaoyou).performClick();
        // Login is started from the application context, so it is read from the application's
        // shadow and not the activity's.
        Intent login = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        View footer = list.getChildAt(1);
        assertEquals(View.GONE, footer.findViewById(R.id.tv_footer_again).getVisibility());
        adapter.setFooterState(1106);
        shadowOf(Looper.getMainLooper()).idle();
        // Laying out the same list again rebinds the footer with the new state, 1106, which shows
        // the retry view.
        list.layout(0, 0, 1080, 4000);
        footer = list.getChildAt(1);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_footer_again).getVisibility());
        idle();
        footer.findViewById(R.id.tv_footer_again).performClick();
        // The retry click calls the listener once.
        assertEquals(1, retries[0]);
    }

    // --- CollectionListAdapter ---

    private static List<CollectionEntity.DataEntity> collected(String json) {
        return JSON.parseArray(json, CollectionEntity.DataEntity.class);
    }

    @Test
    public void collectionRowsShowThePostAndOpenItBySource() {
        CollectionListAdapter adapter = new CollectionListAdapter(activity, new Handler(Looper.getMainLooper()));
        // Three items with page 1 give four children with the footer. The tag is put first in
        // brackets and the [at] markup shows as @name, giving "[精华] 问@阿明".
        adapter.addData(collected("[{tid:5,source:0,subject:'问[at=2]阿明[/at]',tags:['精华'],author:'老李',hits:'12'},"
                + "{tid:6,source:1,subject:'晒图',author:'小张',hits:'3'},{tid:7,source:4,subject:'别的'}]"), 1);
        RecyclerView list = show(adapter);
        assertEquals(4, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("[精华] 问@阿明", text(row, R.id.tv_title));
        assertEquals("老李", text(row, R.id.tv_username));
        assertEquals("12", text(row, R.id.tv_read_num));

        // Source 0 opens PostActivity with tid "5", source 1 opens PaiDetailActivity with id "6",
        // and source 4 starts nothing.
        row.findViewById(R.id.all_container).performClick();
        Intent post = started();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("5", post.getStringExtra("tid"));
        list.getChildAt(1).findViewById(R.id.all_container).performClick();
        Intent pai = started();
        assertEquals(PaiDetailActivity.class.getName(), pai.getComponent().getClassName());
        assertEquals("6", pai.getStringExtra("id"));
        list.getChildAt(2).findViewById(R.id.all_container).performClick();
        assertNull(started());
    }

    @Test
    public void collectionPageTwoGoesAfterPageOneAndTheFailedFooterAsksForAReload() {
        List<Integer> sent = new ArrayList<>();
        CollectionListAdapter adapter = new CollectionListAdapter(activity,
                new Handler(Looper.getMainLooper(), msg -> sent.add(msg.what) || true));
        // Page 2 is added after page 1 and the empty page adds nothing, so "b" and "c" are at 1
        // and 2 and the footer is at 3.
        adapter.addData(collected("[{tid:1,subject:'a'},{tid:2,subject:'b'}]"), 1);
        adapter.addData(collected("[{tid:3,subject:'c'}]"), 2);
        adapter.addData(collected("[]"), 9);
        // Load state 13 shows the retry view; clicking it sends what code 1.
        adapter.setLoadState(13);
        RecyclerView list = show(adapter);
        assertEquals("b", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("c", text(list.getChildAt(2), R.id.tv_title));
        View again = list.getChildAt(3).findViewById(R.id.tv_footer_again);
        assertEquals(View.VISIBLE, again.getVisibility());
        again.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, (int) sent.get(0));
    }

    @Test
    public void collectionDeleteDropsTheRowOnlyWhenTheServerAccepts() throws Exception {
        CollectionListAdapter adapter = new CollectionListAdapter(activity, new Handler(Looper.getMainLooper()));
        adapter.addData(collected("[{tid:1,source:1,subject:'a'},{tid:2,subject:'b'}]"), 1);
        FakeServer server = new FakeServer("{\"ret\":1}");
        try {
            // A ret of 1 leaves the two rows and the footer, a count of 3.
            adapter.deleteItem(0);
            server.awaitReply();
            assertEquals(3, adapter.getItemCount());
        } finally {
            server.close();
        }
        server = new FakeServer("{\"ret\":0}");
        try {
            adapter.deleteItem(0);
            server.awaitReply();
            // The form carries the tid and source of row 0. After the server accepts, one row and
            // the footer remain and a success toast shows.
            assertEquals("tid=1&source=1", server.forms.get(0));
            assertEquals(2, adapter.getItemCount());
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        } finally {
            server.close();
        }
    }
}
