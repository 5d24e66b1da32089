/*
 * Checks the record screens that the wallet starts, using a bare activity as the wallet. Each test
 * asks that activity to start a screen, then open() takes the started intent, puts a FakeServer
 * answering with the given reply, builds the screen from the intent and waits for the reply. The
 * screen's title and its list's first row are then read for their text. tearDown closes the
 * server.
 */
package com.pelmevex.app107059.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.PlainScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.FakeServer;

/** The wallet's record screens as the wallet page opens them, each showing its first page. */
@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest {
    /**
     * Built anew for each test instance; its shadow records the intents it starts, which open()
     * takes back.
     */
    private final Activity wallet = Robolectric.buildActivity(PlainScreenActivity.class).setup().get();
    private FakeServer server;

    @After
    public void tearDown() {
        server.close();
    }

    /** Opens what the wallet started, answered with reply; its title and its list's first row. */
    private View[] open(String reply) throws InterruptedException {
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        // The server must be in place before the screen is built, because building it sends the
        // first request.
        server = new FakeServer(reply);
        // getIntentClass gives the activity class the intent targets, so one helper can build
        // either record screen.
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) shadowOf(intent).getIntentClass(), intent).setup().get();
        server.awaitReply();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first child of the RecyclerView stands for the first row of the first page.
        return new View[]{screen.findViewById(R.id.tv_title), list.getChildAt(0)};
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void goldRecordsShowUnderTheGoldName() throws Exception {
        // Passes type 2 and a display name; the test expects the title to be that name followed by
        // the screen's own suffix.
        MyAssetDetailActivity.navToActivity(wallet, 2, "金币");
        View[] shown = open("{\"ret\":0,\"data\":[{\"id\":4,\"title\":\"购买金币\",\"amount\":\"+300\",\"date\":\"11-14\",\"balance\":\"300\"}]}");
        assertEquals("金币明细", ((TextView) shown[0]).getText().toString());
        assertEquals("购买金币", text(shown[1], R.id.tv_title));
        assertEquals("+300", text(shown[1], R.id.tv_price));
    }

    @Test
    public void rewardsShowWhoGaveThemAndHowMuch() throws Exception {
        wallet.startActivity(new Intent(wallet, MyRewardDetailActivity.class));
        View[] shown = open("{\"ret\":0,\"data\":[{\"user\":{\"username\":\"Bob\"},\"date\":\"11-14\",\"desc\":\"打赏了你的帖子\","
                + "\"amount\":\"+2.00元\",\"sourcetype\":1,\"sourceid\":1}]}");
        assertEquals("奖励明细", ((TextView) shown[0]).getText().toString());
        assertEquals("Bob", text(shown[1], R.id.tv_name));
        assertEquals("+2.00元", text(shown[1], R.id.tv_money));
    }
}
