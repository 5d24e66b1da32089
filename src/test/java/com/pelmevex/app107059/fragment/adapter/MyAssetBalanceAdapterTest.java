/*
 * Exercises the asset balance list adapter with a real activity and inflated views. The first test
 * binds two parsed records and checks price colour, arrow and tips visibility. It also checks
 * whether a row click opens the detail screen with the record id. The second test binds the lone
 * footer row, changes its state, and checks that the retry button sends a message to the handler
 * given at construction.
 */
package com.pelmevex.app107059.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app107059.entity.my.MyAssetBalanceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAssetBalanceAdapterTest {

    @Test
    public void recordsColourTheirAmountAndOnlyRecordsWithAnIdOpenTheDetail() {
        // A set-up AppCompatActivity supplies the theme and resources the rows need, and its
        // shadow records started activities.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyAssetBalanceAdapter adapter = new MyAssetBalanceAdapter(activity, new Handler(Looper.getMainLooper()));
        // The first record has id 12, a negative amount and no tips; the second has id 0, a
        // positive amount and tips, so each binding branch is taken once.
        adapter.setData(JSON.parseObject("{\"data\":[{\"id\":12,\"title\":\"提现\",\"amount\":\"-5.00\",\"balance\":\"20.00\"},"
                + "{\"id\":0,\"title\":\"打赏\",\"amount\":\"+2.00\",\"balance\":\"25.00\",\"tips\":\"来自帖子\"}]}",
                MyAssetBalanceEntity.class).getData());
        FrameLayout parent = new FrameLayout(activity);

        // The view type is asked per position so the holder is created for the same type the
        // record binds to.
        RecyclerView.ViewHolder out = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(out, 0);
        TextView price = out.itemView.findViewById(R.id.tv_price);
        // The negative amount uses the colour resource, while the positive record below uses a
        // literal colour.
        assertEquals(activity.getResources().getColor(R.color.color_222222), price.getCurrentTextColor());
        assertEquals(View.VISIBLE, out.itemView.findViewById(R.id.iv_arrow).getVisibility());
        assertEquals(View.GONE, out.itemView.findViewById(R.id.tv_tips).getVisibility());
        out.itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAssetBalanceDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The record id travels as the asset_detail_id extra; 0 is the default when absent, so 12
        // shows it was set.
        assertEquals(12, intent.getIntExtra("asset_detail_id", 0));

        RecyclerView.ViewHolder in = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(in, 1);
        assertEquals(Color.parseColor("#FFB648"), ((TextView) in.itemView.findViewById(R.id.tv_price)).getCurrentTextColor());
        assertEquals("来自帖子", ((TextView) in.itemView.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(View.GONE, in.itemView.findViewById(R.id.iv_arrow).getVisibility());
        in.itemView.performClick();
        // The record with id 0 shows no arrow, and its click starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedFooterAsksTheOwnerToLoadAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> messages = new ArrayList<>();
        // The callback records each message's what on the main looper; returning the add result,
        // which is true, marks the message handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
        MyAssetBalanceAdapter adapter = new MyAssetBalanceAdapter(activity, handler);
        // With no data the adapter still reports one item, the footer row.
        assertEquals(1, adapter.getItemCount());
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(footer, 0);
        assertEquals(View.VISIBLE, footer.itemView.findViewById(R.id.pro_footer).getVisibility());

        // footerState is visible to the test, so it is set directly and the same holder is rebound
        // instead of creating a new one.
        adapter.footerState = 1106;
        adapter.onBindViewHolder(footer, 0);
        assertEquals(View.GONE, footer.itemView.findViewById(R.id.pro_footer).getVisibility());
        footer.itemView.findViewById(R.id.tv_footer_again).performClick();
        // The message is delivered on the main looper, so the looper is idled before the recorded
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1103, (int) messages.get(0));
    }
}
