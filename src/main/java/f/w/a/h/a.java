package f.w.a.h;

import java.util.List;

/**
 * A node of a filter tree: a group with child choices, or a choice (a leaf).
 */
public abstract class a {

    public abstract String getItemName();

    /**
     * Untyped list of child nodes; what a leaf answers is left to each subclass.
     */
    public abstract List getChildList();

    public abstract int getId();

    public abstract int getSelecteStatus();

    public abstract void setSelecteStatus(int status);

    public abstract String getSortKey();

    public abstract String getSortTitle();

    /**
     * Whether several children may be chosen at once; one by default.
     */
    public boolean isCanMulSelect() {
        // Override to answer true to let a group hold several selected children.
        return false;
    }
}
