package com.pelmevex.app107059.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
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

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class RewardListDialogTest {
    private final List<String> forms = new ArrayList<>();
    private final OkHttpClient original = ApiClient.getInstance().getClient();

    @After
    public void restore() {
        ApiClient.getInstance().setClient(original);
    }

    private RewardListDialog open(String reply) throws Exception {
        ApiClient.getInstance().setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer buffer = new Buffer();
            chain.request().body().writeTo(buffer);
            forms.add(buffer.readUtf8());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), reply)).build();
        }).build());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RewardListDialog dialog = new RewardListDialog();
        Bundle args = new Bundle();
        args.putInt("", 7);
        args.putInt("type", 2);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "reward");
        for (int i = 0; i < 100 && forms.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void firstPageListsCashThenGoldAndEndsWhenShort() throws Exception {
        RewardListDialog dialog = open("{\"ret\":0,\"data\":{\"cash\":[{\"username\":\"阿明\",\"num\":\"5\"},"
                + "{\"username\":\"小雨\",\"num\":\"2\"}],\"gold\":[{\"username\":\"老王\",\"num\":\"100\"}]}}");
        assertEquals("uid=7&type=2&page=1", forms.get(0));
        RewardListAdapter adapter = (RewardListAdapter) dialog.recyclerView.getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertEquals(12, adapter.getFooterState());
        dialog.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        dialog.recyclerView.layout(0, 0, 800, 1600);
        assertEquals("打赏 5 元", ((TextView) dialog.recyclerView.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("打赏 100 金币", ((TextView) dialog.recyclerView.getChildAt(2).findViewById(R.id.tv_num)).getText().toString());

    }

    @Test
    public void failedReplyShowsTheFailedStateAndFooter() throws Exception {
        RewardListDialog dialog = open("{\"ret\":1,\"text\":\"busy\"}");
        RewardListAdapter adapter = (RewardListAdapter) dialog.recyclerView.getAdapter();
        assertEquals(13, adapter.getFooterState());
        assertEquals(1, adapter.getItemCount());
        assertTrue(dialog.getLoadingView().isShowingError());
    }
}
