/*
 * Maps each data-binding layout id to a new binding for the given view, for six password and
 * guardian screens. An unknown layout id gives null. The View[] form binds only the first view.
 * getLayoutId answers 0 for every tag, and convertBrIdToString knows only the id 0, which it names
 * "_all".
 */
package androidx.databinding;

import android.view.View;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.databinding.ActivityConfirmYoungPasswordBinding;
import com.pelmevex.app107059.databinding.ActivityGuardianInfoBinding;
import com.pelmevex.app107059.databinding.ActivityResetConfirmYoungPasswordBinding;
import com.pelmevex.app107059.databinding.ActivityResetYoungPasswordBinding;
import com.pelmevex.app107059.databinding.ActivitySetYoungPasswordBinding;
import com.pelmevex.app107059.databinding.ActivityVerifyGuardianInfoBinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads (the build tools would generate it):
 * each data-binding layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_set_young_password) {
            return new ActivitySetYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_confirm_young_password) {
            return new ActivityConfirmYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_reset_young_password) {
            return new ActivityResetYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_reset_confirm_young_password) {
            return new ActivityResetConfirmYoungPasswordBinding(component, view);
        } else if (layoutId == R.layout.activity_guardian_info) {
            return new ActivityGuardianInfoBinding(component, view);
        } else if (layoutId == R.layout.activity_verify_guardian_info) {
            return new ActivityVerifyGuardianInfoBinding(component, view);
        }
        // A null result tells the caller that this mapper has no binding for the layout.
        return null;
    }

    /** BaseActivity adds its loading view after the layout, so the layout is the first added view. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array gives null instead of throwing; the other views in the array are ignored.
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 for every tag, so no layout can be found from a view's tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Any id other than 0 maps to null.
        return id == 0 ? "_all" : null;
    }
}
