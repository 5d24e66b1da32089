/*
 * Data binding for activity_guardian_info that extends NoVariableBinding. The constructor passes
 * the binding component and root up to NoVariableBinding, then looks up six views by ID: two
 * EditTexts, three TextViews and a Toolbar.
 */
package com.pelmevex.app107059.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app107059.R;

/**
 * Data binding of layout/activity_guardian_info.xml.
 */
public class ActivityGuardianInfoBinding extends NoVariableBinding {
    public final EditText b;
    public final EditText c;
    public final TextView d;
    public final TextView f;
    public final Toolbar g;
    public final TextView h;

    /**
     * Each field comes from root.findViewById with no presence check, so a field is null whenever
     * its ID is not found under root.
     */
    public ActivityGuardianInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        b = root.findViewById(R.id.et_idcard);
        c = root.findViewById(R.id.et_name);
        d = root.findViewById(R.id.tv_back);
        f = root.findViewById(R.id.tv_confirm);
        g = root.findViewById(R.id.toolbar);
        h = root.findViewById(R.id.tv_error);
    }
}
