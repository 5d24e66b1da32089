/*
 * Horizontal top bar built in code, with a title TextView that takes the free width and a
 * description TextView on the right. setConfig shows or hides the whole bar and the description
 * from the config, and binds the description's tap to the config's direct value.
 */
package com.pelmevex.app107059.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import f.d.a.c.h.c.a.a;
import lib.app.main.util.AppUtils;

/**
 * Title on the left, description on the right; the description opens the config's link.
 */
public class ClassicModuleTopView extends BaseModuleTopView {
    public final TextView titleView;
    public final TextView descView;

    public ClassicModuleTopView(Context context) {
        this(context, null);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        descView = new TextView(context);
        // Width 0 with weight 1 lets the title take all the space the description leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setConfig(final a config) {
        // The whole bar, not only the title, is hidden unless showTitle is 1.
        setVisibility(config.showTitle == 1 ? VISIBLE : GONE);
        titleView.setText(config.title);
        // Needs descStatus 1 and non-empty text; status 1 with "" stays hidden.
        boolean showDesc = config.descStatus == 1 && !TextUtils.isEmpty(config.descContent);
        descView.setVisibility(showDesc ? VISIBLE : GONE);
        // The text is set even when the description is hidden.
        descView.setText(config.descContent);
        // Each call replaces the listener, which passes this call's config.direct to
        // AppUtils.openDirect.
        descView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openDirect(getContext(), config.direct, 0);
            }
        });
    }
}
