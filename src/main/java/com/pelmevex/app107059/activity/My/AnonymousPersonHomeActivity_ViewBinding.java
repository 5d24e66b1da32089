/*
 * Looks up the views that AnonymousPersonHomeActivity declares as fields in a given root view and
 * assigns them. It then wires two ids to the activity's onClick through debouncing listeners.
 * unbind reverses both steps: it nulls every assigned field and detaches every listener recorded
 * in clickViews. After unbind the target is gone, and a second unbind throws.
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
import com.pelmevex.app107059.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds AnonymousPersonHomeActivity's views and routes the clicks of its @OnClick ids to onClick.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks this to reject a second call.
     */
    public AnonymousPersonHomeActivity target;
    /**
     * Every view given a click listener, kept so unbind can remove those listeners; rl_share is
     * both in here and stored as a field.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id has no view under source or the view has another type; the
        // quoted text names the field in that error. A throw stops binding midway and leaves later
        // fields unset.
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        // Field and id names differ here: ll_sayhi is found by view_active_company, and topSpace
        // below by space_company.
        target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
        target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
        target.topSpace = Utils.findRequiredView(source, R.id.space_company, "field 'topSpace'");
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        // rl_finish is only wired for clicks and kept in no field; both ids reach the same
        // onClick, which receives the tapped view.
        int[] clickIds = {R.id.rl_finish, R.id.rl_share};
        for (int id : clickIds) {
            View view = Utils.findRequiredView(source, id, "method 'onClick'");
            clickViews.add(view);
            // The debouncing base drops a click that comes before the main thread has run the
            // reset it posts after an accepted click, so a double tap calls onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        AnonymousPersonHomeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referring to the activity even though
        // clearing continues through the local copy.
        this.target = null;

        target.flShopContainer = null;
        target.cl_root = null;
        target.icon_arrow_left = null;
        target.tv_title_bakname = null;
        target.tv_title_username = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.ll_blacklist = null;
        target.ll_sayhi = null;
        target.divider_bottom = null;
        target.topSpace = null;
        target.rl_title = null;
        target.icon_more = null;
        target.rl_share = null;
        target.scrollableLayout = null;
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        target.rv_header = null;
        // The listeners capture the target parameter, so removing them drops that reference from
        // the views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Emptied so the binding no longer holds the views.
        clickViews.clear();
    }
}
