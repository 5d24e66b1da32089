/*
 * Grid style of a content module: it passes the content entity to InfoFlowTextModuleAdapter with
 * the fixed code 2201.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.ContentListEntiy;

/** Content, style 1 (grid). */
public class ContentGridAdapter extends InfoFlowTextModuleAdapter<ContentListEntiy> {

    public ContentGridAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 2201);
    }
}
