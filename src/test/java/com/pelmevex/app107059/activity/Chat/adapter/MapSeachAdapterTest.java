/*
 * Robolectric tests for MapSeachAdapter that cover binding a place row, highlighting the keyword
 * in the address, adding to and clearing the list, and the view binding's unbind rules. The
 * adapter's holders are created and bound by calling onCreateViewHolder and onBindViewHolder
 * directly, with no laid-out RecyclerView. The poi helper builds PoisEntity items that have only a
 * name and an address set.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.PoisEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapSeachAdapterTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own freshly
     * set-up Activity to use as the context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static PoisEntity poi(String name, String addr) {
        PoisEntity p = new PoisEntity();
        p.setName(name);
        p.setAddr(addr);
        return p;
    }

    @Test
    public void bindsPlacesWithTheKeywordHighlightedAndReportsTheTappedRow() {
        MapSeachAdapter adapter = new MapSeachAdapter(activity);
        // "Tea" occurs twice in the address, at index 2 ("1 Tea") and index 12 ("Tea Town"), which
        // is why two spans are expected below.
        adapter.addPois(Arrays.asList(poi("Tea House", "1 Tea Road, Tea Town")), "Tea");
        List<Integer> picked = new ArrayList<>();
        // The listener receives the tapped row's position, and picked::add collects those
        // positions in the order they arrive.
        adapter.setListener(picked::add);

        MapSeachAdapter.BaiduMapViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Tea House", holder.location_name.getText().toString());
        Spanned address = (Spanned) holder.location_detail.getText();
        ForegroundColorSpan[] spans = address.getSpans(0, address.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(adapter.highlightColor, spans[0].getForegroundColor());
        holder.rootView.performClick();
        assertEquals(Arrays.asList(0), picked);
    }

    @Test
    public void highlightRulesAndListChanges() {
        MapSeachAdapter adapter = new MapSeachAdapter(activity);
        TextView view = new TextView(activity);
        // The keyword is set directly on the field, without going through addPois, so
        // highlightText is tested on its own.
        adapter.keyword = "aa";
        adapter.highlightText("aaaa", view);
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, 4, ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // matches never overlap: 0-2 and 2-4
        assertEquals(2, text.getSpanStart(spans[0]) + text.getSpanStart(spans[1]));
        assertEquals(6, text.getSpanEnd(spans[0]) + text.getSpanEnd(spans[1]));

        adapter.addPois(Arrays.asList(poi("a", "b")), "x");
        adapter.addPois(Arrays.asList(poi("c", "d"), poi("e", "f")), "y");
        // addPois appends on each call rather than replacing, even when the keyword changes: 1 + 2
        // = 3 items.
        assertEquals(3, adapter.getItemCount());
        adapter.clearPois();
        assertEquals(0, adapter.getPois().size());
    }

    @Test
    public void bindingFailsWithoutTheViewsAndClearsOnce() {
        // The real row layout is inflated so that the binding finds every view it looks up.
        View row = activity.getLayoutInflater().inflate(com.pelmevex.app107059.R.layout.item_baidumap_address_detail, null);
        MapSeachAdapter.BaiduMapViewHolder holder = new MapSeachAdapter.BaiduMapViewHolder(row);
        // Constructing the binding fills the holder's view fields from the row. unbind sets them
        // back to null, and a second unbind throws IllegalStateException.
        MapSeachAdapter$BaiduMapViewHolder_ViewBinding binding = new MapSeachAdapter$BaiduMapViewHolder_ViewBinding(holder, row);
        binding.unbind();
        assertEquals(null, holder.location_name);
        try {
            binding.unbind();
            throw new AssertionError("second unbind must fail");
        } catch (IllegalStateException expected) {
        }
        try {
            // A bare FrameLayout has none of the row's views, so the holder's constructor throws
            // IllegalStateException.
            new MapSeachAdapter.BaiduMapViewHolder(new FrameLayout(activity));
            throw new AssertionError("a row without the views must fail");
        } catch (IllegalStateException expected) {
        }
    }
}
