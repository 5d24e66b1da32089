/*
 * Robolectric tests for the chat photo viewer adapter and for the photo-and-video viewer adapter,
 * each run inside its real host activity. Network calls go through the app's shared ApiClient.
 * Tests either start a FakeServer with a fixed reply, or swap in a client whose interceptor
 * answers or fails every call, and tearDown closes the server and restores the original client.
 * Pages are built by calling instantiateItem on a FrameLayout. Background work is then awaited
 * with waitFor, which also drains the main looper so UI updates posted from download threads land
 * before the assertions.
 */
package com.pelmevex.app107059.activity.photo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app107059.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app107059.entity.AttachesEntity;
import com.pelmevex.app107059.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import testsupport.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoSeeAndSaveAdaptersTest {

    /**
     * Captured when the test instance is created, before any test swaps the client, so tearDown
     * can restore it and later tests do not inherit a 404 or offline client.
     */
    private final OkHttpClient original = ApiClient.getInstance().getClient();
    private FakeServer server;

    @After
    public void tearDown() {
        // A test that closes its own server sets this to null so it is not closed twice.
        if (server != null) {
            server.close();
        }
        ApiClient.getInstance().setClient(original);
    }

    /**
     * Same 40×20 PNG as in the other adapter tests; its width of 40 shows that a page decoded the
     * local file.
     */
    private static String pictureFile(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Every request of the app's client gets this code and body. */
    private static void answer(int code, String body) {
        // The interceptor builds the response itself and never calls chain.proceed, so no
        // connection is opened; Response.Builder needs a non-null message, hence the dash.
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(ResponseBody.create(MediaType.get("text/plain"), body)).build()).build());
    }

    /**
     * Polls up to 100 times with a 20 ms sleep, so about two seconds at most, and never fails on
     * its own: a condition still false shows up in the caller's next assertion. The final idle
     * runs callbacks posted in the same step that made the condition true.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets only src and big_src; when the two are equal, the second test expects no original
     * overlay.
     */
    private static PhotoPreviewEntity preview(String src, String bigSrc) {
        PhotoPreviewEntity entity = new PhotoPreviewEntity();
        entity.src = src;
        entity.big_src = bigSrc;
        return entity;
    }

    @Test
    public void chatPagerLabelsTheOriginalAndSavesItThroughTheDownloader() throws Exception {
        Activity activity = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class).setup().get();
        // The one JSON reply serves as the original's info here and, as the later check on the
        // saved file shows, also as the download's bytes.
        server = new FakeServer("{\"size\":1572864,\"width\":800,\"height\":600}");
        // System.nanoTime keeps the URL new on each run, so its cache path does not match a file
        // left by an earlier run.
        String bigSrc = "http://127.0.0.1:8080/chat/big_" + System.nanoTime() + ".jpg";
        PhotoPreviewEntity entity = preview(pictureFile(activity, "small.png"), bigSrc);
        PhotoSeeAndSaveChatAdapter adapter = new PhotoSeeAndSaveChatAdapter(activity, Arrays.asList(entity), new PhotoSeeAndSaveChatActivity.ChatHandler(activity));
        FrameLayout pager = new FrameLayout(activity);

        View page = (View) adapter.instantiateItem(pager, 0);
        // Blocks until the request made while building the page is answered.
        server.awaitReply();
        View overlay = page.findViewById(R.id.rl_orignal);
        TextView state = page.findViewById(R.id.tv_state);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // 1572864 bytes is 1572864 / 1024 / 1024 = 1.5 MB, shown in parentheses after the label.
        assertEquals("查看原图(1.5M)", state.getText().toString());
        assertEquals(40, ((PhotoImageView) page.findViewById(R.id.image)).getDrawable().getIntrinsicWidth());

        overlay.performClick();
        // State 1 marks a download in progress.
        assertEquals(1, entity.state);
        overlay.performClick(); // a second click while downloading starts nothing
        // Resolved before the download ends; the .jpg URL still gets a .png cache name here.
        File saved = new File(adapter.getCachePath(bigSrc));
        // State 2 marks a finished download.
        waitFor(() -> entity.state == 2);
        // Two requests in all: the one awaited when the page was built and a single download, so
        // the second click added none.
        assertEquals(2, server.forms.size());
        assertTrue(saved.getPath().endsWith(".png"));
        // The file holds exactly the server's reply, so the adapter writes the downloaded bytes
        // unchanged.
        assertEquals("{\"size\":1572864,\"width\":800,\"height\":600}", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("已完成", state.getText().toString());
        // The overlay hides only after a delay, so the looper is advanced one second before it is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, overlay.getVisibility());

        // the original is on disk now: a new page shows it with no overlay and no request
        View again = (View) adapter.instantiateItem(pager, 0);
        assertEquals(View.GONE, again.findViewById(R.id.rl_orignal).getVisibility());
        assertEquals(2, server.forms.size());

        // a tap on the photo reaches the screen's handler, which closes the viewer
        adapter.handler.sendEmptyMessage(1203);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatPagerWithoutAnOriginalOrInfoAndAFailedDownload() throws Exception {
        Activity activity = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class).setup().get();
        String small = pictureFile(activity, "only.png");
        // From here every request returns 404 with an empty body, both the info call and the
        // download.
        answer(404, "");
        // With src equal to big_src there is no separate original, so the first page shows no
        // overlay.
        PhotoPreviewEntity same = preview(small, small);
        // An upper-case .GIF extension followed by a query string; the cache path still ends in
        // lower-case .gif.
        PhotoPreviewEntity gif = preview(small, "http://127.0.0.1:8080/chat/a_" + System.nanoTime() + ".GIF?x=1");
        PhotoSeeAndSaveChatAdapter adapter = new PhotoSeeAndSaveChatAdapter(activity, Arrays.asList(same, gif), new PhotoSeeAndSaveChatActivity.ChatHandler(activity));
        FrameLayout pager = new FrameLayout(activity);

        View plain = (View) adapter.instantiateItem(pager, 0);
        assertEquals(View.GONE, plain.findViewById(R.id.rl_orignal).getVisibility());

        View page = (View) adapter.instantiateItem(pager, 1);
        TextView state = page.findViewById(R.id.tv_state);
        // The label is filled from a background reply, so this waits until it holds any text.
        waitFor(() -> state.length() > 0);
        assertEquals("查看原图", state.getText().toString()); // no size on a non-200 reply
        String path = adapter.getCachePath(gif.big_src);
        assertTrue(path.endsWith(".gif"));

        page.findViewById(R.id.rl_orignal).performClick();
        // Waits until the client's dispatcher has no call running, which is the only sign that the
        // failed download is over.
        waitFor(() -> ApiClient.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        // a failed download keeps state 1 and leaves no file
        assertEquals(1, gif.state);
        assertFalse(new File(path).exists());
        // The label stays at 0% instead of going back to the text without a size.
        assertEquals("0%", state.getText().toString());
    }

    @Test
    public void videoPagerPlaysTheOpenedVideoAndOthersWaitForATap() throws Exception {
        Activity activity = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class).setup().get();
        // Fresco is set up before any page is inflated; both video tests do this.
        Fresco.initialize(activity);
        List<Message> sent = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message because the looper recycles the original once
                // handleMessage returns, which would clear what and obj.
                sent.add(Message.obtain(msg));
            }
        };
        String cover = pictureFile(activity, "cover.png");
        // Only a path: no file is written, and the same string is given to the adapter as the
        // opened video.
        String video = new File(activity.getCacheDir(), "clip.mp4").getPath();
        AttachesEntity photo = new AttachesEntity();
        photo.setBig_url(cover);
        AttachesEntity clip = new AttachesEntity();
        clip.setBig_url(cover);
        clip.setVideo_url(video);
        clip.setWidth(1920);
        clip.setHeight(1080);
        // The last argument names the video the viewer was opened on; a page whose video_url
        // matches it starts playing without a tap.
        PhotoSeeAndSaveAdapter adapter = new PhotoSeeAndSaveAdapter(activity, activity, handler, video);
        // clip is added twice so that two pages share the same video.
        adapter.addEntities(Arrays.asList(photo, clip, clip));
        FrameLayout pager = new FrameLayout(activity);

        assertEquals(3, adapter.getCount());
        // An entity without a video URL becomes a plain PhotoImageView page.
        assertTrue(adapter.instantiateItem(pager, 0) instanceof PhotoImageView);
        View first = (View) adapter.instantiateItem(pager, 1);
        ShadowLooper.idleMainLooper();
        // the opened video plays at once: the host hears of its view, the spinner is gone
        assertEquals(1, sent.size());
        // Message what 1 carries the page's video view as obj to the host handler.
        assertEquals(1, sent.get(0).what);
        assertSame(first.findViewById(R.id.videoview_display), sent.get(0).obj);
        assertEquals(View.GONE, first.findViewById(R.id.circleProgressView).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.imv_play).getVisibility());
        // a 16:9 video is fitted to the screen width
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        View videoView = first.findViewById(R.id.videoview_display);
        assertEquals(metrics.widthPixels, videoView.getLayoutParams().width);
        // The height is 1080 × width / 1920, truncated to int; on a 1080-pixel-wide screen that is
        // 607.5, kept as 607.
        assertEquals((int) (1080f * metrics.widthPixels / 1920), videoView.getLayoutParams().height);
        assertEquals(View.VISIBLE, first.findViewById(R.id.sdv_cover).getVisibility());

        // the same video on another page waits for a tap
        View second = (View) adapter.instantiateItem(pager, 2);
        assertEquals(View.VISIBLE, second.findViewById(R.id.imv_play).getVisibility());
        second.findViewById(R.id.imv_play).performClick();
        ShadowLooper.idleMainLooper();
        // The tap on the play button sends a second message.
        assertEquals(2, sent.size());

        adapter.destroyItem(pager, 1, first);
        // Three pages were added to the container; destroying the first leaves two.
        assertEquals(2, pager.getChildCount());
        // A click on the root of a page already removed from the container still closes the
        // viewer.
        first.findViewById(R.id.rl_root).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void remoteVideoIsDownloadedFirstAndAFailureClosesTheViewer() throws Exception {
        Activity activity = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class).setup().get();
        Fresco.initialize(activity);
        Handler handler = new Handler(Looper.getMainLooper());
        // Any reply body will do; the test checks only the spinner and whether the viewer stays
        // open.
        server = new FakeServer("VIDEO-BYTES");
        AttachesEntity clip = new AttachesEntity();
        // A remote URL, unlike the local path of the previous test, is downloaded before playback.
        clip.setVideo_url("http://127.0.0.1:8080/v/" + System.nanoTime() + ".mp4");
        PhotoSeeAndSaveAdapter adapter = new PhotoSeeAndSaveAdapter(activity, activity, handler, clip.getVideo_url());
        adapter.addEntities(Arrays.asList(clip));
        View page = (View) adapter.instantiateItem(new FrameLayout(activity), 0);
        server.awaitReply();
        // The spinner hides once the download ends.
        waitFor(() -> page.findViewById(R.id.circleProgressView).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.circleProgressView).getVisibility());
        assertFalse(activity.isFinishing());

        server.close();
        server = null;
        // Every call now fails with an IOException before it reaches the network.
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        AttachesEntity other = new AttachesEntity();
        other.setVideo_url("http://127.0.0.1:8080/v/other_" + System.nanoTime() + ".mp4");
        adapter.addEntities(Arrays.asList(other));
        // loadVideo is called directly with the views of the page already built and the new
        // entity, passing null as the last argument.
        adapter.loadVideo(page.findViewById(R.id.videoview_display), page.findViewById(R.id.circleProgressView), page.findViewById(R.id.rl_root), other, null);
        // A failed video download finishes the activity.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
