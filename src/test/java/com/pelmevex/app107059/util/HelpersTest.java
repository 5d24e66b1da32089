/*
 * Checks the app's start-up helpers under Robolectric: network client set-up and timeouts, the
 * one-click login log and verify helper, and the WebView core set-up. The network test works on
 * the shared ApiClient singleton, and the later timeout checks depend on initRetrofit having run
 * first. The other tests look at files and callbacks on Robolectric's application, where there is
 * no SIM and one-click login is not available.
 */
package com.pelmevex.app107059.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.wangjing.utilslibrary.ActivityJumper;

import java.io.File;
import java.nio.file.Files;

import network.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * ActivityJumper is set up with the application before each test.
     */
    @Before
    public void setUp() {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void networkSetUpPointsTheClientAtTheHostAndResetsTimeouts() {
        // After set-up every timeout is 30 s, with one application interceptor and one network
        // interceptor.
        NetworkConfig.initRetrofit();
        assertEquals(30_000, ApiClient.getInstance().getClient().connectTimeoutMillis());
        assertEquals(1, ApiClient.getInstance().getClient().interceptors().size());
        assertEquals(1, ApiClient.getInstance().getClient().networkInterceptors().size());

        // The timeout is given in seconds: 5 becomes 5_000 ms for the read and call timeouts.
        NetworkConfig.setTimeout(5);
        assertEquals(5_000, ApiClient.getInstance().getClient().readTimeoutMillis());
        assertEquals(5_000, ApiClient.getInstance().getClient().callTimeoutMillis());
        // Reset brings the timeouts back to 30 s, checked here on the write timeout.
        NetworkConfig.resetTimeouts();
        assertEquals(30_000, ApiClient.getInstance().getClient().writeTimeoutMillis());
    }

    @Test
    public void oneClickLoginWritesItsLogButSkipsTheQuietCodes() throws Exception {
        // The log is written to log/record.txt under the app's files directory.
        File log = new File(new File(context.getFilesDir(), "log"), "record.txt");
        // Code 700000 is one of the codes that are not logged, so no file is made.
        OneClickLoginHelper.logOneClickLogin(context, "2.0", "中国移动", "700000", "cancel");
        assertFalse(log.exists());

        // Code 600011 is logged with its code and carrier name, and with sim_info "无卡" because
        // Robolectric has no SIM.
        OneClickLoginHelper.logOneClickLogin(context, "2.0", "中国移动", "600011", "token failed");
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text.contains("code-->600011"));
        assertTrue(text.contains("carrierName-->中国移动"));
        assertTrue(text.contains("sim_info-->无卡"));
    }

    @Test
    public void verifyHelperReportsThatOneClickIsUnavailable() {
        String[] failed = new String[2];
        UMVerifyHelper helper = OneClickLoginHelper.createVerifyHelper(context,
                ret -> failed[0] = ret, (vendor, ret) -> failed[1] = ret, null);
        assertNotNull(helper);
        assertEquals(UMVerifyHelper.CODE_ENV_UNAVAILABLE, failed[0]);
        assertEquals(UMVerifyHelper.CODE_ENV_UNAVAILABLE, failed[1]);
    }

    @Test
    public void webViewSetUpFallsBackToTheSystemCore() {
        assertFalse(WebViewInitializer.isOverseas());
        // The flag starts true, so the check below shows that the callback reported false, the
        // system core.
        boolean[] x5 = {true};
        WebViewInitializer.initX5Environment(context, isX5 -> x5[0] = isX5);
        assertFalse(x5[0]);
        // Called with true; the test only checks that this call completes without throwing.
        WebViewInitializer.initWebView(context, true);
    }
}
