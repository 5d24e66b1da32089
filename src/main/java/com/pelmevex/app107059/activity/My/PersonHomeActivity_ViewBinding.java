/*
 * Looks up PersonHomeActivity's views in a source view, stores them in the activity's fields, and
 * sends clicks on six ids to the activity's onClick. The one-argument constructor passes the
 * window's decor view as the source, and the two-argument constructor does the lookups. Each
 * listener it sets is recorded in clickViews. unbind clears target, nulls every bound field,
 * removes the recorded listeners and empties the list. Because target is null after the first
 * unbind, a second call throws IllegalStateException, so unbind must run at most once per binding.
 */
package com.pelmevex.app107059.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds PersonHomeActivity's views and routes the clicks of its @OnClick ids to onClick.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public PersonHomeActivity target;
    /**
     * Every view that received a click listener, one per entry of clickIds, kept so unbind can
     * detach exactly those listeners.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // can be found from it; this only works once the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent or the view has a different type;
        // the quoted string names the field in that error.
        target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
        target.ivActive = Utils.findRequiredViewAsType(source, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
        target.ivSayhi = Utils.findRequiredViewAsType(source, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
        target.btTopFollow = Utils.findRequiredViewAsType(source, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        // rl_finish only gets a click handler and no field. The other five ids are also bound as
        // fields above, so they are looked up twice. Their order here only decides the order in
        // clickViews.
        int[] clickIds = {R.id.rl_finish, R.id.iv_sayhi_company, R.id.iv_active_company, R.id.bt_care_top, R.id.iv_gift_company, R.id.rl_share};
        for (int id : clickIds) {
            // Throws with a message naming method onClick if any of these ids is missing from
            // source.
            View view = Utils.findRequiredView(source, id, "method 'onClick'");
            clickViews.add(view);
            // DebouncingOnClickListener calls doClick only for clicks it does not drop as rapid
            // repeats, so onClick sees fewer events than raw taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Uses the final constructor parameter, not the field, so clearing this.target
                    // in unbind does not affect it; unbind removes the listener instead.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonHomeActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an activity that
        // may already be bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree; code in the
        // activity that runs after unbind will see null for all of them.
        target.activeView = null;
        target.ivActive = null;
        target.ivSayhi = null;
        target.ivGift = null;
        target.ll_blacklist = null;
        target.ivTopAvatar = null;
        target.btTopFollow = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.divider_bottom = null;
        target.scrollableLayout = null;
        target.rl_title = null;
        target.cl_root = null;
        target.flShopContainer = null;
        target.rv_header = null;
        target.topSpace = null;
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        target.icon_more = null;
        target.icon_arrow_left = null;
        target.tv_title_username = null;
        target.tv_title_bakname = null;
        target.rl_share = null;
        // Removing the listeners breaks the view-to-listener-to-activity reference chain set up in
        // the constructor.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
