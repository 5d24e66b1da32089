/*
 * Follows the privacyuser link from a plain host screen, then builds the anonymous person page
 * from the intent the router started and checks what the page shows and does. follow routes the
 * link and reads back the start the application recorded. open builds the page from that intent
 * and drains the main looper so posted work has run before any assertion. shows searches a view
 * tree for an exact text. One test saves a logged-in user through UserManager partway through, so
 * its first half relies on no user being logged in when it begins.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app107059.activity.My.EditPersonInfoActivity;
import com.pelmevex.app107059.activity.My.PersonDetailActivity;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import app.router.Router;
import remark.RemarkNameEvent;
import testsupport.FakeServer;

/**
 * The privacyuser link and the anonymous person page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyUserRoutesTest {
    /**
     * Text the page puts in tv_black_msg; it is checked right after opening and again after an
     * album result sets the reload flag.
     */
    private static final String NOTICE = "对方设置了隐私保护，\n您无法查看他的信息";
    private Application app;
    private Activity host;

    @Before
    public void setUp() {
        // ActivityJumper is initialised with the application before any link is followed.
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        // A fully set-up host gives the router an Activity context from which it can start pages.
        host = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
    }

    /**
     * The privacyuser handler starts the page itself and returns null, so the null check confirms
     * that path; each call consumes one recorded start from the application's shadow.
     */
    private Intent follow(String url) {
        assertNull(Router.INSTANCE.route(host, url, null));
        return shadowOf(app).getNextStartedActivity();
    }

    private static AnonymousPersonHomeActivity open(Intent intent) {
        // setup() runs create, start and resume before the page is returned.
        AnonymousPersonHomeActivity page = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, intent).setup().get();
        // Idling the main looper runs anything the page posted during its lifecycle steps, so
        // assertions see the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Depth-first search: a TextView matches only on exact text, and a ViewGroup is searched child
     * by child, stopping at the first hit. A tree holding a TextView "a" gives true for "a" and
     * false for "ab".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof check sits in the loop condition, so a view that is not a group never
        // enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads starts made by the already open page; it returns null when nothing was started.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theLinkOpensThePrivacyNoticeUnderTheLinksName() {
        Intent intent = follow("app107059://privacyuser?username=a&avatar=&gender=1");
        assertEquals(AnonymousPersonHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a", intent.getStringExtra("username"));
        // gender=1 in the link arrives as the text "01", and the empty avatar= arrives as an empty
        // string rather than null.
        assertEquals("", intent.getStringExtra("avatar"));
        assertEquals("01", intent.getStringExtra("gender"));

        AnonymousPersonHomeActivity page = open(intent);
        // The page is still running after setup with these extras.
        assertFalse(page.isFinishing());
        assertEquals(NOTICE, ((TextView) page.findViewById(R.id.tv_black_msg)).getText().toString());
        // In privacy mode the blacklist notice block is visible, while the content pager, share
        // button and active-company view are all gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_blacklist).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_share).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.view_active_company).getVisibility());
        // the header takes the link's name over the fixed placeholder
        assertTrue(shows(page.findViewById(R.id.rv_header), "a"));
        assertFalse(shows(page.findViewById(R.id.rv_header), "用户名"));
        // the page reads gender as an int under "genear", so the link's text is not used
        assertEquals(0, page.gender);
    }

    @Test
    public void missingParametersArriveAsNullText() {
        // With no query each parameter is read as absent and turned into the text "null".
        Intent intent = follow("app107059://privacyuser");
        assertEquals("null", intent.getStringExtra("username"));
        assertEquals("null", intent.getStringExtra("avatar"));
        // gender gets the same "0" prefix as before, giving "0null".
        assertEquals("0null", intent.getStringExtra("gender"));
        AnonymousPersonHomeActivity page = open(intent);
        // The page keeps the avatar text as received, so "null" reaches intentAvatar instead of
        // being treated as missing.
        assertEquals("null", page.intentAvatar);
        assertFalse(page.isFinishing());
    }

    @Test
    public void chatGiftAndProfileAskForLoginFirst() {
        AnonymousPersonHomeActivity page = open(follow("app107059://privacyuser?username=a&avatar=&gender=1"));
        // While logged out, chat, gift and profile each start LoginActivity instead of their
        // target.
        page.openChat();
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // PERSON_HOME=1 tags the login started from the chat action.
        assertEquals(1, login.getIntExtra("PERSON_HOME", 0));
        page.showGiftDialog();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        page.editPersonInfo();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        // Saving a user with id 7 makes the same actions go through from here on in this test.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
        page.openChat();
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat uid is "0" because the link carries no uid; the nickname comes from the
        // username parameter.
        assertEquals("0", chat.getStringExtra("uid"));
        assertEquals("a", chat.getStringExtra("nickname"));
        // With joinMeet at its starting value, the profile action opens PersonDetailActivity.
        page.editPersonInfo();
        assertEquals(PersonDetailActivity.class.getName(), started().getComponent().getClassName());
        // Setting joinMeet to 1 switches the profile action to EditPersonInfoActivity with type 3.
        page.joinMeet = 1;
        page.editPersonInfo();
        Intent edit = started();
        assertEquals(EditPersonInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(3, edit.getIntExtra("type", 0));
    }

    @Test
    public void shareRemarkAndResultRules() {
        AnonymousPersonHomeActivity page = open(follow("app107059://privacyuser?username=a&avatar=&gender=1"));
        // no share data in the page: only a loading toast
        page.findViewById(R.id.rl_share).performClick();
        // lets ButterKnife's click debounce re-arm, or later tests' clicks are dropped
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("数据加载中", ShadowToast.getTextOfLatestToast());

        TextView remark = page.findViewById(R.id.tv_title_bakname);
        RemarkNameEvent event = new RemarkNameEvent();
        event.setRemarkName("Bo");
        // A non-empty remark is wrapped in full-width parentheses, so "Bo" becomes "（Bo）".
        page.onEvent(event);
        assertEquals("（Bo）", remark.getText().toString());
        // An empty remark hides the label instead of showing empty parentheses.
        event.setRemarkName("");
        page.onEvent(event);
        assertEquals(View.GONE, remark.getVisibility());

        // only an OK result from the album reloads
        page.onActivityResult(AnonymousPersonHomeActivity.REQUEST_ALBUM_CODE, Activity.RESULT_CANCELED, null);
        // needsReload stays false for RESULT_CANCELED on REQUEST_ALBUM_CODE and turns true only
        // for RESULT_OK.
        assertFalse(page.needsReload);
        page.onActivityResult(AnonymousPersonHomeActivity.REQUEST_ALBUM_CODE, Activity.RESULT_OK, null);
        assertTrue(page.needsReload);
        // Setting the reload flag leaves the privacy notice in place.
        assertEquals(NOTICE, ((TextView) page.findViewById(R.id.tv_black_msg)).getText().toString());
    }

    @Test
    public void blacklistRequestToastsTheServersAnswer() throws Exception {
        AnonymousPersonHomeActivity page = open(follow("app107059://privacyuser?username=a&avatar=&gender=1"));
        // The fake server answers the next request with this JSON. ret 0 counts as success, so the
        // page shows its own success text instead of the server's empty text.
        FakeServer server = new FakeServer("{\"ret\":0,\"text\":\"\"}");
        try {
            // flag 0 and uid "5" go out as form fields, and the loading dialog shows from the call
            // until the reply is handled.
            page.updateBlacklist(0, "5");
            assertTrue(page.loadingDialog.isShowing());
            // Blocks until the server has answered; the toast, the closed dialog and the share
            // button are checked only after that.
            server.awaitReply();
            assertTrue(server.forms.get(0).contains("flag=0"));
            assertTrue(server.forms.get(0).contains("uid=5"));
            assertEquals("拉进黑名单成功", ShadowToast.getTextOfLatestToast());
            assertFalse(page.loadingDialog.isShowing());
            // After the reply, the share button is clickable.
            assertTrue(page.findViewById(R.id.rl_share).isClickable());
        } finally {
            // Closing in finally frees the server even when an assertion fails, before the second
            // server is created.
            server.close();
        }
        // A non-zero ret makes the page toast the server's own text, passed through unchanged.
        server = new FakeServer("{\"ret\":1,\"text\":\"操作太频繁\"}");
        try {
            page.updateBlacklist(1, "5");
            server.awaitReply();
            assertTrue(server.forms.get(0).contains("flag=1"));
            assertEquals("操作太频繁", ShadowToast.getTextOfLatestToast());
        } finally {
            server.close();
        }
    }
}
