/*
 * Drives the forum thread screen, the publish screens and the background publish task under
 * Robolectric against a local FakeServer, checking both what the screens show and the forms the
 * server records. Each test builds its own server, and tearDown closes it and logs out the user
 * that openThread saves. The openThread helpers start the thread screen with a detail reply, then
 * wait for that request and clear the recorded forms, so later indices count only the test's own
 * requests. The sendThroughTheBar helper taps the write bar, fills the dialog it opens, taps send
 * and waits for whatever request follows.
 */
package com.pelmevex.app107059.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.js.WebAppInterface;
import com.pelmevex.app107059.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app107059.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import account.UserManager;
import task.BackgroundPublishTask;
import testsupport.FakeServer;

/** A thread with its replies, a reply and collecting through its page, and publishing a thread, against a local fake server. */
@RunWith(RobolectricTestRunner.class)
public class ThreadJobsTest {
    /**
     * Created by each test, or by openThread; tests read its recorded forms and set its reply for
     * later requests.
     */
    private FakeServer server;

    /**
     * Runs after every test, so a server left open or a user saved by openThread does not reach
     * the next test.
     */
    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        UserManager.getInstance().logout();
    }

    @Test
    public void aThreadShowsItsPageWithTheReplies() throws Exception {
        // The detail params carry pingnum 3, which the test expects to see as the like count shown
        // below the page.
        server = new FakeServer("{\"ret\":0,\"data\":{\"data\":\"<h1>Weekend</h1><div>Bob: the park</div>\","
                + "\"params\":{\"tid\":1,\"fid\":2,\"threadTitle\":\"Weekend\",\"replies\":1,\"pingnum\":3}}}");
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "1")).setup().get();
        server.awaitReply();
        // The page is the first WebView found under the decor view; its HTML must hold the reply
        // text given in the detail data.
        assertTrue(shadowOf((WebView) find(post.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data.contains("Bob: the park"));
        assertEquals("3", ((android.widget.TextView) post.findViewById(R.id.post_zan_num)).getText().toString());
    }

    @Test
    public void aReplyThroughTheWriteBarGoesToTheThreadAndRaisesTheCountAndABlankOneIsRefused() throws Exception {
        // After openThread, the forms list is empty and only the write-bar requests are counted.
        SystemPostActivity post = openThread();
        sendThroughTheBar(post, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The bar tap adds the only form at index 0; the blank text sent nothing, so the count
        // stays 1.
        assertEquals(1, server.forms.size());

        sendThroughTheBar(post, "me too");
        // Index 0 is the first bar tap, index 1 the second bar tap, and index 2 the reply itself.
        String form = URLDecoder.decode(server.forms.get(2), StandardCharsets.UTF_8.name());
        assertTrue(form, form.contains("tid=3") && form.contains("content=me too"));
        // The detail reply gave 2 replies, and one sent reply raises the count to 3.
        assertEquals("3", ((TextView) post.findViewById(R.id.tv_reply_num)).getText().toString());
    }

    @Test
    public void collectingAfterThePagesShareInfoToggles() throws Exception {
        SystemPostActivity post = openThread();
        // Fetches the bridge object that the screen registered on its WebView under the name QFH5.
        WebAppInterface bridge = (WebAppInterface) shadowOf((WebView) find(post.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("QFH5");
        // the web view calls the bridge on its own thread
        Thread page = new Thread(() -> bridge.setShareInfo("Bike", "3", "", "http://127.0.0.1/thread?tid=3", "", 0, true, ""));
        // Joining makes sure the bridge call has returned before the main looper is idled, so idle
        // runs anything that call posted.
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        // From here on, the server answers every request with a bare success, which the collect
        // toggle needs.
        server.reply = "{\"ret\":0}";
        post.findViewById(R.id.rl_collect).performClick();
        server.awaitReply();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The forms were cleared in openThread, so index 0 is the collect request, and it starts
        // with the thread's id.
        assertTrue(server.forms.get(0).startsWith("tid=3&"));
        // The second tap on the same row reverses the first, and its toast differs from the first
        // one.
        post.findViewById(R.id.rl_collect).performClick();
        server.awaitReply();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadedThreadShowsItsPageOfTheTotalAndCollectsByItsIdWithoutShareInfo() throws Exception {
        // The extra totalpages 4 in the detail params shows as page 1 of 4.
        SystemPostActivity post = openThread("\"totalpages\":4");
        assertEquals("1/4", ((TextView) post.findViewById(R.id.tv_page)).getText().toString());

        // the page has not sent its share info: collecting still goes by the thread
        server.reply = "{\"ret\":0}";
        post.findViewById(R.id.rl_collect).performClick();
        server.awaitReply();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.forms.get(0).startsWith("tid=3&"));
    }

    /** Opens thread 3 (board 2, two replies) from its detail reply, logged in. */
    private SystemPostActivity openThread() throws Exception {
        // Supplies totalReplies 2 as the extra param, so the reply JSON is well formed.
        return openThread("\"totalReplies\":2");
    }

    /** openThread, with more detail params (e.g. the total page count) in the reply. */
    private SystemPostActivity openThread(String moreParams) throws Exception {
        // Saves user 7 as the logged-in user before the screen starts, for requests that need a
        // user.
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
        // moreParams is appended after "replies":2, so it must be one or more JSON members with no
        // leading comma.
        server = new FakeServer("{\"ret\":0,\"data\":{\"data\":\"<h1>Bike</h1>\",\"params\":{\"tid\":3,\"fid\":2,\"replies\":2," + moreParams + "}}}");
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "3")).setup().get();
        // Waits for the detail request and then clears its form, so later assertions index only
        // the test's own requests.
        server.awaitReply();
        server.forms.clear();
        return post;
    }

    /** Taps the write-comment bar, types text in the reply box it opens and taps send. */
    private void sendThroughTheBar(SystemPostActivity post, String text) throws Exception {
        // Zeroes lastClickTime3 before every tap, so each call begins from the same value whatever
        // earlier calls did.
        post.lastClickTime3 = 0;
        post.findViewById(R.id.ll_say_post).performClick();
        // Tapping the bar sends a request of its own before the reply dialog appears, which is why
        // each call adds a form.
        server.awaitReply();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the dialog hands the tap on through the looper; this runs it and waits for the reply it sends, if any
        server.awaitReplies(server.forms.size());
    }

    @Test
    public void theFirstPublishScreenBindsAndAPostIsSentToItsBoard() throws Exception {
        // The board reply carries only forum_name; the first publish screen binds from it.
        server = new FakeServer("{\"ret\":0,\"data\":{\"forum_name\":\"Local\"}}");
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = 2;
        parmer.forumPublishEnterFrom = 4;
        NewForumPublishActivity publish = Robolectric.buildActivity(NewForumPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewForumPublishActivity.class).putExtra("pageParmer", parmer)).setup().get();
        server.awaitReply();
        // The title field is visible once the screen has bound the board reply.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.publish_forum_title).getVisibility());

        // Clears the board request, so index 0 below is the publish request.
        server.forms.clear();
        PublishForumPageData page = new PublishForumPageData();
        page.target_fid = 2;
        page.title = "Bike for sale";
        new BackgroundPublishTask("test").startPublish(false, -1, page);
        server.awaitReply();
        String form = URLDecoder.decode(server.forms.get(0), StandardCharsets.UTF_8.name());
        // The publish form holds the page data as JSON, with target_fid 2 and the title.
        assertTrue(form.contains("\"target_fid\":2") && form.contains("Bike for sale"));
    }

    @Test
    public void editingAPostWithoutAttachmentsLoadsItsBoardSettings() throws Exception {
        // Answers by url: the edit-post-data request gets a post with null attach_files, and any
        // other request gets the board reply.
        server = new FakeServer(url -> url.contains("edit-post-data")
                ? "{\"ret\":0,\"data\":{\"target_fid\":2,\"title\":\"Bike for sale\",\"attach_files\":null}}"
                : "{\"ret\":0,\"data\":{\"forum_name\":\"Local\"}}");
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.forumId = 9;
        parmer.forumPublishEnterFrom = 3;
        com.pelmevex.app107059.newforum.activity.NewForumPublish2Activity edit = Robolectric.buildActivity(com.pelmevex.app107059.newforum.activity.NewForumPublish2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.pelmevex.app107059.newforum.activity.NewForumPublish2Activity.class).putExtra("pageParmer", parmer)).setup().get();
        // Two requests are expected: the post to edit and then its board settings.
        server.awaitReplies(2);
        // The board name "Local" comes from the second reply, so it shows that the board settings
        // were loaded even though the post has no attachments.
        assertEquals("Local", com.pelmevex.app107059.newforum.activity.NewForumPublish2Activity.getPublishForumPageData(edit).forum_name);
    }

    @Test
    public void aPostWhoseUploadFailedIsNotPublishedAndSaysSo() throws Exception {
        // Every request fails with ret 1, so the upload of the photo is refused.
        server = new FakeServer("{\"ret\":1,\"text\":\"upload refused\"}");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bike.jpg");
        // Three bytes are enough to give the upload a real file to send.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        FileEntity file = new FileEntity();
        file.setPath(photo.getPath());
        BackgroundPublishTask task = new BackgroundPublishTask("test");
        // Queuing the file starts its upload, which is the first request the server sees.
        task.addEveryUploadFileTask(file);
        server.awaitReply();

        PublishForumPageData page = new PublishForumPageData();
        page.target_fid = 2;
        page.title = "Bike for sale";
        task.startPublish(false, -1, page);
        server.awaitReplies(2);
        // Only the upload form was recorded, so publishing sent no request of its own after the
        // failed upload.
        assertEquals(1, server.forms.size());
        assertEquals("文件上传失败，帖子未发布", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search in pre-order: returns the view itself if it matches, otherwise the first
     * match among its children, or null when nothing matches. The ViewGroup check sits in the loop
     * condition, so a plain view that does not match ends the search at once.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
