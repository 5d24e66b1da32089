package com.pelmevex.app107059.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import f.d.a.c.h.c.a.a;

/**
 * The bar above a module: shows what its {@link a} config says.
 */
public abstract class BaseModuleTopView extends LinearLayout {

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called only with a non-null config; when there is none, the caller hides the view instead.
     */
    public abstract void setConfig(a config);
}
