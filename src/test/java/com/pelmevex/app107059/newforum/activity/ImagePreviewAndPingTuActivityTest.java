/*
 * Opens the picture preview page through navToActivity and checks its collage mode. The callback
 * stores the returned list and type in two fields, which the checks then read. The tests cover a
 * three-picture collage in a chosen layout, a collage with no layout given, and the refusals for a
 * video or fewer than two pictures, together with delete.
 */
package com.pelmevex.app107059.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app107059.entity.common.CommonAttachEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewAndPingTuActivityTest {
    /**
     * Filled by the page's finish callback; stays null until the page returns.
     */
    private List<CommonAttachEntity> result;
    private String resultType;

    /**
     * Builds an attachment; the tests use type 1 for pictures and type 2 for the entry the page
     * rejects as a video.
     */
    private static CommonAttachEntity attach(String url, int type) {
        CommonAttachEntity entity = new CommonAttachEntity();
        entity.setUrl(url);
        entity.setType(type);
        return entity;
    }

    /**
     * Starts at index 0 with the given attach type; the page is built from the intent the host
     * recorded.
     */
    private ImagePreviewAndPingTuActivity open(List<CommonAttachEntity> list, String attachType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreviewAndPingTuActivity.navToActivity(host, list, 0, attachType, (listPic, type) -> {
            result = listPic;
            resultType = type;
        });
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ImagePreviewAndPingTuActivity.class, started).setup().get();
    }

    @Test
    public void collageModeReturnsThePicturesInTheChosenLayout() {
        ImagePreviewAndPingTuActivity activity = open(new ArrayList<>(Arrays.asList(attach("a", 1), attach("b", 1), attach("c", 1))), "0");
        activity.onViewClicked(activity.tvPingtu);
        assertEquals(View.VISIBLE, activity.pingtu_widget.getVisibility());
        // The collage widget holds one child per picture, three here.
        assertEquals(3, activity.pingtu_widget.getChildCount());
        assertEquals("解除拼图", activity.tvPingtu.getText().toString());
        // the second layout, two to a row
        activity.pingtu_model_recycle.measure(0, 0);
        activity.pingtu_model_recycle.layout(0, 0, 1000, 200);
        activity.pingtu_model_recycle.getChildAt(1).findViewById(com.pelmevex.app107059.R.id.item_image).performClick();
        activity.onViewClicked(activity.tvFinish);
        // Picking the second layout makes the returned type "2", and the pictures keep their
        // order.
        assertEquals("2", resultType);
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(result.get(0).getUrl(), result.get(1).getUrl(), result.get(2).getUrl()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collageModeWithoutAGivenLayoutTakesTheFirstOne() {
        ImagePreviewAndPingTuActivity activity = open(new ArrayList<>(Arrays.asList(attach("a", 1), attach("b", 1))), null);
        activity.onViewClicked(activity.tvPingtu);
        assertEquals(View.VISIBLE, activity.pingtu_widget.getVisibility());
        activity.onViewClicked(activity.tvFinish);
        // With no layout given, the collage takes the first layout and returns type "1".
        assertEquals("1", resultType);
        assertEquals(2, result.size());
    }

    @Test
    public void collageNeedsTwoPicturesAndNoVideoAndDeleteRemovesTheShownOne() {
        // One picture plus one video: the collage is refused and the widget stays hidden.
        ImagePreviewAndPingTuActivity activity = open(new ArrayList<>(Arrays.asList(attach("a", 1), attach("v", 2))), "0");
        activity.onViewClicked(activity.tvPingtu);
        assertEquals("拼图不允许存在视频", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.pingtu_widget.getVisibility());

        // the shown page (the video) is the one deleted
        activity.viewpager.setCurrentItem(1);
        activity.onViewClicked(activity.ivDelete);
        activity.onViewClicked(activity.tvPingtu);
        // After the delete only one picture is left, so the collage is refused again for having
        // too few.
        assertEquals("拼图必须大于两张图片", ShadowToast.getTextOfLatestToast());
        activity.onViewClicked(activity.tvFinish);
        // Without an active collage the returned type is "0", the value passed in, and only the
        // remaining picture comes back.
        assertEquals("0", resultType);
        assertEquals(1, result.size());
        assertEquals("a", result.get(0).getUrl());
    }
}
