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

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app107059.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.wedgit.JsReplyView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import task.BackgroundPublishTask;
import testsupport.FakeServer;

/** A thread with its replies, a reply to it, and publishing a thread, against a local fake server. */
@RunWith(RobolectricTestRunner.class)
public class ThreadJobsTest {
    private FakeServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void aThreadShowsItsPageWithTheReplies() throws Exception {
        server = new FakeServer("{\"ret\":0,\"data\":{\"data\":\"<h1>Weekend</h1><div>Bob: the park</div>\","
                + "\"params\":{\"tid\":1,\"fid\":2,\"threadTitle\":\"Weekend\",\"replies\":1,\"pingnum\":3}}}");
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "1")).setup().get();
        server.awaitReply();
        assertTrue(shadowOf((WebView) find(post.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data.contains("Bob: the park"));
        assertEquals("3", ((android.widget.TextView) post.findViewById(R.id.post_zan_num)).getText().toString());
    }

    @Test
    public void aReplyIsSentAndAnEmptyOneIsRefused() throws Exception {
        server = new FakeServer("{\"ret\":0,\"data\":\"7\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        sendInReplyBox(host, "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.forms.isEmpty());

        sendInReplyBox(host, "me too");
        server.awaitReply();
        String form = URLDecoder.decode(server.forms.get(0), StandardCharsets.UTF_8.name());
        assertTrue(form.contains("tid=1") && form.contains("content=me too"));
    }

    /** Opens the thread's reply box, types text and taps send. */
    private static void sendInReplyBox(FragmentActivity host, String text) {
        JsReplyView box = new JsReplyView();
        box.show(host.getSupportFragmentManager(), null, null, false, 0, 2, 1, "0", "0", null, "tag", null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) box.getDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstPublishScreenBindsAndAPostIsSentToItsBoard() throws Exception {
        server = new FakeServer("{\"ret\":0,\"data\":{\"forum_name\":\"Local\"}}");
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = 2;
        parmer.forumPublishEnterFrom = 4;
        NewForumPublishActivity publish = Robolectric.buildActivity(NewForumPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewForumPublishActivity.class).putExtra("pageParmer", parmer)).setup().get();
        server.awaitReply();
        assertEquals(View.VISIBLE, publish.findViewById(R.id.publish_forum_title).getVisibility());

        server.forms.clear();
        PublishForumPageData page = new PublishForumPageData();
        page.target_fid = 2;
        page.title = "Bike for sale";
        new BackgroundPublishTask("test").startPublish(false, -1, page);
        server.awaitReply();
        String form = URLDecoder.decode(server.forms.get(0), StandardCharsets.UTF_8.name());
        assertTrue(form.contains("\"target_fid\":2") && form.contains("Bike for sale"));
    }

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
