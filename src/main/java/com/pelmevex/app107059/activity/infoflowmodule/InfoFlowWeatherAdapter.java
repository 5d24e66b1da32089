/*
 * Weather module that the shared text module draws as one line joining the entity's city and tips.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

import java.util.Collections;
import java.util.List;

/** Weather: city and tips on one line. */
public class InfoFlowWeatherAdapter extends InfoFlowTextModuleAdapter<InfoFlowWeatherEntity> {

    /**
     * Uses view type 207.
     */
    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        super(context, entity, 207);
    }

    /**
     * Gives outside code the entity that rows() reads, so changes to it show on the next bind.
     */
    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    @Override
    protected List<ModuleItemBaseData.Item> rows() {
        // Nulls become empty strings so the joined text never contains "null".
        String city = entity.getCity() == null ? "" : entity.getCity();
        String tips = entity.getTips() == null ? "" : entity.getTips();
        // trim() drops the joining space when a part is empty: city "A" with null tips gives "A".
        return Collections.singletonList(row(0, (city + " " + tips).trim(), entity.getDirect()));
    }
}
