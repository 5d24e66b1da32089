// Stand-in for the list-adapter library's multi-type item interface (BaseRecyclerViewAdapterHelper, not served here).
package f.v.d.a.c;

/**
 * An item of a list that shows several kinds of rows.
 */
public interface a {

    int getItemType();
}
