/*
 * Looks up three views of the activity_set_young_password layout by ID in its constructor.
 */
package com.pelmevex.app107059.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.PasswordInputView;

/**
 * Data binding of layout/activity_set_young_password.xml.
 */
public class ActivitySetYoungPasswordBinding extends NoVariableBinding {
    public final PasswordInputView b;
    public final TextView c;
    public final Toolbar e;

    public ActivitySetYoungPasswordBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // An absent ID gives a null field here, not an exception as in the bind-based bindings.
        b = root.findViewById(R.id.et_password);
        c = root.findViewById(R.id.tv_back);
        e = root.findViewById(R.id.toolbar);
    }
}
