/*
 * Module adapter for items with the picture above the title. The small flag picks the code handed
 * to InfoFlowTextModuleAdapter: 2041 when small, 319 when not.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.entity.infoflowmodule.AbovePictureEntiy;

/** Items with the picture above the title; small (2041) or big (319) pictures. */
public class AbovePictureAdapter extends InfoFlowTextModuleAdapter<AbovePictureEntiy> {

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // The short form defaults to small pictures, which is code 2041.
        this(context, entity, recycledViewPool, true);
    }

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool, boolean small) {
        super(context, entity, small ? 2041 : 319);
    }
}
