/*
 * Robolectric tests of two info-flow module adapters used outside any screen. The carousel test
 * feeds BaseQfDelegateAdapter a parsed module list and binds the first module's holder into a bare
 * activity. It then checks paging, the indicator, and closing ads, where closing the last ad drops
 * the whole module from the delegate. The hot-video test binds InfoFlowHotVideoAdapter items into
 * a plain RecyclerView and checks the trailing more tile and the links each tile opens. setUp
 * creates a bare activity and initialises Fresco, which the image views in these layouts need.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app107059.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app107059.wedgit.autoviewpager.AutoViewPager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class InfoFlowModuleAdaptersTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        // hasBeenInitialized keeps Fresco from being set up a second time when several tests run
        // in the same process.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity.getApplicationContext());
        }
    }

    @Test
    public void carouselShowsItsAdsAndClosingTheLastOneDropsTheModule() {
        // Instantiated as an empty anonymous subclass, with a fresh view pool and a
        // VirtualLayoutManager.
        BaseQfDelegateAdapter delegate = new BaseQfDelegateAdapter(activity, new RecyclerView.RecycledViewPool(),
                new VirtualLayoutManager(activity)) {
        };
        // Two modules are given: a type 101 carousel holding two ads, and a type 211 module; the
        // carousel is expected as adapter 0.
        delegate.setItems(JSON.parseArray("[{type:101,data:{type:1,items:["
                + "{id:1,title:'广告一',advert_show:1},{id:2,title:'活动二',advert_show:1}]}},{type:211,data:{}}]",
                ModuleItemEntity.class));
        InfoFlowViewpagerAdMainAdapter carousel = (InfoFlowViewpagerAdMainAdapter) delegate.getAdapters().get(0);
        BaseViewHolder holder = carousel.onCreateViewHolder(new FrameLayout(activity), 1009);
        // The holder's view becomes the activity's content, so it is attached before binding.
        activity.setContentView(holder.itemView);
        carousel.bindHolder(holder, 0, 1009);
        AutoViewPager pager = (AutoViewPager) holder.getView(R.id.viewpager);
        AutoCircleIndicator indicator = (AutoCircleIndicator) holder.getView(R.id.circleIndicator);
        TextView title = (TextView) holder.getView(R.id.tv_ad_title);
        assertEquals(2, ((com.pelmevex.app107059.wedgit.autoviewpager.AutoPagerAdapter<?>) pager.getAdapter()).getRealCount());
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // Moving one page forward without smooth scrolling should put the second ad's title in the
        // text view.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        assertEquals("活动二", title.getText().toString());

        // Closing removes the shown ad; the one left hides the indicator.
        findClose(pager).performClick();
        assertEquals(1, carousel.getEntity().size());
        assertEquals("广告一", carousel.getEntity().get(0).getTitle());
        assertEquals(View.GONE, indicator.getVisibility());

        // Closing the remaining ad leaves only the 211 module, so there is one adapter and a count
        // of one.
        findClose(pager).performClick();
        assertEquals(1, delegate.getAdapters().size());
        assertEquals(1, delegate.getAdaptersCount());
    }

    static ImageView findClose(AutoViewPager pager) {
        // Runs pending looper work and gives the pager a 1080 by 450 layout so its pages exist;
        // the close icon is taken as child 2 of the pager's first child view.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 450);
        return (ImageView) ((ViewGroup) pager.getChildAt(0)).getChildAt(2);
    }

    @Test
    public void hotVideoStripEndsInAMoreTileThatOpensTheModule() {
        // Two videos, the first with 5 likes; the module's own direct link is what the more tile
        // is expected to open.
        InfoFlowHotVideoEntity entity = JSON.parseObject("{title:'热门视频',show_title:1,direct:'app://video/all',"
                + "items:[{sid:1,like_num:5,content:'猫',cover:'',direct:'app://video/1'},"
                + "{sid:2,like_num:0,content:'狗',cover:'',direct:'app://video/2'}]}", InfoFlowHotVideoEntity.class);
        InfoFlowHotVideoAdapter module = new InfoFlowHotVideoAdapter(activity, entity);
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity));
        strip.setAdapter(new ItemsAdapter(module, R.layout.item_info_flow_hot_video_item, entity.items, 4));
        activity.setContentView(strip);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 2000);

        // Only two children are laid out, and the last is expected to show the more tile with its
        // content hidden, while the first keeps the more view invisible.
        View first = strip.getChildAt(0);
        View last = strip.getChildAt(1);
        assertEquals("5", ((TextView) first.findViewById(R.id.rv_dian_zan)).getText().toString());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.rl_more).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.rl_more).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.content).getVisibility());

        first.performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("app://video/1", opened.getDataString());
        // A second of looper time passes before the more tile is clicked, and that click is
        // expected to open the module's direct link rather than an item's.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        last.performClick();
        assertEquals("app://video/all", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(first.findViewById(R.id.simpleDraweeView).getVisibility() == View.GONE);
    }
}
