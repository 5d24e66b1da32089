package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

import java.util.Collections;
import java.util.List;

/** Head of a special topic: its top bar; the topic's modules follow it. */
public class InfoFlowSpecialTopAdapter extends InfoFlowTextModuleAdapter<InfoFlowSpecialEntity> {

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        super(context, entity, 1151);
    }

    /**
     * Only the bar is drawn, and the default topConfig() hides it unless the entity is a
     * ModuleItemBaseData.
     */
    @Override
    protected List<ModuleItemBaseData.Item> rows() {
        return Collections.emptyList();
    }
}
