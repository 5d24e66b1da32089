/*
 * Builds the group-ids request through the app's Retrofit client without sending it and checks its
 * path and query parameters.
 */
package com.pelmevex.app107059.qfim.sync;

import static org.junit.Assert.assertEquals;

import network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class GroupIdsApiTest {

    @Test
    public void sendsEachGroupIdAsARepeatedArrayParameter() {
        HttpUrl url = ApiClient.getInstance().create(GroupIdsApi.class)
                .fetchGroupIds(new String[]{"em1", "em2"}).request().url();
        // Only the path from /chatgroup on is compared, so the check does not depend on the
        // client's base URL.
        assertEquals("/chatgroup/im-group-ids", url.encodedPath().substring(url.encodedPath().lastIndexOf("/chatgroup")));
        // Each id becomes its own value of the huanxin_group_ids[] parameter, in the order given.
        assertEquals(java.util.Arrays.asList("em1", "em2"), url.queryParameterValues("huanxin_group_ids[]"));
    }
}
