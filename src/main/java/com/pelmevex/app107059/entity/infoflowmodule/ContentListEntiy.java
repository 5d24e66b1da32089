/*
 * Module data with shared ModuleItemBaseData.Item items plus a style field that picks the layout.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class ContentListEntiy extends ModuleItemBaseData<ModuleItemBaseData.Item> {
    /** 1 grid, 2 list. */
    public int style;

    /**
     * style is public and also has accessors, so it can be set either directly or through
     * setStyle.
     */
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
}
