/*
 * Robolectric tests that lay out two classify list adapters in a RecyclerView and read back each
 * row's text. They also check the right and bottom offsets that the grid space decoration gives to
 * the item that ends a row and to the one after it.
 */
package com.pelmevex.app107059.classify;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.classify.adapter.SelectClassifyAdapter;
import com.pelmevex.app107059.classify.adapter.SingleSelectAdapter;
import com.pelmevex.app107059.classify.entity.CategoryDetailEntity;
import com.pelmevex.app107059.newforum.adapter.AddImageGridSpaceItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClassifyAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * An exact 1000×2000 measure and layout makes the layout manager bind every row that fits, so
     * getChildAt returns bound rows; each list here is short enough to fit.
     */
    private RecyclerView laidOut(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager lm) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    @Test
    public void singleSelectShowsEachChoice() {
        RecyclerView rv = laidOut(new SingleSelectAdapter(R.layout.item_single_select, Arrays.asList("一室", "两室")),
                new LinearLayoutManager(context));
        assertEquals(2, rv.getChildCount());
        assertEquals("两室", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void selectClassifyShowsCategoryNamesWithOrWithoutLogo() {
        // Fresco is initialized before binding; the first category carries a logo URL and the
        // second none.
        Fresco.initialize(context);
        CategoryDetailEntity house = new CategoryDetailEntity();
        house.setName("房产");
        house.setLogo("http://127.0.0.1:8080/logo.png");
        CategoryDetailEntity car = new CategoryDetailEntity();
        car.setName("车辆");
        RecyclerView rv = laidOut(new SelectClassifyAdapter(R.layout.item_select_classify, Arrays.asList(house, car)),
                new LinearLayoutManager(context));
        assertEquals("房产", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("车辆", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void gridSpacingLeavesNoRightGapAtTheRowEnd() {
        // Five items in four columns put items 0 to 3 on the first row and item 4 alone on the
        // second.
        RecyclerView rv = laidOut(new SingleSelectAdapter(R.layout.item_single_select,
                Arrays.asList("1", "2", "3", "4", "5")), new GridLayoutManager(context, 4));
        AddImageGridSpaceItemDecoration decoration = new AddImageGridSpaceItemDecoration(context, 10);
        // The decoration is given its gap in dp; at a density of 2.0, 10 dp would be 20 px.
        int space = Math.round(10 * context.getResources().getDisplayMetrics().density);
        Rect out = new Rect();
        // Child 3 is the last column of the first row, so it gets no right gap.
        decoration.getItemOffsets(out, rv.getChildAt(3), rv, new RecyclerView.State());
        assertEquals(0, out.right);
        // The same Rect is passed again; child 4 starts the second row and gets the full gap on
        // its right and below it.
        decoration.getItemOffsets(out, rv.getChildAt(4), rv, new RecyclerView.State());
        assertEquals(space, out.right);
        assertEquals(space, out.bottom);
    }
}
