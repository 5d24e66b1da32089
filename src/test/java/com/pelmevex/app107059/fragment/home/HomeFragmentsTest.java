package com.pelmevex.app107059.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmevex.app107059.base.PlainScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.FakeServer;

/** The home tabs' fragments, each hosted in a plain activity, loading their first page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentsTest {
    private FakeServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    private <F extends Fragment> F host(F fragment, String reply) throws InterruptedException {
        server = new FakeServer(reply);
        AppCompatActivity activity = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        server.awaitReply();
        return fragment;
    }

    @Test
    public void hotLoadsFirstPage() throws InterruptedException {
        HomeHotFragment fragment = host(new HomeHotFragment(),
                "{\"ret\":0,\"data\":[{\"title\":\"One\",\"direct\":\"app107059://a\"},{\"title\":\"Two\"}]}");
        assertEquals(1, server.forms.size());
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());
        assertFalse(fragment.stateLayout.isShowing());
    }

    @Test
    public void hotEmptyAndFailedPages() throws InterruptedException {
        HomeHotFragment empty = host(new HomeHotFragment(), "{\"ret\":0,\"data\":[]}");
        assertTrue(empty.stateLayout.isEmptyShowing());
        server.close();
        HomeHotFragment failed = host(new HomeHotFragment(), "{\"ret\":5,\"data\":[]}");
        assertTrue(failed.stateLayout.isShowingError());
    }
}
