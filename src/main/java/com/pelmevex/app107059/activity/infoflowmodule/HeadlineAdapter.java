/*
 * Headline module: it passes the headline entity to InfoFlowTextModuleAdapter with the fixed code
 * 2102.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.HeadlineBannerEntiy;

/** Headlines. */
public class HeadlineAdapter extends InfoFlowTextModuleAdapter<HeadlineBannerEntiy> {

    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        super(context, entity, 2102);
    }
}
