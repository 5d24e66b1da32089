/*
 * Opens the X5 post page and the dating album with the extras their callers pass, and checks that
 * each comes up with its own resources. open builds and sets up an activity, then idles the main
 * looper so work posted during creation runs before the asserts. The share test puts a FakeServer
 * in front of requests, waits for two replies, then taps share and reads the newest dialog. That
 * server is closed in finally so a failed assert doesn't leave it running.
 */
package com.pelmevex.app107059.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.X5PostActivity;
import com.pelmevex.app107059.activity.My.DatingalbumActivity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;
import testsupport.FakeServer;

/** Screens whose own resources made them throw on open: the X5 post page and the dating album. */
@RunWith(RobolectricTestRunner.class)
public class ResourceScreensTest {

    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void x5PostOpensWithItsPullHeader() {
        // the extras PostActivity hands on
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5PostActivity.class)
                .putExtra("tid", "3").putExtra("reply_id", "").putExtra("target_page", 1);
        // No FakeServer here, so only the view tree and its pull header are checked, not loaded
        // content.
        Activity activity = open(X5PostActivity.class, intent);
        PtrFrameLayout frame = activity.findViewById(R.id.rotate_header_web_view_frame);
        assertTrue(frame.getHeaderView() instanceof StoreHouseHeader);
    }

    @Test
    public void x5PostsShareTapShowsTheMenuTheFirstTime() throws Exception {
        // URLs containing view-thread get a thread whose data is an h1 and whose params carry tid
        // 3 and fid 2; any other URL gets an empty data object.
        FakeServer server = new FakeServer(url -> url.contains("view-thread")
                ? "{\"ret\":0,\"data\":{\"data\":\"<h1>Bike</h1>\",\"params\":{\"tid\":3,\"fid\":2}}}" : "{\"ret\":0,\"data\":{}}");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5PostActivity.class)
                    .putExtra("tid", "3").putExtra("reply_id", "").putExtra("target_page", 1);
            Activity activity = open(X5PostActivity.class, intent);
            // Waits for two answered requests so the page has its thread data before share is
            // tapped.
            server.awaitReplies(2);
            activity.findViewById(R.id.icon_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The menu is an androidx AlertDialog, and its list's first entry is the share item.
            AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(menu != null && menu.isShowing());
            assertEquals("分享", menu.getListView().getAdapter().getItem(0));
        } finally {
            server.close();
        }
    }

    @Test
    public void datingAlbumListsItsPhotos() {
        List<PhotoInfoEntity> photos = new ArrayList<>();
        // Two photos with ids 1 and 2 and image URLs on the loopback address.
        for (int i = 1; i <= 2; i++) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setId(i);
            photo.setUrl("http://127.0.0.1:8080/p" + i + ".jpg");
            photos.add(photo);
        }
        // as EditPersonInfoActivity's album preview opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingalbumActivity.class)
                .putExtra("data", (Serializable) photos).putExtra("canDrag", true).putExtra("canSelect", false)
                .putExtra("isAllVisible", true).putExtra("isMySelf", true);
        Activity activity = open(DatingalbumActivity.class, intent);
        // Given photo data, the page stays open and lists one row per photo.
        assertFalse(activity.isFinishing());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
