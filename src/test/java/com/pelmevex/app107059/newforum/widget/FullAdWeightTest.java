/*
 * Shows a full-screen ad view built from JSON wrapped as a type-500 module and counts how often
 * its callback moves on. One test shows a current ad and checks its tag, its shortened button tip
 * and that the view moves on once the main looper's delay has passed. The other gives an expired
 * ad and checks that no text is shown and next is never called.
 */
package com.pelmevex.app107059.newforum.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullAdWeightTest {
    /**
     * Number of next() calls the ad view has made; each test gets a new instance, so it starts at
     * 0.
     */
    private int nexts;

    private FullAdWeight show(String ad) {
        // ActivityJumper is set up with the application before the view is built.
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FullAdWeight view = new FullAdWeight(activity);
        view.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void next() {
                nexts++;
            }

            @Override
            public void gotoWebView() {
            }
        });
        // The ad JSON goes under "data" of a type-500 module and is parsed into a
        // ModuleItemEntity.
        view.showAd(JSON.parseObject("{\"type\":500,\"data\":" + ad + "}", ModuleItemEntity.class));
        return view;
    }

    @Test
    public void carouselAdShowsItsTagAndCutTipThenGoesOn() {
        FullAdWeight view = show("{\"start_at\":0,\"expire_at\":0,\"show_ad\":1,\"button_tip\":\"一二三四五六七八九十甲乙丙丁\",\"attach\":[{\"type\":1,\"url\":\"http://127.0.0.1/a.png\"}]}");
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_ad_tag).getVisibility());
        assertEquals("广告", ((TextView) view.findViewById(R.id.tv_ad_tag)).getText().toString());
        // The 14-character tip is cut to its first 12 characters followed by "...".
        assertEquals("一二三四五六七八九十甲乙...", ((TextView) view.findViewById(R.id.tv_watch_ad)).getText().toString());
        // no time set: the ad shows for 3 s, then the start goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, nexts);
    }

    @Test
    public void expiredAdShowsNothingAndStartsNoTimer() {
        // An expire_at of 1 makes the ad count as expired, while 0 in the first test does not.
        FullAdWeight view = show("{\"start_at\":0,\"expire_at\":1,\"attach\":[{\"type\":1,\"url\":\"http://127.0.0.1/a.png\"}]}");
        assertEquals("", ((TextView) view.findViewById(R.id.tv_watch_ad)).getText().toString());
        // Ten seconds on the main looper without a next call shows that no timer was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, nexts);
    }
}
