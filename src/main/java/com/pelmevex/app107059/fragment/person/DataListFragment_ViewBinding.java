/*
 * Binds a fragment's views and click handlers in Butter Knife style. The constructor looks up each
 * view by id under source, stores it in the matching field of target, and then hangs a debounced
 * click listener on three views that forwards to target.onClick. unbind reverses all of this: it
 * drops the target reference, nulls every field, and detaches the listeners it recorded in
 * clickViews. Each binding is meant to be unbound exactly once; a second unbind throws.
 */
package com.pelmevex.app107059.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.labelLayout.LabelLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds DataListFragment's views and routes the clicks of its @OnClick ids to onClick.
 */
public class DataListFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null marks the binding as cleared, which unbind checks before doing
     * anything.
     */
    public DataListFragment target;
    /**
     * Every view given a listener in the constructor, kept so unbind can detach those listeners
     * again.
     */
    public final List<View> clickViews = new ArrayList<>();

    /**
     * Must run on the UI thread with source as the root of the inflated layout. Each required
     * lookup throws with the quoted field description if the id is missing or the view is of
     * another type.
     */
    @UiThread
    public DataListFragment_ViewBinding(final DataListFragment target, View source) {
        this.target = target;

        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
        target.v_bottom_gradient = Utils.findRequiredViewAsType(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'", View.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.div_jiaoyou_age = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'", View.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
        target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
        target.div_jiaoyou = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou, "field 'div_jiaoyou'", View.class);
        target.div_jiaoyou2 = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'", View.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        target.ll_yuyintiao = Utils.findRequiredViewAsType(source, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
        target.div_yuyin = Utils.findRequiredViewAsType(source, R.id.div_yuyin, "field 'div_yuyin'", View.class);
        target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
        target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
        // Both vs_auth_* fields are bound to the ll_auth_* ids as LinearLayouts; only vs_info
        // below is a ViewStub.
        target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
        target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
        target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
        target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.div_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'", View.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        // This holds the stub itself, not the layout it inflates into.
        target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
        target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
        target.lineConstellation = Utils.findRequiredViewAsType(source, R.id.line_constellation, "field 'lineConstellation'", View.class);
        // ll_yuyintiao, rl_photo and tv_more are also bound to fields above, so these lookups
        // return the same view objects.
        int[] clickIds = {R.id.ll_yuyintiao, R.id.rl_photo, R.id.tv_more};
        for (int id : clickIds) {
            // The description names the handler, so a missing id shows up as a missing target for
            // onClick.
            View view = Utils.findRequiredView(source, id, "method 'onClick'");
            clickViews.add(view);
            // Butter Knife's debouncing ignores a click on any debounced view until the main
            // looper has re-enabled clicks after the one being handled.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The clicked view is passed on, so onClick can tell the three ids apart.
                    target.onClick(p0);
                }
            });
        }
    }

    /**
     * Call once, on the UI thread; an override has to call super so the fields and listeners are
     * still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        DataListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call fails the check above.
        this.target = null;

        // After this, the fragment's view fields read null, so any code that touches them after
        // unbind gets a NullPointerException.
        target.svRoot = null;
        target.rv_jiaoyou_photo = null;
        target.v_bottom_gradient = null;
        target.tv_gender = null;
        target.tv_age = null;
        target.ll_age = null;
        target.div_jiaoyou_age = null;
        target.tv_constellation = null;
        target.tv_declaration = null;
        target.rl_jiaoyou = null;
        target.div_jiaoyou = null;
        target.div_jiaoyou2 = null;
        target.btn_play_anim = null;
        target.ll_yuyintiao = null;
        target.tv_yuyin_time = null;
        target.rl_yuyin = null;
        target.div_yuyin = null;
        target.lbl_label = null;
        target.ll_tags = null;
        target.ll_jiaoyou_info = null;
        target.ll_jiaoyou_photo = null;
        target.vs_auth_info = null;
        target.vs_auth_jiaoyou = null;
        target.tv_photo_num = null;
        target.rl_photo = null;
        target.tv_more = null;
        target.div_jiaoyou_info = null;
        target.iv_loading = null;
        target.vs_info = null;
        target.rl_constellation = null;
        target.lineConstellation = null;
        // The listeners capture the constructor's target parameter rather than the field, so they
        // must be removed for the views to stop calling into the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Emptied so the binding no longer holds the views.
        clickViews.clear();
    }
}
