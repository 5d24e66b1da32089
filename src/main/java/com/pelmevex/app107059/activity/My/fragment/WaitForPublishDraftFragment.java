/*
 * Shows the drafts returned by PreviewDao.queryDrafts(0) in a pull-refresh list, wrapping each
 * draft in a NewDraftDelegateEntity for NewDraftListAdapter. lazyLoadData updates draft state,
 * shows a loading view and then loads. Each loadDrafts call rebuilds the list and the adapter from
 * scratch. refreshIfVisible reloads only after onResumeFragment has set hasResumed, so a refresh
 * request before the first resume does nothing.
 */
package com.pelmevex.app107059.activity.My.fragment;

import butterknife.BindView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.My.MyDraftActivity;
import com.pelmevex.app107059.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app107059.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app107059.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

import dao.PreviewDao;

public class WaitForPublishDraftFragment extends BaseLazyFragment {


    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * Replaced on every loadDrafts call, and the delegate list and adapter are rebuilt from it, so
     * none of these three survive a reload.
     */
    public List<NewDraftEntity> drafts;
    public List<NewDraftDelegateEntity> delegateEntities;
    public NewDraftListAdapter adapter;
    /**
     * Gates refreshIfVisible: it is false until the first onResumeFragment and is never set back
     * to false here.
     */
    public boolean hasResumed = false;
    /**
     * Holds the list view that already has the bottom spacing; a new view instance compares
     * unequal and gets its own decoration.
     */
    private PullRefreshRecycleView decoratedView;


    public void reloadDrafts() {

        loadDrafts();
    }


    @Override
    public void lazyLoadData() {
        // Uses the same 0 argument that loadDrafts passes to queryDrafts.
        PreviewDao.updateDraftState(0);
        mLoadingView.showLoadingView(false);
        loadDrafts();
    }


    @Override
    public void initData() {

    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        hasResumed = true;
    }

    @Override
    public void refreshIfVisible() {
        if (hasResumed) {
            // Resets the pull view before the reload gives it a new adapter.
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }


    public final void loadDrafts() {
        drafts = PreviewDao.queryDrafts(0);
        // An empty result shows the hint in place of the list, but the code below still builds and
        // sets an empty adapter.
        if (drafts.size() == 0) {
            mLoadingView.showEmptyMessage("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }

        delegateEntities = new ArrayList<>();
        for (NewDraftEntity draft : drafts) {
            NewDraftDelegateEntity delegateEntity = new NewDraftDelegateEntity(draft);
            delegateEntities.add(delegateEntity);
        }


        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), delegateEntities);
        // The decoration is added once per view, so reloads keep a single 14dp bottom spacing.
        if (decoratedView != pullRecyclerView) {
            decoratedView = pullRecyclerView;
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14.0F), true));
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(adapter);

        // All drafts come from one query with no paging, so the page size is set to 999.
        pullRecyclerView.setmPageSize(999);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtil.d("hiden" + hidden);
        super.onHiddenChanged(hidden);
    }


}
