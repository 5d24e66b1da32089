/*
 * Module data with shared ModuleItemBaseData.Item items plus the end time of its count down.
 */
package com.pelmevex.app107059.entity.infoflowmodule;

import com.pelmevex.app107059.entity.infoflowmodule.base.ModuleItemBaseData;

public class InfoFlowCountDownEntity extends ModuleItemBaseData<ModuleItemBaseData.Item> {
    /** End of the count down, epoch seconds. */
    public long end_time;

    /**
     * end_time reads 0 until set, and 0 epoch seconds is already in the past.
     */
    public long getEnd_time() { return end_time; }
    public void setEnd_time(long end_time) { this.end_time = end_time; }
}
