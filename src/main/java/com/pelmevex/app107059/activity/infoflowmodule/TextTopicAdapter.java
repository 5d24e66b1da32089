/*
 * Text topic module, drawn by the shared text module with the inherited rows() and top bar logic.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.TextTopicEntiy;

/** Text topics. */
public class TextTopicAdapter extends InfoFlowTextModuleAdapter<TextTopicEntiy> {

    /**
     * View type 217 marks the row and its tap reports.
     */
    public TextTopicAdapter(Context context, TextTopicEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 217);
    }
}
