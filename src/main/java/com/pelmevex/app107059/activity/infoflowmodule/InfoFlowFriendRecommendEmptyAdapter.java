/*
 * Heading-only module with no entity: a top bar from the friend_recommend_title string and no
 * lines.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

import java.util.Collections;
import java.util.List;

import f.d.a.c.h.c.a.a;

/** Heading above the first friend recommendation of a list. */
public class InfoFlowFriendRecommendEmptyAdapter extends InfoFlowTextModuleAdapter<Object> {

    /**
     * Passes a null entity, so getData() returns null.
     */
    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        super(context, null, 1221);
    }

    /**
     * Always returns a config, so bindViewHolder never hides the bar for this module.
     */
    @Override
    protected a topConfig() {
        return new a.b_2().c(context.getString(R.string.friend_recommend_title)).b(1).a();
    }

    /**
     * No lines, so the items layout stays empty after each bind.
     */
    @Override
    protected List<ModuleItemBaseData.Item> rows() {
        return Collections.emptyList();
    }
}
