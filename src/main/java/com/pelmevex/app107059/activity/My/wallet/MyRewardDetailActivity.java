/*
 * Reuses the inherited screen, bottom-of-list paging and failure handling for a list of rewards
 * received, and swaps in a MyRewardBalanceAdapter. loadData requests getRewardDetail by page
 * alone, with no type.
 */
package com.pelmevex.app107059.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app107059.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app107059.fragment.adapter.MyRewardBalanceAdapter;

import api.WalletApi;
import network.ApiClient;

/**
 * 奖励明细：别人给我的打赏，点一条打开它的帖子、动态或网页；列表同资产明细
 */
public class MyRewardDetailActivity extends MyAssetDetailActivity {

    public MyRewardBalanceAdapter rewardAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // super.init is not called, so the inherited adapter and type stay unset. footer is
        // pointed at rewardAdapter before showList, because showList loads page 1 straight away.
        rewardAdapter = new MyRewardBalanceAdapter(this, retryHandler(), 0);
        footer = rewardAdapter::setFooterState;
        showList("奖励明细", rewardAdapter);
    }

    @Override
    public void loadData() {
        footer.accept(1103);
        ApiClient.getInstance().create(WalletApi.class).getRewardDetail(page).enqueue(new PageCallback<MyRewardBalanceEntity>() {
            @Override
            public void onSuc(MyRewardBalanceEntity entity) {
                // Same replace-then-append rule as the parent: page 1 replaces the rows and later
                // pages are appended. onPage then applies the 10-row rule.
                if (page == 1) {
                    rewardAdapter.setData(entity.getData());
                } else {
                    rewardAdapter.addData(entity.getData());
                }
                onPage(entity.getData().size());
            }
        });
    }
}
