/*
 * Event calendar module: it passes the calendar entity to InfoFlowTextModuleAdapter with the fixed
 * code 2105.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.EventCalendarEntiy;

/** Event calendar. */
public class EventCalendarAdapter extends InfoFlowTextModuleAdapter<EventCalendarEntiy> {

    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 2105);
    }
}
