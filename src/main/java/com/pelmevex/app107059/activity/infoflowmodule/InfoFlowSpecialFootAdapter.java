/*
 * Special topic foot with no top bar and a single line showing the special_see_more string, which
 * carries the topic's direct value.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

import java.util.Collections;
import java.util.List;

import f.d.a.c.h.c.a.a;

/** Foot of a special topic: one line opening the whole topic. */
public class InfoFlowSpecialFootAdapter extends InfoFlowTextModuleAdapter<InfoFlowSpecialEntity> {

    /**
     * View type 1153 marks the foot row.
     */
    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        super(context, entity, 1153);
    }

    /**
     * Null makes bindViewHolder hide the bar.
     */
    @Override
    protected a topConfig() {
        return null;
    }

    /**
     * Id 0 is what a tap on this line reports.
     */
    @Override
    protected List<ModuleItemBaseData.Item> rows() {
        return Collections.singletonList(row(0, context.getString(R.string.special_see_more), entity.getDirect()));
    }
}
