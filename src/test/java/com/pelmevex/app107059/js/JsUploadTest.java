/*
 * Tests the JavaScript upload bridge on a web page. setUp allows the .site.test domain suffix,
 * makes a WebView tagged post-7 and registers the test on the app's event bus; onEvent keeps the
 * last upload event. callUpload loads a URL, makes the bridge's upload call with a forum position
 * and a callback name, and returns any started picker. The tests then drive the picker's cancel or
 * result and check the event the page gets. They also check that a page off the allowed domains
 * gets nothing.
 */
package com.pelmevex.app107059.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.activity.photo.PhotoActivity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import config.AppConfig;
import picker.PictureSelector;

@RunWith(RobolectricTestRunner.class)
public class JsUploadTest {

    private Activity activity;
    private WebView page;
    private JsUploadEvent received;

    /**
     * Public so the bus can deliver to it; received stays null until an upload event arrives.
     */
    public void onEvent(JsUploadEvent event) {
        received = event;
    }

    @Before
    public void setUp() {
        AppConfig.getInstance().setBaseSettingData(JSON.parseObject("{\"allowdomains\":[\".site.test\"]}", BaseSettingDataEntity.class));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new WebView(activity);
        page.setTag("post-7");
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops this instance from receiving events after the test.
        MyApplication.getBus().unregister(this);
    }

    private Intent callUpload(String url) {
        page.loadUrl(url);
        // The bridge is built per call around the current page, and the callback name and page tag
        // come back in the event.
        new WebAppInterface(activity, page, false, "7").uploadImageOrVideo(1, "{\"position\":\"forum\"}", "onUploaded");
        // Idling the main looper runs any posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theJsCallOnAWhitelistedPageOpensThePickerAndCancellingTellsThePage() {
        Intent picker = callUpload("https://bbs.site.test/thread/7");
        assertEquals(PhotoActivity.class.getName(), picker.getComponent().getClassName());
        // Cancelling the picker sends an event with state 0 and an error message in its JSON.
        PictureSelector.dispatchCancel();
        assertNotNull(received);
        assertEquals("onUploaded", received.getFunctionName());
        assertEquals("post-7", received.getTag());
        assertEquals(0, received.getState());
        assertEquals("用户返回…", JSON.parseObject(received.getJsonUrls()).getString("error"));
    }

    @Test
    public void aPageOffTheAllowedDomainsGetsNoPickerAndNoEvent() {
        // other.example does not end in .site.test, so no picker opens and a later cancel produces
        // no event.
        assertNull(callUpload("https://other.example/thread/7"));
        PictureSelector.dispatchCancel();
        assertNull(received);
    }

    @Test
    public void thePickedFileIsUploadedAndItsKeyHandedToThePage() throws Exception {
        // The bare domain site.test is accepted as well as its subdomains.
        callUpload("https://site.test/thread/7");
        File file = new File(activity.getCacheDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        FileEntity picked = new FileEntity();
        picked.setPath(file.getPath());
        // A picked file yields state 1 and a JSON array of keys. The key is prefixed by the forum
        // position and ends in _pic.jpg, and the file is stored under upload in the app's files
        // directory.
        PictureSelector.dispatchResult(Collections.singletonList(picked));
        assertEquals(1, received.getState());
        String key = JSON.parseArray(received.getJsonUrls()).getString(0);
        assertTrue(key.startsWith("forum/") && key.endsWith("_pic.jpg"));
        assertTrue(new File(activity.getFilesDir(), "upload/" + key).exists());
    }
}
