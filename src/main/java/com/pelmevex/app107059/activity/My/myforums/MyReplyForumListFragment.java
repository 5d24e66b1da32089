/*
 * Loads the posts the user replied to, one page at a time, through getMyPublishList with type 1.
 * Each result goes into the inherited delegate adapter, footer and loading view. Page 1 clears old
 * rows and may replace the screen with an empty, server-error or failure view. Later pages only
 * change the footer, so rows already shown stay after an error.
 */
package com.pelmevex.app107059.activity.My.myforums;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.PublishForumApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 我回复过的帖子：列表、刷新和登录状态同"发帖"页，只是请求type 1
 */
public class MyReplyForumListFragment extends MyPublishForumListFragment {

    @Override
    public void loadData() {
        // Set before the request and cleared again in onAfter, together with stopping the refresh
        // indicator.
        loading = true;
        // Type 1 selects replied posts; page comes from the parent class, which advances it.
        ApiClient.getInstance().create(PublishForumApi.class).getMyPublishList(1, page)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Null check: the refresh indicator is only stopped when a swipe layout
                        // exists.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        loading = false;
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        ModuleDataEntity.DataEntity entity = data.getData();
                        // Either a non-empty head or a non-empty feed counts: head empty and feed
                        // with 3 entries gives true and footer 1104; no entity gives false and
                        // 1105.
                        boolean hasData = entity != null && (entity.getHead() != null && entity.getHead().size() > 0
                                || entity.getFeed() != null && entity.getFeed().size() > 0);
                        delegateAdapter.setFooterState(hasData ? 1104 : 1105);
                        if (page == 1) {
                            // Page 1 clears before adding, so a refresh replaces the rows instead
                            // of appending to them.
                            delegateAdapter.cleanDataWithNotify();
                            if (!hasData) {
                                mLoadingView.showEmpty("空空如也~还没回过帖哦~", false);
                            }
                        }
                        // A non-null entity is added even when both lists are empty; only a null
                        // one is skipped.
                        if (entity != null) {
                            delegateAdapter.addData(entity);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        // A response with a non-success ret shows 1106 on the footer, and on page
                        // 1 the ret code also goes to the loading view.
                        delegateAdapter.setFooterState(1106);
                        if (page == 1) {
                            mLoadingView.showServerError(false, ret);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int type) {
                        delegateAdapter.setFooterState(1106);
                        // Only page 1 replaces the screen with the failure view; on later pages
                        // the loaded rows stay and the footer alone shows 1106.
                        if (page == 1) {
                            mLoadingView.showFailed(type);
                        }
                    }
                });
    }
}
