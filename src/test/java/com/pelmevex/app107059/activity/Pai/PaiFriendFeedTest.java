/*
 * Follows the app's "friend" link through the router and opens the screen it resolves to, against
 * a FakeServer with one fixed reply. It checks the notice in the top list and the user rows in the
 * friend list. The server is closed in finally, so a failed assertion still releases it.
 */
package com.pelmevex.app107059.activity.Pai;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.PlainScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.Router;
import testsupport.FakeServer;

/** The friend link opens the dating feed: its notice and its users. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendFeedTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theFriendLinkShowsTheNoticeAndTheDatingUsers() throws Exception {
        // One head entry (the notice) and two feed users; the second has empty age and height, and
        // only her name is checked.
        FakeServer server = new FakeServer("{\"ret\":0,\"data\":{\"head\":[{\"type\":2108,\"data\":{\"content\":\"周末相亲会\"}}],"
                + "\"feed\":[{\"type\":2107,\"data\":{\"user_id\":\"2\",\"username\":\"阿博\",\"age\":\"28\",\"height\":\"178\",\"job\":\"工程师\"}},"
                + "{\"type\":2107,\"data\":{\"user_id\":\"3\",\"username\":\"小美\",\"age\":\"\",\"height\":\"\",\"job\":\"教师\"}}]}}");
        try {
            // The router turns the link into the intent used to build the screen; a bare activity
            // serves as the caller.
            Intent intent = Router.INSTANCE.route(Robolectric.buildActivity(PlainScreenActivity.class).setup().get(), "app107059://friend", null);
            // visible() is added so that both RecyclerViews have children to read after the reply
            // arrives.
            PaiFriendActivity page = Robolectric.buildActivity(PaiFriendActivity.class, intent).setup().visible().get();
            server.awaitReply();
            RecyclerView top = page.findViewById(R.id.rv_top);
            RecyclerView list = page.findViewById(R.id.rv_friend);
            assertEquals("周末相亲会", text(top.getChildAt(0), R.id.tv_notice));
            assertEquals("阿博", text(list.getChildAt(0), R.id.tv_name_item_jiaoyou));
            // Age, height and job are expected joined by "·": 28, 178 and the job give
            // "28·178·<job>".
            assertEquals("28·178·工程师", text(list.getChildAt(0), R.id.tv_info_item_jiaoyou));
            assertEquals("小美", text(list.getChildAt(1), R.id.tv_name_item_jiaoyou));
        } finally {
            server.close();
        }
    }
}
