/*
 * Robolectric tests for two generated view binding classes. One inflates its layout and exposes
 * the root and child views as fields; the other fails when bound to a view tree that lacks a
 * required child.
 */
package com.pelmevex.app107059.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesLayoutAndFindsItsViews() {
        ActivityMyShippingAddressBinding binding =
                ActivityMyShippingAddressBinding.inflate(LayoutInflater.from(context));
        // The root view is the same object as the contentLayout field.
        assertSame(binding.contentLayout, binding.getRoot());
        // A non-null parent shows the field points into the inflated tree rather than at a
        // detached view.
        assertTrue(binding.recyclerView.getParent() != null);
        assertEquals(com.pelmevex.app107059.R.id.rl_finish, binding.rlFinish.getId());
    }

    @Test
    public void bindOnALayoutWithoutTheViewNamesTheMissingId() {
        try {
            ToastFailBinding.bind(new LinearLayout(context));
            fail();
        } catch (NullPointerException e) {
            // The generated bind throws a NullPointerException naming the missing view by its
            // resource name, so the message ends with that id.
            assertTrue(e.getMessage().endsWith("id/num_add_experience"));
        }
    }
}
