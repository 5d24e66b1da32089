package com.pelmevex.app107059.activity.My.fragment;

/**
 * The drafts whose publishing failed (state 2).
 */
public class PublishFailDraftFragment extends PublishUploadingFragment {

    @Override
    public int state() {
        // State 2 is what this tab asks PreviewDao.queryDrafts for. The layout and the list come
        // from the parent.
        return 2;
    }

    @Override
    public String emptyText() {
        return "没有发布失败的内容";
    }
}
