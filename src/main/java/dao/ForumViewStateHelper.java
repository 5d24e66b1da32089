/*
 * A static pass-through to PreviewDao's view_state lookup.
 */
package dao;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

/**
 * 帖子的浏览位置(保存于PreviewDao)
 */
public class ForumViewStateHelper {

    /**
     * Returns null when no position was saved for tid.
     */
    public static ForumViewStateEntity getForumViewState(int tid) {
        return PreviewDao.queryViewState(tid);
    }
}
