/*
 * Checks the Pai square and the video upload screen against posts stored in the local database for
 * user 7, who is logged in by setUp. savePost stores a post in state 2, optionally with a
 * 20000-byte video file. The square is expected to list that local post, labelled as failed, ahead
 * of the server's posts, and deleting it must remove both its row and its record. The upload
 * screen binds to an UpLoadService built in the test, then sends the video and publishes the post.
 * Depending on the publish reply, the tests expect the post to stay stored and the screen to stay
 * open, or the post to be removed and the screen to close.
 */
package com.pelmevex.app107059.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Pai.adapter.PaiAdapter;
import com.pelmevex.app107059.entity.pai.Pai_PublishEntity;
import com.pelmevex.app107059.service.UpLoadService;
import com.wangjing.dbhelper.model.PublishVideoEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import account.UserManager;
import database.ViewHistoryDao;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import testsupport.FakeServer;

/** The Pai square lists the user's unsent posts before the server's; the upload screen sends their videos. */
@RunWith(RobolectricTestRunner.class)
public class PaiSquareUploadTest {
    private Application app;
    /**
     * Only some tests create a server, so tearDown closes it only when one was created.
     */
    private FakeServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ActivityJumper.init(app);
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        UserManager.getInstance().saveUserData(user);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        UserManager.getInstance().logout();
    }

    /** A saved post of user 7 in state 2, with a video file when withVideo. */
    private Pai_PublishEntity savePost(String content, boolean withVideo) throws Exception {
        Pai_PublishEntity post = new Pai_PublishEntity();
        post.setUid(7);
        post.setContent(content);
        // State 2 is the stored state the square shows with the failed label, and it must stay 2
        // when publishing is refused.
        post.setState(2);
        if (withVideo) {
            File file = new File(app.getCacheDir(), "clip.mp4");
            // 20000 zero bytes, which the upload screen must show as 20000 / 1024 ≈ 19.53KB.
            Files.write(file.toPath(), new byte[20000]);
            PublishVideoEntity video = new PublishVideoEntity();
            video.setUrl(file.getPath());
            video.setW(720);
            video.setH(1280);
            // The video is inserted before it is attached, so the post is saved pointing at a
            // stored video record.
            ViewHistoryDao.getPublishVideoDao().insert(video);
            post.setVideo(video);
        }
        ViewHistoryDao.getPaiPublishDao().insert(post);
        return post;
    }

    private static String text(RecyclerView list, int position, int id) {
        // An exact measure and layout give the list view holders without a window, so
        // findViewHolderForAdapterPosition can find the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theSquareShowsAFailedLocalPostBeforeTheServers() throws Exception {
        savePost("local post", false);
        server = new FakeServer("{\"ret\":0,\"data\":[{\"id\":11,\"nickname\":\"Bo\",\"content\":\"server post\"}]}");
        Pai_NewForumSquareActivity page = Robolectric.buildActivity(Pai_NewForumSquareActivity.class).setup().get();
        server.awaitReply();

        // The square's first request is expected to ask for page=0, not page=1.
        assertEquals("page=0", server.forms.get(0));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // One local post, one server post and one extra adapter item give 3.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("local post", text(list, 0, R.id.tv_content));
        assertEquals("发送失败", text(list, 0, R.id.tv_state));
        assertEquals("server post", text(list, 1, R.id.tv_content));
        assertEquals(11, ((PaiAdapter) list.getAdapter()).getItem(1).getId());
        assertFalse(page.findViewById(R.id.rl_upload).getVisibility() == View.VISIBLE);

        // deleting the failed post removes its row and its record
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // Idling lets the deletion's posted work update the list before it is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("server post", text(list, 0, R.id.tv_content));
        assertTrue(ViewHistoryDao.getPaiPublishDao().loadAll().isEmpty());
    }

    private UploadVideoActivity openUploadScreen() {
        UpLoadService service = Robolectric.buildService(UpLoadService.class).create().get();
        // Registers the service's binder so the activity's bindService call connects to this very
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpLoadService.class), service.onBind(new Intent()));
        return Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
    }

    /** Runs the main looper until the service's worker sent its last callback. */
    private static void awaitUpload() throws InterruptedException {
        // Waits a fixed 50 × 40 ms (about 2 s) rather than for a condition, idling the main looper
        // each time so the service's callbacks run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theUploadScreenShowsTheProgressAndKeepsAPostWhosePublishFailed() throws Exception {
        Pai_PublishEntity post = savePost("clip", true);
        // the video uploads; publishing the post is refused
        OkHttpClient original = ApiClient.getInstance().getClient();
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            // The request body is written out in full, as a real transport would, before the reply
            // is built.
            chain.request().body().writeTo(new Buffer());
            // Only the file-upload path succeeds; the publish request gets ret 1, a refused
            // publish.
            boolean upload = chain.request().url().encodedPath().endsWith("upload/file");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"),
                            upload ? "{\"ret\":0,\"data\":{\"key\":\"pai/clip.mp4\"}}" : "{\"ret\":1,\"text\":\"refused\"}")).build();
        }).build());
        try {
            UploadVideoActivity page = openUploadScreen();
            RecyclerView list = page.findViewById(R.id.recyclerView);
            assertEquals("19.53KB", text(list, 0, R.id.tv_size));
            awaitUpload();
            assertEquals("上传中 100%", text(list, 0, R.id.tv_state));
            assertFalse(page.isFinishing());
            // A refused publish leaves the stored post in place and still in state 2.
            assertEquals(2, ViewHistoryDao.getPaiPublishDao().load(post.getId()).getState());
        } finally {
            // This test installs its own client, so it restores the previous one itself.
            ApiClient.getInstance().setClient(original);
        }
    }

    @Test
    public void aPublishedVideoLeavesTheStoreAndTheScreenCloses() throws Exception {
        Pai_PublishEntity post = savePost("clip", true);
        server = new FakeServer("{\"ret\":0,\"data\":{\"key\":\"pai/clip.mp4\",\"id\":21}}");
        UploadVideoActivity page = openUploadScreen();
        awaitUpload();
        // The same reply answers both requests: the file upload first, then the publish.
        assertEquals(2, server.forms.size());
        // The publish form carries the key from the upload reply, URL-encoded, so "/" appears as
        // %2F.
        assertTrue(server.forms.get(1).contains("video=pai%2Fclip.mp4"));
        assertNull(ViewHistoryDao.getPaiPublishDao().load(post.getId()));
        assertTrue(page.isFinishing());
    }
}
