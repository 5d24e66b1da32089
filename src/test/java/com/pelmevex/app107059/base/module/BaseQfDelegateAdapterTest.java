/*
 * Robolectric tests for BaseQfDelegateAdapter, which turns a parsed list of module items into one
 * sub-adapter per supported module and appends a footer row. Module lists are written as lenient
 * JSON and parsed with fastjson into ModuleItemEntity. setItems builds the sub-adapters, while the
 * subclass made in setUp records the type of every item handed to addExtraSingleData. show lays
 * the adapter out in a real RecyclerView so rows bind and their texts can be collected. Other
 * tests call holder and listener methods directly to check the footer states, ad removal, a
 * count-down that removes itself and weather updates.
 */
package com.pelmevex.app107059.base.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowNearByPeopleAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowUserSettingAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app107059.classify.adapter.SecondHouseAdapter;
import com.pelmevex.app107059.entity.weather.HomeWeatherEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseQfDelegateAdapterTest {
    /**
     * Six modules: a 211 module with one user, a 203 with only two items, a 205 entrance with
     * three, two 122 friend modules and an unknown 777; the first test's expected adapter list
     * follows from these.
     */
    static final String MODULES = "["
            + "{type:211,line:1,data:{title:'大神推荐',show_title:1,items:[{id:7,title:'老王',direct:'app://user/7'}]}},"
            + "{type:203,data:{items:[{title:'a'},{title:'b'}]}},"
            + "{type:205,data:{title:'入口',show_title:1,items:[{title:'签到'},{title:'任务'},{title:'商城'}]}},"
            + "{type:122,data:{title:'好友'}},{type:122,data:{title:'好友2'}},"
            + "{type:777,data:{}}]";

    Activity activity;
    BaseQfDelegateAdapter adapter;
    /**
     * Filled by the setUp subclass with each item's type, in the order setItems hands them over,
     * including types that get no adapter.
     */
    final List<Integer> extraTypes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Fresco holds process-wide state, and the guard keeps a later test in the same run from
        // initializing it again.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity.getApplicationContext());
        }
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        // The anonymous subclass overrides addExtraSingleData only to record item types; it adds
        // no adapters, so getAdapters holds just what the base class built.
        adapter = new BaseQfDelegateAdapter(activity, new RecyclerView.RecycledViewPool(), layoutManager) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> layoutAdapters, ModuleItemEntity item) {
                extraTypes.add(item.getType());
            }
        };
    }

    List<ModuleItemEntity> modules(String json) {
        // fastjson accepts the unquoted keys and single-quoted strings used in these fixtures.
        return JSON.parseArray(json, ModuleItemEntity.class);
    }

    /** The adapter in a list laid out on a 1080x4000 screen. */
    RecyclerView show() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new VirtualLayoutManager(activity));
        list.setAdapter(adapter);
        // The content view is set and the list is then measured exactly and laid out by hand, so
        // rows that fit are bound at once without waiting for a frame.
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 4000));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void buildsOneAdapterPerModuleAndShowsTheirRows() {
        adapter.setItems(modules(MODULES));

        List<Class<?>> kinds = new ArrayList<>();
        // Collects each sub-adapter's class in order so the whole build is compared in one
        // assertion.
        for (QfModuleAdapter a : adapter.getAdapters()) {
            kinds.add(a.getClass());
        }
        // 203 with fewer than three items adds nothing; the empty heading comes once, before the
        // first friend module; every item also reaches the subclass.
        assertEquals(List.of(InfoFlowMasterAdapter.class, InfoFlowTxtEntranceAdapter.class,
                InfoFlowFriendRecommendEmptyAdapter.class, InfoFlowFriendRecommendAdapter.class,
                InfoFlowFriendRecommendAdapter.class), kinds);
        // extraTypes also holds 203 and 777, which built no adapter, so the hook sees every item.
        assertEquals(List.of(211, 203, 205, 122, 122, 777), extraTypes);
        // Five sub-adapter rows plus the footer give 6, with the footer last at position 5.
        assertEquals(6, adapter.getItemCount());
        assertEquals(BaseQfDelegateAdapter.FOOTER_VIEW, adapter.getItemViewType(5));

        RecyclerView list = show();
        // texts joins every visible text in the laid-out list, so the check covers headings, item
        // titles and a text that no fixture contains and that the built adapters supply.
        String shown = texts(list);
        assertTrue(shown, shown.contains("大神推荐") && shown.contains("老王") && shown.contains("商城")
                && shown.contains("推荐好友"));
    }

    @Test
    public void aLongPressReportsTheModuleOfTheRowPressed() {
        // the ad module ahead has no row, so row 1 is the entrance module's
        adapter.setItems(modules("[{type:510,data:{position_type:1}},"
                + "{type:211,data:{title:'大神推荐',show_title:1,items:[{id:7,title:'老王'}]}},"
                + "{type:205,data:{title:'入口',show_title:1,items:[{title:'签到'},{title:'任务'},{title:'商城'}]}}]"));
        List<QfModuleAdapter> pressed = new ArrayList<>();
        // The listener receives the sub-adapter that owns the pressed row, so its class can be
        // compared.
        adapter.setLongClickListener((module, position) -> pressed.add(module));
        RecyclerView list = show();
        // Holders exist only after show has laid the list out, so the press comes after it.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals(InfoFlowTxtEntranceAdapter.class, pressed.get(0).getClass());
    }

    @Test
    public void nearbyPeopleUserSettingAndListingModulesGetTheirAdapters() {
        // Types 117, 208 and 316 map to the nearby-people, user-setting and listing adapters, and
        // each adapter reports its module type as the view type of its first row.
        adapter.setItems(modules("[{type:117,data:{username:'Bob'}},{type:208,data:{title:'服务'}},{type:316,data:{info_id:1}}]"));
        List<QfModuleAdapter> built = adapter.getAdapters();
        assertEquals(3, built.size());
        assertTrue(built.get(0) instanceof InfoFlowNearByPeopleAdapter);
        assertTrue(built.get(1) instanceof InfoFlowUserSettingAdapter);
        assertTrue(built.get(2) instanceof SecondHouseAdapter);
        assertEquals(List.of(117, 208, 316), List.of(built.get(0).getItemViewType(0), built.get(1).getItemViewType(0), built.get(2).getItemViewType(0)));
    }

    /**
     * Depth-first walk that appends the text and a bar for each visible TextView and skips a
     * hidden view together with its children; the bar keeps adjacent texts from running together.
     */
    static String texts(View v) {
        if (v instanceof TextView) {
            return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void footerShowsOneViewPerStateAndReportsTaps() {
        // A null item list leaves only the footer, so the count is 1.
        adapter.setItems(null);
        assertEquals(1, adapter.getItemCount());
        final List<Integer> taps = new ArrayList<>();
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int type) {
                taps.add(type);
            }
        });
        // The footer holder is created against a bare FrameLayout and bound at position 0 by hand,
        // with no RecyclerView involved.
        BaseQfDelegateAdapter.FooterViewHolder footer = (BaseQfDelegateAdapter.FooterViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(activity), BaseQfDelegateAdapter.FOOTER_VIEW);

        // In state 1106 only the retry view shows, and tapping it reports 1106 to the listener.
        adapter.setFooterState(1106);
        adapter.onBindViewHolder(footer, 0, Collections.emptyList());
        assertEquals(View.VISIBLE, footer.tvAgain.getVisibility());
        assertEquals(View.GONE, footer.tvLoadMore.getVisibility());
        footer.tvAgain.performClick();

        adapter.setNoMoreText("到底了");
        // Passing null moves the footer to its no-more state, which shows the text set just
        // before; tapping it reports 1105, and the adapter is then not in load-more state.
        adapter.updateFooterByEntity(null);
        adapter.onBindViewHolder(footer, 0, Collections.emptyList());
        assertEquals(View.VISIBLE, footer.tvNoMore.getVisibility());
        assertEquals("到底了", footer.tvNoMore.getText().toString());
        assertEquals(View.GONE, footer.tvAgain.getVisibility());
        footer.tvNoMore.performClick();
        assertEquals(List.of(1106, 1105), taps);
        assertTrue(!adapter.isLoadMoreState());
    }

    @Test
    public void dataThatIsNoJsonObjectParsesToNull() {
        // An empty JSON object parses to null, and an item whose data is a plain string gets no
        // adapter.
        assertNull(BaseQfDelegateAdapter.getInfoFlowEntity("{}", HomeWeatherEntity.class));
        adapter.setItems(modules("[{type:211,data:'x'}]"));
        assertTrue(adapter.getAdapters().isEmpty());
    }

    @Test
    public void closingAnAdRemovesItAndTheNextModule() {
        adapter.setItems(modules("[{type:211,data:{}},{type:212,data:{}},{type:213,data:{}}]"));
        // Closing at 0 with second argument 1 leaves one adapter out of three, and
        // getAdaptersCount agrees with the list.
        adapter.gdtAdListener.onAdClose(0, 1);
        assertEquals(1, adapter.getAdapters().size());
        assertEquals(1, adapter.getAdaptersCount());
    }

    @Test
    public void countDownPastItsEndRemovesItself() {
        // An end_time of 1 is long past, so binding the count-down row makes it remove itself,
        // leaving the 211 module's adapter alone.
        adapter.setItems(modules("[{type:2104,data:{end_time:1}},{type:211,data:{}}]"));
        QfModuleAdapter countDown = adapter.getAdapters().get(0);
        assertTrue(countDown instanceof InfoFlowCountDownAdapter);
        RecyclerView.ViewHolder holder = countDown.onCreateViewHolder(new FrameLayout(activity), 2104);
        countDown.bindViewHolder(holder, 0, 0);
        assertEquals(1, adapter.getAdapters().size());
        assertTrue(adapter.getAdapters().get(0) instanceof InfoFlowMasterAdapter);
    }

    @Test
    public void weatherKeepsItsTipsWhenTheNewOnesAreEmpty() {
        // An update with an empty weather string keeps the old tips, while the city and
        // weather_type are still replaced.
        adapter.setItems(modules("[{type:207,data:{tips:'晴',city:'A'}}]"));
        HomeWeatherEntity update = new HomeWeatherEntity();
        update.weather = "";
        update.city_name = "B";
        update.weather_type = 3;
        adapter.updateWeather(update);
        InfoFlowWeatherAdapter weather = adapter.getAdaptersOfType(InfoFlowWeatherAdapter.class).get(0);
        assertEquals("晴", weather.getEntity().getTips());
        assertEquals("B", weather.getEntity().getCity());
        assertEquals(3, weather.getEntity().getWeather_type());
    }
}
