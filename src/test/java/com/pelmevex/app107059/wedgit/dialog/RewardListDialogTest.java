package com.pelmevex.app107059.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.adapter.RewardListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class RewardListDialogTest {
    private FakeServer server;

    /**
     * Every test makes its server through open, so server is set here.
     */
    @After
    public void restore() {
        server.close();
    }

    private RewardListDialog open(String reply) throws Exception {
        server = new FakeServer(reply);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RewardListDialog dialog = new RewardListDialog();
        Bundle args = new Bundle();
        args.putInt("", 7);
        args.putInt("type", 2);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "reward");
        server.awaitReply();
        return dialog;
    }

    @Test
    public void firstPageListsCashThenGoldAndEndsWhenShort() throws Exception {
        RewardListDialog dialog = open("{\"ret\":0,\"data\":{\"cash\":[{\"username\":\"阿明\",\"num\":\"5\"},"
                + "{\"username\":\"小雨\",\"num\":\"2\"}],\"gold\":[{\"username\":\"老王\",\"num\":\"100\"}]}}");
        // The first request asks for page 1, with the user id and type taken from the arguments.
        assertEquals("uid=7&type=2&page=1", server.forms.get(0));
        RewardListAdapter adapter = (RewardListAdapter) dialog.recyclerView.getAdapter();
        // Two cash rows and one gold row, plus the footer row: 2 + 1 + 1 = 4.
        assertEquals(4, adapter.getItemCount());
        assertEquals(12, adapter.getFooterState());
        // Without measure and layout the RecyclerView creates no child views and getChildAt
        // returns null.
        dialog.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        dialog.recyclerView.layout(0, 0, 800, 1600);
        assertEquals("打赏 5 元", ((TextView) dialog.recyclerView.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        // Child 2 is the first gold row, after the two cash rows; gold counts read 金币 and cash
        // counts 元.
        assertEquals("打赏 100 金币", ((TextView) dialog.recyclerView.getChildAt(2).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void failedReplyShowsTheFailedStateAndFooter() throws Exception {
        RewardListDialog dialog = open("{\"ret\":1,\"text\":\"busy\"}");
        RewardListAdapter adapter = (RewardListAdapter) dialog.recyclerView.getAdapter();
        assertEquals(13, adapter.getFooterState());
        // A failed reply adds no rows, so only the footer is counted.
        assertEquals(1, adapter.getItemCount());
        assertTrue(dialog.getLoadingView().isShowingError());
    }
}
