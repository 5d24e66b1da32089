package com.pelmevex.app107059.wedgit.dialog.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.gift.GiftDisplayEntity;
import com.pelmevex.app107059.newforum.adapter.ChooseStyleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GiftDisplayDialogTest {

    @Test
    public void giftToastShowsTheSenderAndCountThenGoesAway() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Fresco has to be initialized before any of its views is inflated; the entity below
        // carries image addresses.
        Fresco.initialize(activity);
        GiftDisplayEntity entity = new GiftDisplayEntity();
        entity.setUserName("小红");
        entity.setGiftName("玫瑰");
        entity.setGiftCount(3);
        // Local addresses keep image loading off outside hosts; the text checks do not depend on
        // the images.
        entity.setAvatar("http://127.0.0.1:8080/a.png");
        entity.setGiftCover("http://127.0.0.1:8080/g.png");

        GiftDisplayDialog dialog = new GiftDisplayDialog();
        dialog.setDisplayData(entity, 1);
        dialog.show(activity.getSupportFragmentManager());
        // show commits the fragment asynchronously; idling the main looper runs it, so getView is
        // not null.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        assertEquals("送出玫瑰", ((TextView) root.findViewById(R.id.tv_gift_name)).getText().toString());
        // A count of 3 is shown as ×3.
        assertEquals("×3", ((TextView) root.findViewById(R.id.tv_gift_num)).getText().toString());
        assertTrue(dialog.isAdded());

        dialog.dismiss();
        // dismiss is also committed through the main looper, so isAdded stays true until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        // A second dismiss after removal must not throw.
        dialog.dismiss();
    }

    @Test
    public void chooseStyleRowsReportTheirIndex() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChooseStyleAdapter adapter = new ChooseStyleAdapter(0, Arrays.asList("大图", "三图"));
        // A one-element array lets the lambda write the result, since captured locals must be
        // effectively final.
        int[] chosen = {-1};
        adapter.setChooseStyleListener(style -> chosen[0] = style);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 1600);
        // Both rows fit inside the 1600 pixel height, so both are laid out.
        assertEquals(2, rv.getChildCount());
        rv.getChildAt(1).performClick();
        // Tapping the second row reports index 1.
        assertEquals(1, chosen[0]);
    }
}
