package com.pelmevex.app107059.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a layout with no variables or expressions: the binding only holds its views.
 */
public abstract class NoVariableBinding extends ViewDataBinding {

    protected NoVariableBinding(Object bindingComponent, View root) {
        // No observable fields are tracked (count 0), so there is never anything for onFieldChange
        // to report.
        super(bindingComponent, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells the caller this layout has no variable with that id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
