package com.pelmevex.app107059.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelmevex.app107059.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app107059.activity.My.mypai.MyPublishPaiFragment;
import com.pelmevex.app107059.fragment.ViewHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriFragmentFactoryTest {

    @Test
    public void eachLinkGivesItsFragmentAndOthersNone() {
        Context context = RuntimeEnvironment.getApplication();
        // Whitespace around the link is trimmed. A match needs the app107059 scheme and the host
        // mypai, myforum or viewhistory.
        assertTrue(UriFragmentFactory.getFragmentForUri(context, " app107059://mypai ", true) instanceof MyPublishPaiFragment);
        assertTrue(UriFragmentFactory.getFragmentForUri(context, "app107059://myforum", false) instanceof MyPublishForumListFragment);
        assertTrue(UriFragmentFactory.getFragmentForUri(context, "app107059://viewhistory", false) instanceof ViewHistoryFragment);
        // A known scheme with an unknown host, a known host under another scheme, and a blank
        // string all give null.
        assertNull(UriFragmentFactory.getFragmentForUri(context, "app107059://profile", false));
        assertNull(UriFragmentFactory.getFragmentForUri(context, "https://mypai", false));
        assertNull(UriFragmentFactory.getFragmentForUri(context, "  ", false));
    }

    @Test
    public void anAddressWithoutASchemeGivesNone() {
        // A host alone, with no scheme, gives null.
        assertNull(UriFragmentFactory.getFragmentForUri(RuntimeEnvironment.getApplication(), "mypai", false));
    }
}
