/*
 * Thread list page for one forum ordered by the "dateline" key.
 */
package com.pelmevex.app107059.activity.Forum;

/** 版块的"最新发布"页 */
public class ForumListLatestPublishFragment extends ForumListPageFragment {
    public ForumListLatestPublishFragment() {
        super("dateline");
    }
}
