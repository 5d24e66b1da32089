/*
 * Robolectric tests of AddImageAdapter, which shows a post's attachments followed by an add cell
 * until the list is full. One test taps the add cell, checks the picker's maximum count and feeds
 * picked files back, expecting them appended with addresses built from the storage prefix set on
 * ForumPublishDataManager. Another fills the list with nine items, which removes the add cell, and
 * checks that moves and swipes edit the list in order. The last taps a picture and runs the
 * collage screen's callback. The adapter edits the very list it was given, so the assertions read
 * that list.
 */
package com.pelmevex.app107059.newforum.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.pelmevex.app107059.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app107059.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import picker.PictureSelector;
import testsupport.FastClicks;

@RunWith(RobolectricTestRunner.class)
public class AddImageAdapterTest {

    private static CommonAttachEntity attach(String url, int type) {
        CommonAttachEntity entity = new CommonAttachEntity();
        entity.setUrl(url);
        entity.setType(type);
        return entity;
    }

    /**
     * Writes a real three-byte temporary file so that the picked entry points at an existing path.
     */
    private static FileEntity picked(String name, int type) throws Exception {
        File file = File.createTempFile(name, ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        FileEntity entity = new FileEntity();
        entity.setPath(file.getPath());
        entity.setType(type);
        return entity;
    }

    /**
     * Creates a holder of whatever view type the position has and binds it, so position 1 of a
     * one-item list gives the add cell.
     */
    private static AddImageAdapter.ViewHolder bind(AddImageAdapter adapter, AppCompatActivity activity, int position) {
        AddImageAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void addCellPicksUploadsAndAppendsTheFilesUnderTheStoragePrefix() throws Exception {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The storage prefix is set on the shared singleton, and the new addresses are checked
        // against it below.
        ForumPublishDataManager.getInstance().publishInitConfig = new PublishInitConfig();
        ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix = "http://localhost/";
        List<CommonAttachEntity> list = new ArrayList<>(Arrays.asList(attach("a.png", 1)));
        AddImageAdapter adapter = new AddImageAdapter(activity, list, new ForumItemEntity());
        // One item plus the add cell gives 2 rows, with the add cell at position 1.
        assertEquals(2, adapter.getItemCount());
        assertEquals(AddImageAdapter.TYPE_CAMERA, adapter.getItemViewType(1));

        // FastClicks history is cleared and the main looper's clock moved a second ahead, so no
        // earlier click counts as recent when this tap is made.
        FastClicks.forget();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bind(adapter, activity, 1).add_image.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // With one picture already present and nine at most, the picker is asked for up to 8.
        assertEquals(8, picker.getIntExtra(PictureSelector.EXTRA_MAX_COUNT, 0));
        // Two picked files of types 1 and 2 are handed back as the picker would return them.
        PictureSelector.dispatchResult(Arrays.asList(picked("photo", 1), picked("clip", 2)));

        // One existing item plus two picked give three entries; the first new address starts with
        // the prefix and "forum", and the type 2 one is its origin address with a frame suffix
        // added.
        assertEquals(3, list.size());
        assertTrue(list.get(1).getUrl().startsWith("http://localhost/forum"));
        assertTrue(list.get(2).getUrl().endsWith("?vframe/png/offset/0"));
        assertEquals(list.get(2).getUrl(), list.get(2).getOrigin_url() + "?vframe/png/offset/0");
    }

    @Test
    public void fullListHasNoAddCellAndMovesKeepTheOrder() {
        List<CommonAttachEntity> list = new ArrayList<>();
        // Nine items fill the list, so no add cell is shown and the count is 9.
        for (int i = 0; i < 9; i++) {
            list.add(attach("p" + i, 1));
        }
        AddImageAdapter adapter = new AddImageAdapter(RuntimeEnvironment.getApplication(), list, new ForumItemEntity());
        assertEquals(9, adapter.getItemCount());
        // Moving 0 to 2 shifts p1 and p2 up and puts p0 at index 2, so it behaves as a remove and
        // insert, not as a swap.
        adapter.onMove(0, 2, null);
        assertEquals(Arrays.asList("p1", "p2", "p0"), Arrays.asList(list.get(0).getUrl(), list.get(1).getUrl(), list.get(2).getUrl()));
        // a picture swiped away leaves the list shown in step with it
        List<Integer> removed = new ArrayList<>();
        // Records each announced removal start, so the test can check that the swiped position was
        // notified.
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });
        // Swiping index 1, which holds p2 after the move, drops it, so p0 moves to index 1 and a
        // removal at 1 is reported.
        adapter.onSwiped(1);
        assertEquals("p0", list.get(1).getUrl());
        assertEquals(Arrays.asList(1), removed);
    }

    @Test
    public void tappingAPictureEditsTheListInTheCollageScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<CommonAttachEntity> list = new ArrayList<>(Arrays.asList(attach("a.png", 1), attach("b.png", 1)));
        ForumItemEntity item = new ForumItemEntity();
        // attach_type starts as "0", and the collage callback below is expected to set it to "2".
        item.attach_type = "0";
        AddImageAdapter adapter = new AddImageAdapter(activity, list, item);
        bind(adapter, activity, 0).itemImage.performClick();
        assertEquals(ImagePreviewAndPingTuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The static callback is called as the collage screen would call it, with one picture and
        // type "2"; the adapter's list is left with one item and the entity's attach type becomes
        // "2".
        ImagePreviewAndPingTuActivity.mCallBack.getData(Arrays.asList(attach("b.png", 1)), "2");
        assertEquals(1, list.size());
        assertEquals("2", item.attach_type);
    }
}
