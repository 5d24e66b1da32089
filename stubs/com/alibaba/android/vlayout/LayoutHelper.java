// Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout): how a sub-adapter's rows are placed.
package com.alibaba.android.vlayout;

/**
 * Placement of one sub-adapter's rows; every helper here places them as a plain list.
 */
public abstract class LayoutHelper {
}
