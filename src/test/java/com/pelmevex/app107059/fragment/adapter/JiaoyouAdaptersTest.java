/*
 * Tests how the jiaoyou top adapter turns feed module items into sub-adapters. A helper builds
 * module items of type 2108 carrying notice content and a link. The tests check that such an item
 * becomes one notice adapter holding its content, and they count the notice adapters left after
 * removeNoticeAdapter. They also check that another type, or a notice with the app_config switch
 * turned off, adds nothing.
 */
package com.pelmevex.app107059.fragment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JiaoyouAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ModuleItemEntity notice(String text) {
        ModuleItemEntity item = new ModuleItemEntity();
        item.setType(2108);
        // The text is spliced into the JSON as is, so it must not contain a quote or backslash;
        // the tests pass plain text only.
        item.setData(JSON.parseObject("{\"content\":\"" + text + "\",\"direct\":\"app://meet\"}"));
        return item;
    }

    private JiaoyouFragmentTopAdapter adapter() {
        // Each call builds a fresh adapter with its own view pool and layout manager, so the tests
        // share no adapter state.
        return new JiaoyouFragmentTopAdapter(context, new RecyclerView.RecycledViewPool(), new VirtualLayoutManager(context));
    }

    @Test
    public void aNoticeItemBecomesTheNoticeRowAndCanBeRemoved() {
        JiaoyouFragmentTopAdapter adapter = adapter();
        List<QfModuleAdapter> adapters = new ArrayList<>();
        // addExtraSingleData appends to the list passed in rather than returning a new one.
        adapter.addExtraSingleData(adapters, notice("周末相亲会"));
        assertEquals(1, adapters.size());
        assertEquals("周末相亲会", ((JiaoyouFragmentNoticeAdapter) adapters.get(0)).getData().getContent());

        adapter.setItems(Arrays.asList(notice("a"), notice("b")));
        adapter.removeNoticeAdapter();
        assertEquals(1, adapter.getAdaptersOfType(JiaoyouFragmentNoticeAdapter.class).size());
    }

    @Test
    public void otherTypesAndASwitchedOffNoticeAddNothing() {
        JiaoyouFragmentTopAdapter adapter = adapter();
        List<QfModuleAdapter> adapters = new ArrayList<>();
        ModuleItemEntity other = notice("x");
        // Only the type changes from the notice helper's output, so any difference in outcome
        // comes from the type alone.
        other.setType(2107);
        adapter.addExtraSingleData(adapters, other);

        // commit writes the preference synchronously, so the switch is already off for the next
        // call.
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putBoolean("show_meet_notice", false).commit();
        adapter.addExtraSingleData(adapters, notice("x"));
        // Neither call added an adapter: the first is rejected by its type, the second by the
        // switch.
        assertTrue(adapters.isEmpty());
    }
}
