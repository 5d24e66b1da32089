/*
 * List style of a content module: it passes the content entity to InfoFlowTextModuleAdapter with
 * the fixed code 2207.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.ContentListEntiy;

/** Content, style 2 (list). */
public class ContentListAdapter extends InfoFlowTextModuleAdapter<ContentListEntiy> {

    public ContentListAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 2207);
    }
}
