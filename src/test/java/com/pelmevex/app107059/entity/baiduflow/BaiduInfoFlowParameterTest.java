/*
 * Checks the Baidu info-flow request parameters: the default page size of 10. It also checks that
 * setParmer, given a context, page, content type and size, fills those fields plus fixed device
 * values, the channel id, and non-null device and IP identifiers.
 */
package com.pelmevex.app107059.entity.baiduflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiduInfoFlowParameterTest {

    @Test
    public void fillsTheRequestForOnePage() {
        BaiduInfoFlowParameter p = new BaiduInfoFlowParameter();
        assertEquals(10, p.size);
        p.setParmer(RuntimeEnvironment.getApplication(), 3, 2, 20);
        assertEquals(3, p.page);
        assertEquals(20, p.size);
        assertEquals(2, p.content_type);
        assertEquals(1, p.device_system_type);
        assertEquals(1, p.device_type);
        assertEquals("1", p.cid);
        assertNotNull(p.android_id);
        assertNotNull(p.ip_v4);
    }
}
