/*
 * Thread list page for one forum ordered by the "lastpost" key.
 */
package com.pelmevex.app107059.activity.Forum;

/** 版块的"最新回复"页 */
public class ForumListLatestReplyFragment extends ForumListPageFragment {
    public ForumListLatestReplyFragment() {
        super("lastpost");
    }
}
