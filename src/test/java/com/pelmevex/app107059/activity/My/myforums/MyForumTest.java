/*
 * Checks the "My posts" screen, whose two tab fragments each send their own list request. setUp
 * logs in user 7 and installs a client that records the URL of each request outside "/site/" and
 * answers it from a FIFO queue, or with HTTP 500 once the queue is empty. "/site/" requests are
 * neither recorded nor given a queued reply, so they cannot consume replies. tearDown restores the
 * client and logs out. The tests cover the title and tabs, the redirect to login when logged out,
 * and how login and logout events change a tab's empty and error views.
 */
package com.pelmevex.app107059.activity.My.myforums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.LoginActivity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import account.UserManager;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** "My posts": login check, the two tabs and the list of a tab. */
@RunWith(RobolectricTestRunner.class)
public class MyForumTest {
    /**
     * One feed entry for the posts tab. EMPTY is a successful reply with no entries, which a tab
     * should show as its empty view.
     */
    private static final String MODULES = "{\"ret\":0,\"data\":{\"feed\":[{\"type\":111,\"line\":0,\"data\":{\"title\":\"A\"}}]}}";
    private static final String EMPTY = "{\"ret\":0,\"data\":{\"feed\":[]}}";
    private Application app;
    private OkHttpClient original;
    private final List<String> urls = new ArrayList<>();
    private final LinkedList<String> replies = new LinkedList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        // Saving user data counts as being logged in, so the screen loads its tabs instead of
        // redirecting to login.
        UserManager.getInstance().saveUserData(user);
        original = ApiClient.getInstance().getClient();
        // answers each of the page's requests with the next reply (HTTP 500 when none is left), keeping its url
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // the site's settings, which the app reloads on login, are not this page's requests
            boolean own = !chain.request().url().encodedPath().contains("/site/");
            if (own) {
                urls.add(chain.request().url().toString());
            }
            // Requests under "/site/" always get null here and so HTTP 500, leaving the queue for
            // the page's own requests.
            String reply = own ? replies.poll() : null;
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(reply == null ? 500 : 200).message("-")
                    .body(ResponseBody.create(MediaType.get("application/json"), reply == null ? "" : reply)).build();
        }).build());
    }

    @After
    public void tearDown() {
        ApiClient.getInstance().setClient(original);
        // Logging out here lets each test choose its own login state in setUp.
        UserManager.getInstance().logout();
    }

    private void await(int requests) throws InterruptedException {
        for (int i = 0; i < 100 && urls.size() < requests; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MyPublishForumListFragment tab(MyForumActivity page, int position) {
        // Picks a tab's fragment by its index in the fragment manager; the cast expects every tab
        // to be a MyPublishForumListFragment or a subclass.
        return (MyPublishForumListFragment) page.getSupportFragmentManager().getFragments().get(position);
    }

    @Test
    public void theTabsListTheUsersPostsAndReplies() throws Exception {
        // Replies are consumed in request order: the type=0 posts request takes MODULES and the
        // type=1 replies request takes EMPTY.
        replies.add(MODULES);
        replies.add(EMPTY);
        MyForumActivity page = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        await(2);
        assertEquals("我的帖子", page.tv_title.getText().toString());
        assertEquals(2, page.mTabLayout.getTabCount());
        assertEquals("回帖", page.mTabLayout.getTabAt(1).getText().toString());

        assertTrue(urls.get(0), urls.get(0).endsWith("user/my-publish-list?type=0&page=1"));
        assertTrue(urls.get(1), urls.get(1).endsWith("user/my-publish-list?type=1&page=1"));
        MyPublishForumListFragment posts = tab(page, 0);
        assertEquals(1, posts.delegateAdapter.getAdapters().size());
        // Footer state the posts adapter must reach after a single-entry first page.
        assertEquals(1104, posts.delegateAdapter.getFooterState());
        MyPublishForumListFragment replied = tab(page, 1);
        // The replies tab is the subclass, yet it is reached through the same base type.
        assertTrue(replied instanceof MyReplyForumListFragment);
        assertTrue(replied.mLoadingView.isEmptyShowing());
    }

    @Test
    public void withoutLoginTheScreenGoesToLogin() {
        UserManager.getInstance().logout();
        // Only create() runs, so nothing waits on the network; the redirect must happen during
        // creation.
        ActivityController<MyForumActivity> screen = Robolectric.buildActivity(MyForumActivity.class).create();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
        // A null adapter shows the tabs were never built once the screen chose to finish.
        assertNull(screen.get().adapter);
    }

    @Test
    public void thePostListFollowsLoginAndShowsItsEmptyAndFailedStates() throws Exception {
        // Only one reply is queued, so the replies tab's request fails with 500 and only the posts
        // tab gets EMPTY.
        replies.add(EMPTY);
        MyForumActivity page = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        await(2);
        MyPublishForumListFragment posts = tab(page, 0);
        assertTrue(posts.mLoadingView.isEmptyShowing());
        assertEquals("空空如也~还没发过贴哦~", ((TextView) posts.mLoadingView.findViewById(R.id.tv_loading_empty)).getText().toString());

        // logged out: the empty view turns into a way to log in
        UserManager.getInstance().logout();
        MyApplication.getBus().post(new LoginOutEvent());
        // The count is still 2, so logging out must not send a new request.
        assertEquals(2, urls.size());
        posts.mLoadingView.findViewById(R.id.ll_loading_empty).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // logging in reloads from the first page; a failed load shows the failed view
        posts.page = 3;
        // Page was set to 3 just before, so the reload's page=1 proves that login resets paging.
        MyApplication.getBus().post(new LoginEvent());
        // Waits until both post-login requests are recorded, for four in total.
        await(4);
        assertTrue(urls.get(2), urls.get(2).contains("page=1"));
        // The queue is empty by now, so the reload fails with 500 and the failed view must replace
        // the empty one.
        assertTrue(posts.mLoadingView.isShowingError());
    }
}
