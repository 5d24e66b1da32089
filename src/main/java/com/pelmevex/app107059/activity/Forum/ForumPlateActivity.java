package com.pelmevex.app107059.activity.Forum;

/**
 * 版块页：与 ForumListActivity 是同一页面(同样的 fid、FNAME 参数和视图)
 */
public class ForumPlateActivity extends ForumListActivity {
}
