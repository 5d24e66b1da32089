/*
 * Loads the login background into an ImageView and waits on the main looper until a drawable
 * arrives; a null view is then passed to show that the loader ignores it.
 */
package com.pelmevex.app107059.util;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ImageView;

import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    @Test
    public void loadsTheLoginBackgroundIntoTheView() throws Exception {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        // Gives the view a 36 by 64 size, so the image load has a target size to work with.
        view.layout(0, 0, 36, 64);
        GlideImageLoader.loadLoginBackground(view);
        // Polls up to 50 times, 20 ms apart, roughly one second in all, running the main looper
        // each time so a finished load can set its drawable.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(view.getDrawable());
        // no view: nothing happens
        GlideImageLoader.loadLoginBackground(null);
    }
}
