/*
 * Thread list page for one forum using the "hot" order key.
 */
package com.pelmevex.app107059.activity.Forum;

/** 版块的"精华热帖"页 */
public class ForumListHotFragment extends ForumListPageFragment {
    public ForumListHotFragment() {
        super("hot");
    }
}
