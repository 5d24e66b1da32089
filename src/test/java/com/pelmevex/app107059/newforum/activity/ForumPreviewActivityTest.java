/*
 * Opens the post preview through its navToActivity entry point and checks that the recorded intent
 * names the preview page. That intent is then run through the full Robolectric lifecycle, after
 * which the bound title-bar views and the web layout are checked and the cancel button is clicked.
 */
package com.pelmevex.app107059.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForumPreviewActivityTest {

    /** The preview binds its title bar through ForumPreviewActivity_ViewBinding; cancel closes it. */
    @Test
    public void showsThePostAndClosesOnCancel() {
        PublishForumPageData data = new PublishForumPageData();
        data.title = "Hello";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ForumPreviewActivity.navToActivity(host, data);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        // The component class name shows which page the entry point starts.
        assertEquals(ForumPreviewActivity.class.getName(), started.getComponent().getClassName());

        // setup takes the page through create, start and resume, so its views are bound before
        // they are read.
        ActivityController<ForumPreviewActivity> controller = Robolectric.buildActivity(ForumPreviewActivity.class, started).setup();
        ForumPreviewActivity activity = controller.get();
        assertNotNull(activity.tvComplete);
        // Once set up, the web layout holds a WebView as its first child.
        assertTrue(activity.web_layout.getChildAt(0) instanceof WebView);
        activity.tvCancel.performClick();
        // the ButterKnife click turns its static debounce off until the main looper runs
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
