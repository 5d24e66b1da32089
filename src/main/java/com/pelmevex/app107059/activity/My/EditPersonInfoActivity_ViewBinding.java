/*
 * Binds EditPersonInfoActivity to its layout. The constructor finds each view by resource id under
 * a root, checks its type and stores it in the matching activity field. It then gives 26 ids a
 * debouncing click listener that forwards to target.onClick. unbind undoes this by nulling every
 * field it set, detaching the listeners recorded in clickViews and dropping target. Build the
 * binding once the layout is in place and unbind it once; it cannot be reused after unbind.
 */
package com.pelmevex.app107059.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Binds EditPersonInfoActivity's views and routes the clicks of its @OnClick ids to onClick.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set in the constructor and nulled by unbind, which uses the null to
     * reject a second call.
     */
    public EditPersonInfoActivity target;
    /**
     * Views that received a click listener in the constructor, in id order; unbind walks this
     * list, so every view wired for clicks must be added here.
     */
    public final List<View> clickViews = new ArrayList<>();

    @UiThread
    public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
        // Convenience form: the decor view spans the whole window, so every id under the content
        // layout is reachable, provided setContentView ran first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id has no view under
        // source, or when the view is not of the given class. Either way the constructor fails and
        // the fields after the failing one stay unset. Here the field scrollView takes the id
        // sv_con.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_con, "field 'scrollView'", ScrollView.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.iv_dec_status = Utils.findRequiredViewAsType(source, R.id.iv_dec_status, "field 'iv_dec_status'", ImageView.class);
        target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
        target.tv_description_content = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tv_description_content'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
        target.tv_settlements = Utils.findRequiredViewAsType(source, R.id.tv_settlements, "field 'tv_settlements'", TextView.class);
        target.tv_feeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tv_feeling'", TextView.class);
        target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        target.rl_stature = Utils.findRequiredViewAsType(source, R.id.rl_stature, "field 'rl_stature'", RelativeLayout.class);
        target.rl_weight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
        target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rl_declaration = Utils.findRequiredViewAsType(source, R.id.rl_declaration, "field 'rl_declaration'", RelativeLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
        // tv_commit and tv_commit1 are two separate ids bound to two separate fields.
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tv_commit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tv_commit1'", TextView.class);
        target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        target.ll_set_header = Utils.findRequiredViewAsType(source, R.id.ll_set_header, "field 'll_set_header'", LinearLayout.class);
        target.iv_sync_select = Utils.findRequiredViewAsType(source, R.id.iv_sync_select, "field 'iv_sync_select'", ImageView.class);
        target.iv_sync_unselect = Utils.findRequiredViewAsType(source, R.id.iv_sync_unselect, "field 'iv_sync_unselect'", ImageView.class);
        target.fl_sync_avatar = Utils.findRequiredViewAsType(source, R.id.fl_sync_avatar, "field 'fl_sync_avatar'", FrameLayout.class);
        // Field names and ids differ in a few places, as here and for rootView, which takes
        // rl_root_view. Match by id, not by field name, when changing the layout.
        target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview_ablum, "field 'tvPreview'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_check_text = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'tv_check_text'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rootView'", RelativeLayout.class);
        target.tv_value_profile_percent = Utils.findRequiredViewAsType(source, R.id.tv_value_profile_percent, "field 'tv_value_profile_percent'", TextView.class);
        target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", RecyclerView.class);
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        // Typed as plain View, so any view class at view_percent passes the type check.
        target.view_percent = Utils.findRequiredViewAsType(source, R.id.view_percent, "field 'view_percent'", View.class);
        target.rl_photo_tips = Utils.findRequiredViewAsType(source, R.id.rl_photo_tips, "field 'rl_photo_tips'", FrameLayout.class);
        target.rl_feeling = Utils.findRequiredViewAsType(source, R.id.rl_feeling, "field 'rl_feeling'", RelativeLayout.class);
        target.rl_hope = Utils.findRequiredViewAsType(source, R.id.rl_hope, "field 'rl_hope'", RelativeLayout.class);
        target.rl_profession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rl_profession'", RelativeLayout.class);
        target.rl_income = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
        target.rl_addr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
        target.rl_car = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
        target.rl_settlements = Utils.findRequiredViewAsType(source, R.id.rl_settlements, "field 'rl_settlements'", RelativeLayout.class);
        target.rl_gender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
        target.rl_education = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
        target.rl_friends_age = Utils.findRequiredViewAsType(source, R.id.rl_friends_age, "field 'rl_friends_age'", RelativeLayout.class);
        target.tv_fage = Utils.findRequiredViewAsType(source, R.id.tv_fage, "field 'tv_fage'", TextView.class);
        target.tv_fheight = Utils.findRequiredViewAsType(source, R.id.tv_fheight, "field 'tv_fheight'", TextView.class);
        target.tv_fincome = Utils.findRequiredViewAsType(source, R.id.tv_fincome, "field 'tv_fincome'", TextView.class);
        target.rl_income_friends = Utils.findRequiredViewAsType(source, R.id.rl_income_friends, "field 'rl_income_friends'", RelativeLayout.class);
        target.rl_friends_height = Utils.findRequiredViewAsType(source, R.id.rl_friends_height, "field 'rl_friends_height'", RelativeLayout.class);
        // Typed EditText despite its tv_ prefix; a plain TextView at this id would fail the type
        // check.
        target.tv_bakinfo = Utils.findRequiredViewAsType(source, R.id.tv_bakinfo, "field 'tv_bakinfo'", EditText.class);
        // Literal ints rather than R constants, 26 in all; each must match a view under source or
        // findRequiredView throws. All of them route to the same onClick.
        int[] clickIds = {2131300753, 2131299160, 2131298202, 2131299400, 2131299451, 2131299216, 2131299328, 2131299264, 2131299133, 2131299172, 2131299224, 2131299262, 2131300538, 2131299205, 2131297169, 2131300202, 2131298507, 2131299226, 2131297415, 2131299246, 2131299299, 2131299265, 2131299245, 2131299244, 2131299374, 2131299154};
        // Order matters only for clickViews, which records the views in this same order.
        for (int id : clickIds) {
            // The message names onClick as the reason the view is required, for the error thrown
            // when it is missing.
            View view = Utils.findRequiredView(source, id, "method 'onClick'");
            clickViews.add(view);
            // A new listener per view, all forwarding to one method. The debouncing base ignores a
            // click that arrives before the main thread runs the reset posted after the previous
            // accepted click, so a double tap acts once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // onClick gets only the clicked view, so its id is what tells the 26 sources
                    // apart.
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be nulled first while the fields are still cleared
        // through it.
        EditPersonInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor set is nulled, so the activity no longer holds views of its
        // layout. A field added to the constructor needs a matching line here.
        target.scrollView = null;
        target.rv_content = null;
        target.iv_dec_status = null;
        target.iv_video_status = null;
        target.tv_description_content = null;
        target.tv_gender = null;
        target.tv_birthday = null;
        target.tv_constellation = null;
        target.tv_stature = null;
        target.tv_weight = null;
        target.tv_education = null;
        target.tv_profession = null;
        target.tv_income = null;
        target.tv_addr = null;
        target.tv_car = null;
        target.tv_settlements = null;
        target.tv_feeling = null;
        target.tv_audio = null;
        target.rl_stature = null;
        target.rl_weight = null;
        target.tv_hope = null;
        target.img_head = null;
        target.tv_name = null;
        target.rl_declaration = null;
        target.rl_finish = null;
        target.rl_birthday = null;
        target.tv_commit = null;
        target.tv_commit1 = null;
        target.ll_save = null;
        target.ll_set_header = null;
        target.iv_sync_select = null;
        target.iv_sync_unselect = null;
        target.fl_sync_avatar = null;
        target.tvPreview = null;
        target.tvTitle = null;
        target.tv_check_text = null;
        target.rootView = null;
        target.tv_value_profile_percent = null;
        target.lab_tags = null;
        target.tv_label = null;
        target.view_percent = null;
        target.rl_photo_tips = null;
        target.rl_feeling = null;
        target.rl_hope = null;
        target.rl_profession = null;
        target.rl_income = null;
        target.rl_addr = null;
        target.rl_car = null;
        target.rl_settlements = null;
        target.rl_gender = null;
        target.rl_education = null;
        target.rl_friends_age = null;
        target.tv_fage = null;
        target.tv_fheight = null;
        target.tv_fincome = null;
        target.rl_income_friends = null;
        target.rl_friends_height = null;
        target.tv_bakinfo = null;
        // The anonymous listeners capture target, so detaching them releases that reference held
        // by the views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Emptied so the binding no longer holds the views.
        clickViews.clear();
    }
}
