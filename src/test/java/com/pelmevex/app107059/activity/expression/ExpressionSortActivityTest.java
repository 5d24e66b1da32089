/*
 * Robolectric tests of ExpressionSortActivity, which loads a category's expressions from a
 * FakeServer into a grid, lets the user pick items in edit mode and sends the picks for removal or
 * deletion. Item 0 of the list is an add tile, so the loaded expressions sit at grid children 1
 * onward. Each test assigns server, which the @After method closes. All clicks go through tap.
 */
package com.pelmevex.app107059.activity.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app107059.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityJumper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import testsupport.FakeServer;
import testsupport.FastClicks;

@RunWith(RobolectricTestRunner.class)
public class ExpressionSortActivityTest {
    private FakeServer server;

    @After
    public void restore() {
        server.close();
    }

    private static void tap(View view) {
        // Calls FastClicks.forget and lets a second of looper time pass before each click, so taps
        // that follow one another are not dropped.
        FastClicks.forget();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static void layout(View grid) {
        // Gives the grid a full 1080 by 1920 layout so its children exist; tests repeat this after
        // entering edit mode, before picking children by index.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listsTheCategoryBehindTheAddTileAndMovesTheSelectionToTheFront() throws Exception {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        server = new FakeServer("{\"ret\":0,\"data\":[{\"face_id\":\"11\",\"url\":\"http://localhost/a.png\",\"path\":\"a\"},"
                + "{\"face_id\":\"12\",\"url\":\"http://localhost/b.png\",\"path\":\"b\"},{\"face_id\":\"13\",\"url\":\"http://localhost/c.png\",\"path\":\"c\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressionSortActivity.class).putExtra("category_id", "5");
        ExpressionSortActivity activity = Robolectric.buildActivity(ExpressionSortActivity.class, intent).setup().get();
        server.awaitReply();
        // The add tile is at index 0, and the title counts only the three real expressions.
        assertEquals("add", activity.allItems.get(0).getPath());
        assertEquals("添加的表情(3)", activity.titleView.getText().toString());
        assertFalse(activity.removeButton.isEnabled());

        View grid = activity.recyclerView.getRecycleView();
        layout(grid);
        // outside edit mode a tap opens the picture
        tap(activity.recyclerView.getRecycleView().getChildAt(1).findViewById(R.id.iv_pic));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimileImageDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://localhost/a.png", preview.getStringExtra("url"));

        tap(activity.rightButton);
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        layout(grid);
        // Face 13 is picked first and then 12, and the removal sends them in that order followed
        // by 11, so the picks move to the front; %2C is the URL-encoded comma.
        tap(activity.recyclerView.getRecycleView().getChildAt(3).findViewById(R.id.iv_pic));
        tap(activity.recyclerView.getRecycleView().getChildAt(2).findViewById(R.id.iv_pic));
        assertTrue(activity.removeButton.isEnabled());
        assertEquals("删除(2)", activity.deleteButton.getText().toString());

        // Clearing the forms drops the list request's body, so index 0 is the removal.
        server.forms.clear();
        tap(activity.removeButton);
        server.awaitReply();
        assertEquals("face_ids=13%2C12%2C11", server.forms.get(0));
    }

    @Test
    public void deletingTheSelectedExpressionsTurnsTheBottomButtonsOffEvenIfTheReloadFails() throws Exception {
        ActivityJumper.init(RuntimeEnvironment.getApplication());
        String[] list = {"{\"ret\":0,\"data\":[{\"face_id\":\"11\",\"url\":\"http://localhost/a.png\",\"path\":\"a\"}]}"};
        // Replies depend on the url: the list endpoint returns whatever list[0] holds at the time,
        // and every other call gets ret 0; the one-element array lets the lambda see the later
        // change.
        server = new FakeServer(url -> url.contains("expression/list") ? list[0] : "{\"ret\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressionSortActivity.class).putExtra("category_id", "5");
        ExpressionSortActivity activity = Robolectric.buildActivity(ExpressionSortActivity.class, intent).setup().get();
        server.awaitReply();
        tap(activity.rightButton);
        layout(activity.recyclerView.getRecycleView());
        tap(activity.recyclerView.getRecycleView().getChildAt(1).findViewById(R.id.iv_pic));
        assertEquals("删除(1)", activity.deleteButton.getText().toString());

        // the delete is answered, the list reload after it is not
        list[0] = "{\"ret\":1,\"text\":\"busy\"}";
        server.forms.clear();
        tap(activity.deleteButton);
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        // Two replies are awaited: the delete, and the list reload that follows it.
        server.awaitReplies(2);
        assertEquals("face_ids=11", server.forms.get(0));
        // nothing is selected any more, so neither action can be sent with an empty list
        assertFalse(activity.deleteButton.isEnabled());
        assertFalse(activity.removeButton.isEnabled());
        assertEquals("删除", activity.deleteButton.getText().toString());
    }
}
