/*
 * Renders a keyword list in a real RecyclerView and checks the result. The first entry is a
 * heading without a number, and the entries after it are numbered from 1 and drawn in their own
 * colours. Tapping a numbered row passes its bare title to the listener, while the heading has no
 * click listener. A null list counts as zero items.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyWordReplyAdapterTest {

    /**
     * The colour may be null, or a hex string with or without a leading '#'.
     */
    private static KeyWordReplyEntity entity(String title, String color) {
        KeyWordReplyEntity e = new KeyWordReplyEntity();
        e.setTitle(title);
        e.setColor(color);
        return e;
    }

    @Test
    public void showsNumberedRowsInTheirColoursAndReportsTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyWordReplyAdapter adapter = new KeyWordReplyAdapter(activity);
        List<String> picked = new ArrayList<>();
        adapter.setListener(picked::add);
        // The heading has no colour and falls back to color_222222. "00FF00" has no '#' yet still
        // renders green.
        adapter.setKeyWords(Arrays.asList(entity("Ask me:", null), entity("price", "#FF0000"), entity("hours", "00FF00")));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // measure and layout make the RecyclerView create its child views; 1080x1920 is room
        // enough for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getChildCount());
        TextView heading = (TextView) list.getChildAt(0);
        TextView first = (TextView) list.getChildAt(1);
        TextView second = (TextView) list.getChildAt(2);
        assertEquals("Ask me:", heading.getText().toString());
        assertEquals("1.price", first.getText().toString());
        assertEquals("2.hours", second.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.color_222222), heading.getCurrentTextColor());
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(Color.GREEN, second.getCurrentTextColor());

        // Tapping the heading adds nothing, and tapping the second row adds "hours" without its
        // "2." prefix.
        heading.performClick();
        second.performClick();
        assertEquals(Arrays.asList("hours"), picked);
        assertFalse(heading.hasOnClickListeners());
    }

    @Test
    public void nullListCountsAsEmpty() {
        KeyWordReplyAdapter adapter = new KeyWordReplyAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        adapter.setKeyWords(null);
        assertEquals(0, adapter.getItemCount());
    }
}
