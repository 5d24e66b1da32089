package tabselect;

/**
 * Tab strip events: a tab became selected, lost selection, was tapped again, or was tapped.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    /**
     * Fired when the current tab is tapped again, not when the selection changes.
     */
    void onTabReselect(int position);

    void onTabUnselect(int position);

    void onTabClick(int position);
}
