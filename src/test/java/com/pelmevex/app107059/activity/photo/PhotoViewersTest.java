/*
 * Opens the two photo viewers the way their callers do and checks what each shows. A
 * DataListFragment added to a plain host loads a profile from the FakeServer. Tapping the first
 * photo in its strip starts PhotoSeeAndSaveActivity, which is then built from the recorded intent.
 * PostAlbumAdapter, bound to the app-wide selected-image list, starts SeeSelectedPhotoActivity for
 * a result from a tapped photo, and that page keeps its pager and thumbnail selection in step.
 */
package com.pelmevex.app107059.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Forum.adapter.PostAlbumAdapter;
import com.pelmevex.app107059.base.PlainScreenActivity;
import com.pelmevex.app107059.fragment.person.DataListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import testsupport.FakeServer;

/** The photo viewers as their callers open them: a profile's photos and a post's chosen photos. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewersTest {
    private FakeServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
        // The selected-image list comes from a static getter and is shared across tests, so the
        // paths added by one test are cleared here.
        MyApplication.getmSeletedImg().clear();
    }

    @Test
    public void aProfilePhotoTappedOpensTheViewerOnIt() throws Exception {
        // Two photos come back, and the first big_url is the one the viewer is expected to hold.
        server = new FakeServer("{\"ret\":0,\"data\":{\"photos_num\":2,\"audio\":{},\"join_status\":1,\"join_status_me\":1,"
                + "\"photos\":[{\"url\":\"u1\",\"big_url\":\"http://127.0.0.1:8080/b1.jpg\"},{\"url\":\"u2\",\"big_url\":\"b2\"}]}}");
        ActivityController<PlainScreenActivity> controller = Robolectric.buildActivity(PlainScreenActivity.class).setup();
        AppCompatActivity host = controller.get();
        DataListFragment profile = DataListFragment.newInstance(1);
        // commitNow attaches the fragment at once, so its view exists when awaitReply returns and
        // the strip can be read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        server.awaitReply();
        RecyclerView strip = profile.getView().findViewById(R.id.rv_jiaoyou_photo);
        // Taps the first photo in the strip, which starts the viewer from the host.
        strip.getChildAt(0).performClick();

        // The viewer is built from the intent the host recorded.
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // logged out, only the first photo is shown
        assertEquals(1, viewer.adapter.getCount());
        assertEquals("http://127.0.0.1:8080/b1.jpg", viewer.adapter.entities.get(0).getBig_url());
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getChildCount());
        controller.destroy(); // the profile leaves the event bus
    }

    @Test
    public void aProfileWhoseDataComesBackNullStillOpens() throws Exception {
        // A null data object must leave the fragment added, with no rows in the photo strip.
        server = new FakeServer("{\"ret\":0,\"data\":null}");
        ActivityController<PlainScreenActivity> controller = Robolectric.buildActivity(PlainScreenActivity.class).setup();
        DataListFragment profile = DataListFragment.newInstance(1);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        server.awaitReply();
        assertTrue(profile.isAdded());
        assertEquals(0, ((RecyclerView) profile.getView().findViewById(R.id.rv_jiaoyou_photo)).getChildCount());
        controller.destroy();
    }

    @Test
    public void aChosenPhotoTappedOpensThePagerAndItsThumbnailsOnIt() {
        AppCompatActivity post = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        MyApplication.getmSeletedImg().addAll(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        PostAlbumAdapter album = new PostAlbumAdapter(post);
        album.setPhotos(MyApplication.getmSeletedImg());
        // One holder is created and bound at position 1, the second path, so its click opens the
        // viewer on that photo.
        RecyclerView.ViewHolder second = album.onCreateViewHolder(new android.widget.FrameLayout(post), 0);
        album.onBindViewHolder(second, 1);
        second.itemView.findViewById(R.id.item_image).performClick();
        ShadowActivity.IntentForResult started = shadowOf(post).getNextStartedActivityForResult();
        // The viewer is started for a result, and request code 720 is expected.
        assertEquals(720, started.requestCode);

        SeeSelectedPhotoActivity screen = Robolectric.buildActivity(SeeSelectedPhotoActivity.class, started.intent).setup().get();
        // Idling runs what the page posted while opening, before the pager and thumbnail state are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.viewpager.getAdapter().getCount());
        // Both the pager and the thumbnail adapter start on index 1, the tapped photo.
        assertEquals(1, screen.viewpager.getCurrentItem());
        assertEquals(1, screen.thumbAdapter.selectedPosition);
        // a thumbnail turns the pager to its photo
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.simpleDraweeView).performClick();
        assertEquals(0, screen.viewpager.getCurrentItem());
        assertEquals(0, screen.thumbAdapter.selectedPosition);
    }
}
