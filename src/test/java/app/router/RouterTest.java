/*
 * Tests the deep-link router from both ends: the manifest entry that takes the app's links,
 * Router's static list of scheme handlers tried in order, and the host handlers behind it. Those
 * handlers read parameters, check login and settings, then either return an intent or start a page
 * themselves and return null. A null result with a recorded start means the handler started the
 * page. A null result with no start means the link was refused. login, setting and
 * FloatViewService.isFloating change shared state, and tearDown resets only isFloating.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MainTabActivity;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.MatchmakerActivity;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.Forum.SystemPostActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.SchemeCenterActivity;
import com.pelmevex.app107059.activity.StartActivity;
import com.pelmevex.app107059.activity.coupon.CouponDesActivity;
import com.pelmevex.app107059.activity.My.PersonArticleActivity;
import com.pelmevex.app107059.activity.Pai.PaiFriendActivity;
import com.pelmevex.app107059.activity.live.LookLiveActivity;
import com.pelmevex.app107059.activity.pangolin.CloudGameActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.service.FloatViewService;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import config.AppConfig;
import routing.RouteCenter;

/**
 * Deep links: Router's scheme handlers, RouteCenter's host handlers and their own branches.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    /**
     * Scheme prefix for the app's own links; each test appends a host and query.
     */
    private static final String APP = "app107059://";
    private Application app;
    private Activity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        // links are followed from a screen of the app
        host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // isFloating is static, so resetting it keeps the live-link test from affecting tests that
        // run after it.
        FloatViewService.isFloating = false;
    }

    /**
     * Returns the handler's intent without starting it; handlers that start pages themselves
     * return null.
     */
    private Intent route(String url) {
        return Router.INSTANCE.route(host, url, null);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A saved user with id 7 counts as logged in; the ccb link later appends this 7 as its uid.
     */
    private static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
    }

    private static void setting(String json) {
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject(json, BaseSettingDataEntity.class));
    }

    @Test
    public void aLinkOpensItsScreen() {
        // the phone hands the app's links to SchemeCenterActivity
        ResolveInfo info = app.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(APP + "webview?url=https%3A%2F%2Fexample.org%2Fa")), 0);
        // resolveActivity with flags 0 checks the manifest: a VIEW intent in this scheme must
        // resolve to SchemeCenterActivity.
        assertNotNull(info);
        assertEquals("com.pelmevex.app107059.activity.SchemeCenterActivity", info.activityInfo.name);

        // openUrlWithBundle starts the page instead of returning the intent. The url parameter
        // arrives percent-decoded, so %3A%2F%2F becomes ://.
        PageNavigator.openUrlWithBundle(host, APP + "webview?url=https%3A%2F%2Fexample.org%2Fa", null);
        Intent started = nextStarted();
        assertEquals(SystemWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.org/a", started.getStringExtra("url"));
        // The built web page reports the same decoded URL it was given.
        Activity page = Robolectric.buildActivity(SystemWebviewActivity.class, started).setup().get();
        assertEquals("https://example.org/a", ((SystemWebviewActivity) page).getUrl());
    }

    @Test
    public void schemeCenterHandsTheLinkToTheLauncherOrOpensIt() {
        // the app is not running: the launcher gets the link
        Uri link = Uri.parse(APP + "webview?url=https%3A%2F%2Fexample.org%2Fb");
        // Only create() runs. With no main screen created yet, the center forwards the same Uri to
        // StartActivity and finishes.
        Activity center = Robolectric.buildActivity(SchemeCenterActivity.class, new Intent(Intent.ACTION_VIEW, link)).create().get();
        Intent started = shadowOf(center).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getData());
        assertTrue(center.isFinishing());

        // the main screen is up: the link opens its screen
        Robolectric.buildActivity(MainTabActivity.class).create();
        // Drains the start MainTabActivity recorded during create, so the next read belongs to the
        // second SchemeCenterActivity.
        nextStarted();
        // The same link now goes straight to the web page with its decoded url, and the center
        // still finishes.
        center = Robolectric.buildActivity(SchemeCenterActivity.class, new Intent(Intent.ACTION_VIEW, link)).create().get();
        started = shadowOf(center).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.org/b", started.getStringExtra("url"));
        assertTrue(center.isFinishing());
    }

    @Test
    public void needLoginSendsALoggedOutUserToLogin() {
        // need_login=true with no user gives null and starts LoginActivity; once logged in, the
        // same link returns the page intent.
        assertNull(route(APP + "webview?url=https%3A%2F%2Fexample.org&need_login=true"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login();
        assertNotNull(route(APP + "webview?url=https%3A%2F%2Fexample.org&need_login=true"));
    }

    @Test
    public void noSchemeUnknownSchemeOrUnknownHostGiveNothing() {
        // No scheme, an unregistered scheme, an unknown host, an empty string and null all return
        // null, and none of them starts anything.
        assertNull(route("thread?tid=1"));
        assertNull(route("nosuch://thread?tid=1"));
        assertNull(route(APP + "nosuchhost?id=1"));
        assertNull(route(""));
        assertNull(route(null));
        assertNull(nextStarted());
    }

    @Test
    public void theFirstMatchingHandlerWins() {
        // This test handler accepts https links and answers with an intent whose action is
        // "first".
        SchemeRouteHandler first = new SchemeRouteHandler() {
            @Override
            public boolean matchScheme(Context context, String scheme) {
                return "https".equals(scheme);
            }

            @Override
            public Intent buildIntent(Context context, String url, Bundle bundle) {
                return new Intent("first");
            }
        };
        // Inserting at index 0 puts it ahead of the built-in handlers in the shared static list,
        // so it wins for https.
        Router.handlers.add(0, first);
        try {
            assertEquals("first", route("https://example.org").getAction());
        } finally {
            // Removing it in finally restores the list, so the built-in https handler, which opens
            // SystemWebviewActivity, answers again.
            Router.handlers.remove(first);
        }
        assertEquals(SystemWebviewActivity.class.getName(), route("https://example.org").getComponent().getClassName());
    }

    @Test
    public void aHandlerHandingItsLinkBackGoesOnToTheNext() {
        // ChatRouteHandler checks the login, then hands "chat" back to RouteCenter
        assertNull(route(APP + "chat?uid=9"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login();
        // Logged in, the result carries uid and nickname from the query.
        Intent chat = route(APP + "chat?uid=9&nickname=Ann");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("uid"));
        assertEquals("Ann", chat.getStringExtra("nickname"));
        // Its component matches what RouteCenter builds directly for the same host.
        assertEquals(chat.getComponent(), RouteCenter.createIntent(host, APP + "chat?uid=9", null).getComponent());
    }

    @Test
    public void enterpriseSitesGetAToastForEncounterLinks() {
        // With default settings, friend opens PaiFriendActivity.
        assertEquals(PaiFriendActivity.class.getName(), route(APP + "friend").getComponent().getClassName());
        // enterprise_flag 1 makes the same link return null with a toast.
        setting("{\"enterprise_flag\":1}");
        assertNull(route(APP + "friend"));
        assertEquals("企业账号不支持此操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handlersReadTheirParameters() {
        // contentWorks opens nothing without a uid
        assertNull(route(APP + "contentWorks"));
        assertNull(nextStarted());
        // With a uid the handler starts PersonArticleActivity itself and returns null; the uid
        // stays a string.
        assertNull(route(APP + "contentWorks?uid=12"));
        Intent works = nextStarted();
        assertEquals(PersonArticleActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("12", works.getStringExtra("uid"));

        // thread: the post page named by MyApplication's router delegate; toComment only for "1"
        Intent post = route(APP + "thread?tid=3&toComment=1");
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("3", post.getStringExtra("tid"));
        // toComment is true for the text "1".
        assertTrue(post.getBooleanExtra("toComment", false));
        // "true" yields false even though the default passed is true, so the extra is present and
        // set to false.
        assertFalse(route(APP + "thread?tid=3&toComment=true").getBooleanExtra("toComment", true));

        // hot_games: no type gives show type 0, an empty one 1
        assertEquals(0, route(APP + "hot_games").getIntExtra("show_type", -1));
        assertEquals(1, route(APP + "hot_games?type=").getIntExtra("show_type", -1));
        // type=2 switches the page to CloudGameActivity.
        assertEquals(CloudGameActivity.class.getName(), route(APP + "hot_games?type=2").getComponent().getClassName());

        // ccb appends the user's uid before handing the link on
        assertNull(route(APP + "ccb"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login();
        assertEquals(APP + "ccb?uid=7", route(APP + "ccb").getStringExtra("url"));
    }

    @Test
    public void matchmakerLinksOpenThePageOrAChatWithTheMatchmaker() {
        // meetmatchmaker sends a logged-out user to login first.
        assertNull(route(APP + "meetmatchmaker"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login();
        // With matchmaker_uid and matchmaker_nickname set and no matchmaker_type, the link opens a
        // chat with uid "5" and nickname "Mei".
        setting("{\"matchmaker_uid\":5,\"matchmaker_nickname\":\"Mei\"}");
        Intent chat = route(APP + "meetmatchmaker");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("5", chat.getStringExtra("uid"));
        assertEquals("Mei", chat.getStringExtra("nickname"));

        // matchmaker_type 1 switches to MatchmakerActivity, which shows wx_account after its fixed
        // label.
        setting("{\"matchmaker_type\":1,\"wx_account\":\"mm01\"}");
        Intent page = route(APP + "meetmatchmaker");
        Activity matchmaker = Robolectric.buildActivity(MatchmakerActivity.class, page).setup().get();
        TextView account = matchmaker.findViewById(R.id.tv_wx_account);
        assertEquals("微信号：mm01", account.getText().toString());
    }

    @Test
    public void liveLinksWaitWhileTheFloatingPlayerShows() {
        // The id parameter becomes roomId, while liveId is the fixed "-1".
        Intent live = route(APP + "live?id=4");
        assertEquals(LookLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("-1", live.getStringExtra("liveId"));
        assertEquals("4", live.getStringExtra("roomId"));
        // While isFloating is true the route returns null with a toast instead of opening the live
        // page.
        FloatViewService.isFloating = true;
        assertNull(route(APP + "live?id=4"));
        assertEquals("当前正在悬浮窗播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksWithANonNumericIdOpenNothingOrAPageWithoutTheIdInsteadOfCrashing() {
        // the coupon page opens without an id
        assertNull(route(APP + "coupondetail?user_coupon_id=abc"));
        // user_coupon_id "abc" is not a number, so the page still starts.
        Intent coupon = nextStarted();
        assertEquals(CouponDesActivity.class.getName(), coupon.getComponent().getClassName());
        // The coupon page's extras have no coupon_id at all, not a default value.
        assertNull(coupon.getExtras().get("coupon_id"));

        // A non-numeric uid on paimytopic starts nothing.
        assertNull(route(APP + "paimytopic?uid=abc"));
        assertNull(nextStarted());

        // images or a video without a type open no publisher
        login();
        // images is a URL-encoded JSON array and the next link passes a single video URL. Without
        // a type parameter, both return null and start nothing.
        assertNull(route(APP + "paipublishvideo?images=%5B%22http%3A%2F%2F127.0.0.1%2Fa.jpg%22%5D"));
        assertNull(route(APP + "paipublishvideo?video=http%3A%2F%2F127.0.0.1%2Fv.mp4"));
        assertNull(nextStarted());

        // With publish_mode 1, a non-numeric fid also starts nothing.
        setting("{\"publish_mode\":1}");
        assertNull(route(APP + "forumpublish?fid=abc"));
        assertNull(nextStarted());
    }
}
