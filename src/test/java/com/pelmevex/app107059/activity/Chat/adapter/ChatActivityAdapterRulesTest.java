/*
 * Checks two rules of ChatActivityAdapter: the view type chosen for each row and when a row's time
 * header shows. adapter() adds messages to conversation "42", builds the adapter on a fresh
 * activity, calls scheduleRefresh and idles the main looper so the posted refresh has loaded the
 * rows before any assertion. clear() empties the shared store afterwards.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadalio.qfim.core.ImCoreManager;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityAdapterRulesTest {

    @After
    public void clear() {
        ImCoreManager.clearAllMessages();
    }

    private static QfMessage message(String id, int type, int direct, long time, String content, String ext) {
        // Sender and receiver are fixed; only the direct flag decides which side a row is on.
        return new QfMessage(id, 1, "42", "7", type, direct, 2, time, content, ext, 0);
    }

    private ChatActivityAdapter adapter(boolean meetTips, QfMessage... messages) {
        List<QfMessage> list = ImCoreManager.instance.getConversation("42", 1).getMessageList();
        for (QfMessage m : messages) {
            list.add(m);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The last argument is meetTips; passing true adds one tip row, so nine messages give ten
        // rows.
        ChatActivityAdapter adapter = new ChatActivityAdapter(activity, "42", "42", "小林", "", "", 1, "", new Handler(Looper.getMainLooper()), null, meetTips);
        adapter.scheduleRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void viewTypesFollowTheKindAndTheSideAndTheMeetTipLeadsAMeetChat() {
        // Worked mapping: a text message in direction 0 gives type 0 and in direction 1 gives 1;
        // an image gives 3 in direction 0 and 2 in direction 1; type 3 in direction 0 gives 7;
        // type 4 in direction 1 gives 8; type -1 gives 40; a text with a red_packet ext gives 25;
        // a sensitive_hint ext gives 42; and the tip row gives 41.
        long t = 1_700_000_000_000L;
        ChatActivityAdapter adapter = adapter(true,
                message("a", 1, 0, t, "hi", ""), message("b", 1, 1, t + 1, "hey", ""),
                message("c", 2, 0, t + 2, "{\"url\":\"http://127.0.0.1/p.png\"}", ""), message("d", 2, 1, t + 3, "{\"url\":\"http://127.0.0.1/q.png\"}", ""),
                message("e", 3, 0, t + 4, "{\"length\":3}", ""), message("f", 4, 1, t + 5, "{\"url\":\"v\"}", ""),
                message("g", -1, 1, t + 6, "", ""), message("h", 1, 0, t + 7, "", "{\"red_packet\":{\"red_packet_msg\":\"恭喜\"}}"),
                message("i", 1, 1, t + 8, "", "{\"sensitive_hint\":\"{}\"}"));
        // the tip stands after the messages the chat opened with
        int[] expected = {0, 1, 3, 2, 7, 8, 40, 25, 42, 41};
        assertEquals(expected.length, adapter.getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], adapter.getItemViewType(i));
        }
    }

    @Test
    public void aTimeHeaderShowsOnlyAfterAFiveMinuteGap() {
        long t = 1_700_000_000_000L;
        // b comes 60 s after a, and c comes exactly five minutes after b. The header shows on a
        // and on c and is gone on b, so a gap of exactly five minutes already shows it.
        ChatActivityAdapter adapter = adapter(false, message("a", 1, 0, t, "1", ""), message("b", 1, 0, t + 60_000, "2", ""),
                message("c", 1, 0, t + 60_000 + 5 * 60_000, "3", ""));
        assertEquals(3, adapter.getItemCount());
        // bindTimeLabel sets the visibility of whatever TextView it is given, so one label can be
        // reused for every row.
        TextView header = new TextView(adapter.activity);
        int[] visibility = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            adapter.bindTimeLabel(header, i);
            assertEquals("row " + i, visibility[i], header.getVisibility());
        }
    }
}
