/*
 * Two Robolectric tests. The first writes an expression index into ExpressionManager's local
 * directory before building TestActivity, then taps an expression and checks that its name is
 * inserted at the cursor. The second checks that VLayoutDisplayActivity puts its own adapter and
 * layout manager on its RecyclerView.
 */
package com.pelmevex.app107059.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import com.qianfanyun.base.wedgit.expression.ExpressionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The expression panel bound to a text box, and the info-flow adapter on the virtual layout. */
@RunWith(RobolectricTestRunner.class)
public class TestAndVLayoutScreensTest {

    @Test
    public void aTappedExpressionIsWrittenAtTheCursor() throws Exception {
        File dir = new File(ExpressionManager.LOCAL_DIR);
        dir.mkdirs();
        Files.write(new File(dir, "index.json").toPath(),
                "[{\"allExpression\":[{\"name\":\"[smile]\"},{\"name\":\"[cry]\"}]}]".getBytes(StandardCharsets.UTF_8));
        TestActivity page = Robolectric.buildActivity(TestActivity.class).setup().get();
        EditText text = page.editText;
        text.setText("ab");
        // The cursor sits between a and b, so [cry], the second entry and child 1, is expected to
        // land there, giving a[cry]b.
        text.setSelection(1);
        page.expressionView.getChildAt(1).performClick();
        assertEquals("a[cry]b", text.getText().toString());
    }

    @Test
    public void theInfoFlowAdapterRunsOnTheVirtualLayout() {
        VLayoutDisplayActivity page = Robolectric.buildActivity(VLayoutDisplayActivity.class).setup().get();
        assertSame(page.adapter, page.recyclerView.getAdapter());
        assertSame(page.layoutManager, page.recyclerView.getLayoutManager());
    }
}
