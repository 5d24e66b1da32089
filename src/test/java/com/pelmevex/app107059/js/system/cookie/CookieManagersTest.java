/*
 * Checks that the system and X5 cookie managers, both driven through the shared
 * AbstractCookieManager type, each store a cookie for a localhost URL and give it back on a later
 * read.
 */
package com.pelmevex.app107059.js.system.cookie;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieManagersTest {

    private void setsAndReads(AbstractCookieManager manager, String url) {
        manager.setCookie(url, "token=abc");
        manager.flush();
        String cookie = manager.getCookie(url);
        // The cookie string read back is also the failure message, so a failing run shows what the
        // manager returned; contains allows other cookies in the same string.
        assertTrue(cookie, cookie.contains("token=abc"));
    }

    @Test
    public void systemManagerSetsAndReadsACookie() {
        setsAndReads(SystemCookieManager.INSTANCE, "http://localhost/system");
    }

    @Test
    public void x5ManagerSetsAndReadsACookie() {
        setsAndReads(X5CookieManager.INSTANCE, "http://localhost/x5");
    }
}
