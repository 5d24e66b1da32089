/*
 * Tests the video detail adapter and the page reached by the smallvideos link. setUp logs in user
 * 7, clears the fast-click guard and builds an adapter over a host activity. Most tests bind one
 * entity into a single holder and read its views; the entity is the base video JSON with per-test
 * overrides. Two tests go through the router, open the detail activity against a fake server and
 * act on the list's first holder, covering playback and a like with its rollback. Others cover
 * sending a reply, visibility by status and author, rewards, and the publishing overlay.
 */
package com.pelmevex.app107059.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.player.IPlayer;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.RankListActivity;
import com.pelmevex.app107059.activity.Pai.RewardActivity;
import com.pelmevex.app107059.activity.Pai.VideoDetailActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app107059.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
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

import java.time.Duration;
import java.util.Collections;

import account.UserManager;
import app.router.Router;
import testsupport.FakeServer;
import testsupport.FastClicks;

/** The smallvideos link's video detail page and the rules of its adapter. */
@RunWith(RobolectricTestRunner.class)
public class NewDetailVideoTest {
    /**
     * Base entity: target 5 by author 9, who is unfollowed and not the viewer 7, with 12 likes, 3
     * replies and one portrait attachment.
     */
    private static final String VIDEO = "{\"type\":127,\"target_type\":2,\"target_id\":5,\"status\":1,\"content\":\"海边日落\","
            + "\"author\":{\"uid\":9,\"username\":\"Lan\",\"is_followed\":0},\"is_liked\":0,\"like_num\":12,\"reply_num\":3,"
            + "\"attaches\":[{\"width\":720,\"height\":1280,\"play_url\":\"http://127.0.0.1/v.mp4\"}]}";
    private FakeServer server;
    private PlainScreenActivity host;
    /**
     * Built fresh in setUp for each test; bind reuses its recyclerView as the parent.
     */
    private NewDetailVideoAdapter adapter;

    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        // User 7 is the viewer, so entities whose author uid is 7 count as the viewer's own posts.
        UserManager.getInstance().saveUserData(user);
        // Clicks are throttled, so the remembered click is cleared before each test; the like test
        // clears it again before its second tap.
        FastClicks.forget();
        host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The last argument is a position callback that does nothing.
        adapter = new NewDetailVideoAdapter(host, list, new CircleTaskProgress(host), host, host.getSupportFragmentManager(), position -> {
        });
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        UserManager.getInstance().logout();
    }

    private static void settle() {
        // Runs main-looper work due within the next second, covering posted and briefly delayed
        // tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * putAll replaces whole top-level values, so an author override replaces the entire author
     * object and drops fields it omits, such as username.
     */
    private static PaiNewDetailEntity video(String changes) {
        JSONObject json = JSON.parseObject(VIDEO);
        json.putAll(JSON.parseObject(changes));
        return json.toJavaObject(PaiNewDetailEntity.class);
    }

    /**
     * Depth-first search returning the first EditText under view, or null when there is none.
     */
    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findInput(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private NewDetailVideoAdapter.VideoViewHolder bind(PaiNewDetailEntity entity) {
        adapter.replaceData(Collections.singletonList(entity));
        // Creates the holder for view type 127 directly and binds position 0, so no layout pass is
        // needed.
        NewDetailVideoAdapter.VideoViewHolder holder = (NewDetailVideoAdapter.VideoViewHolder) adapter.onCreateViewHolder(adapter.recyclerView, 127);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private NewDetailVideoAdapter.VideoViewHolder openByLink() throws Exception {
        // The route call returns null and instead starts the detail activity, whose intent is then
        // captured.
        assertNull(Router.INSTANCE.route(host, "app107059://smallvideos?target_type=2&target_id=5", null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The server is up before the activity is built because setup sends the first data
        // request.
        server = new FakeServer("{\"ret\":0,\"data\":[" + VIDEO + "]}");
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        server.awaitReply();
        server.close();
        // Settling runs the posted work so the list has laid out a holder at position 0.
        settle();
        RecyclerView list = page.findViewById(R.id.rv_video_detail);
        return (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void theSmallvideosLinkOpensAndPlaysTheVideo() throws Exception {
        NewDetailVideoAdapter.VideoViewHolder page = openByLink();
        assertEquals("@Lan", page.username.getText().toString());
        assertEquals("海边日落", page.contentView.getText().toString());
        assertEquals("12", page.likeCount.getText().toString());
        assertEquals("3", page.replyCount.getText().toString());
        // playState is static on the fragment, so it reflects the most recent player.
        assertEquals(IPlayer.started, NewDetailVideoFragment.playState);
        assertEquals(View.GONE, page.coverImage.getVisibility());
    }

    @Test
    public void aLikeChangesItsCountAndARefusedOneIsUndone() throws Exception {
        NewDetailVideoAdapter.VideoViewHolder page = openByLink();
        server = new FakeServer("{\"ret\":0}");
        page.likeIcon.performClick();
        settle();
        server.awaitReply();
        assertEquals("13", page.likeCount.getText().toString());
        // The like form carries target_id 5, like_video 0 and type 1, and the reply leaves the
        // count at 13 with is_liked 1.
        assertEquals("target_id=5&like_video=0&type=1", server.forms.get(0));
        assertEquals(1, page.entity.getIs_liked());

        server.close();
        // The second server refuses with ret 1, and the second tap's change is rolled back to 13
        // and liked.
        server = new FakeServer("{\"ret\":1,\"text\":\"refused\"}");
        FastClicks.forget();
        page.likeIcon.performClick();
        settle();
        server.awaitReply();
        assertEquals("13", page.likeCount.getText().toString());
        assertEquals(1, page.entity.getIs_liked());
    }

    @Test
    public void aReplySentFromTheBoxAddsToTheReplyCount() throws Exception {
        // Empty overrides keep the base entity and its 3 replies.
        NewDetailVideoAdapter.VideoViewHolder page = bind(video("{}"));
        // Tapping the hint opens the reply box as an AlertDialog, which is read through
        // ShadowDialog after settling.
        page.commentHint.performClick();
        settle();
        AlertDialog box = (AlertDialog) ShadowDialog.getLatestDialog();
        findInput(box.getWindow().getDecorView()).setText("真美");
        server = new FakeServer("{\"ret\":0,\"data\":{\"reply\":{\"data\":{\"id\":1,\"content\":\"真美\"}}}}");
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        server.awaitReply();
        // The text is URL-encoded as UTF-8 in the form and sent with reply_id 0 and is_anonymous
        // 0.
        assertEquals("target_id=5&reply_id=0&content=%E7%9C%9F%E7%BE%8E&is_anonymous=0", server.forms.get(0));
        // A successful reply raises the count from 3 to 4 in both the view and the entity.
        assertEquals("4", page.replyCount.getText().toString());
        assertEquals(4, page.entity.getReply_num());
    }

    @Test
    public void pagesFollowTheEntityState() {
        PaiNewDetailEntity empty = null;
        // A null entity still reports view type 127, and type 3 creates no holder.
        adapter.replaceData(Collections.singletonList(empty));
        assertEquals(127, adapter.getItemViewType(0));
        assertNull(adapter.onCreateViewHolder(adapter.recyclerView, 3));

        // Status 0 hides share, like and reply count, and zero counts show text labels instead of
        // 0.
        NewDetailVideoAdapter.VideoViewHolder page = bind(video("{\"status\":0,\"like_num\":0,\"reply_num\":0}"));
        assertEquals(View.INVISIBLE, page.shareLayout.getVisibility());
        assertEquals(View.INVISIBLE, page.likeIcon.getVisibility());
        assertEquals(View.INVISIBLE, page.replyCount.getVisibility());
        assertEquals("点赞", page.likeCount.getText().toString());
        assertEquals("评论", page.replyCount.getText().toString());
        assertEquals(View.VISIBLE, page.followButton.getVisibility());
        assertEquals(View.GONE, page.locationView.getVisibility());
        assertEquals(View.GONE, page.topicLayout.getVisibility());

        // The viewer's own post shows share and like and hides the follow button; the first tag
        // name and the location string are shown.
        page = bind(video("{\"author\":{\"uid\":7,\"username\":\"Me\"},\"tags\":[{\"name\":\"日落\"}],\"location\":{\"string\":\"西湖\"}}"));
        assertEquals(View.VISIBLE, page.shareLayout.getVisibility());
        assertEquals(View.VISIBLE, page.likeIcon.getVisibility());
        assertEquals(View.GONE, page.followButton.getVisibility());
        assertEquals("日落", page.topicText.getText().toString());
        assertEquals("西湖", page.locationView.getText().toString());
        // An author with is_followed 1 or -1 gets no follow button, while 0 showed it above.
        assertEquals(View.GONE, bind(video("{\"author\":{\"uid\":9,\"is_followed\":1}}")).followButton.getVisibility());
        assertEquals(View.GONE, bind(video("{\"author\":{\"uid\":9,\"is_followed\":-1}}")).followButton.getVisibility());
    }

    @Test
    public void rewardsFollowTheModeAndTheCount() {
        // Without reward_mode the gift icon is hidden; reward_mode 2 shows it.
        assertEquals(View.GONE, bind(video("{}")).giftIcon.getVisibility());
        assertEquals(View.VISIBLE, bind(video("{\"reward_mode\":2}")).giftIcon.getVisibility());

        // five rewarders show three avatars and the count, taken from the list when reward_str is no number
        NewDetailVideoAdapter.VideoViewHolder page = bind(video("{\"reward_mode\":1,\"reward_str\":\"x\",\"reward_list\":"
                + "[{\"uid\":1},{\"uid\":2},{\"uid\":3},{\"uid\":4},{\"uid\":5}]}"));
        // The count item sits at index 3; it is created and bound directly, and its click opens
        // the ranking with target id 5 as tid.
        assertEquals(4, adapter.rewardAdapter.getItemCount());
        RecyclerView.ViewHolder more = adapter.rewardAdapter.createViewHolder(page.rewardList, adapter.rewardAdapter.getItemViewType(3));
        adapter.rewardAdapter.bindViewHolder(more, 3);
        assertEquals("5人打赏", ((android.widget.TextView) more.itemView).getText().toString());
        more.itemView.performClick();
        Intent rank = shadowOf(host).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(5, rank.getIntExtra("tid", 0));

        // The gift opens the reward screen for another author's video; on the viewer's own video
        // it shows a toast and starts nothing.
        page.giftIcon.performClick();
        assertEquals(RewardActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        bind(video("{\"reward_mode\":1,\"author\":{\"uid\":7}}")).giftIcon.performClick();
        assertEquals("不能给自己打赏哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aPageStillPublishingBlocksTaps() {
        // target_id 0 marks a page still publishing: its decor is hidden, and the interceptor view
        // answers taps with a waiting toast.
        NewDetailVideoAdapter.VideoViewHolder page = bind(video("{\"target_id\":0}"));
        assertEquals(View.GONE, page.decorLayout.getVisibility());
        View overlay = page.itemView.findViewById(R.id.view_interceptor);
        overlay.performClick();
        assertEquals("正在发布中，请稍后点击", ShadowToast.getTextOfLatestToast());
        // After markPublishFailed the same overlay shows the failure toast, and binding a normal
        // target id restores the decor.
        adapter.markPublishFailed();
        overlay.performClick();
        assertEquals("发布失败，请前往草稿箱查看", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, bind(video("{}")).decorLayout.getVisibility());
    }
}
