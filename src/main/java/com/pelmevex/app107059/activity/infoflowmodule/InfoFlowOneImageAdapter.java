/*
 * Post with one picture, drawn by the shared text module as a single line made from the list
 * entity's id, title and direct value.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

import java.util.Collections;
import java.util.List;

/** Post with one picture: its title, opening the post. */
public class InfoFlowOneImageAdapter extends InfoFlowTextModuleAdapter<InfoFlowListEntity> {

    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        // View type 112 is returned for the row and reported to a1.b on taps.
        super(context, entity, 112);
    }

    /**
     * Always exactly one line, even when the title is null or empty; the post id is the id
     * reported when the line is tapped.
     */
    @Override
    protected List<ModuleItemBaseData.Item> rows() {
        return Collections.singletonList(row(entity.getId(), entity.getTitle(), entity.getDirect()));
    }
}
