/*
 * Shows the dating home: a head section in one RecyclerView and the user feed in a two-column grid
 * below it, both from DatingApi.getDatingHome. Page 1 fills the head and replaces the feed, and
 * each later page is appended. The footer state also works as the paging lock: loadData sets 1103
 * before each request, and scrolling to the bottom loads only while the state is 1104.
 */
package com.pelmevex.app107059.fragment.pai;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app107059.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.DatingApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 交友页：上面是交友公告(JiaoyouFragmentTopAdapter)，下面是交友用户的两列列表(JiaoyouFragmentAdapter)，滑到底加载下一页
 */
public class PaiFriendFragment extends BaseHomeFragment {
    private JiaoyouFragmentTopAdapter topAdapter;
    private JiaoyouFragmentAdapter adapter;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    protected void initViews() {
        RecyclerView topView = rootView.findViewById(R.id.rv_top);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_friend);
        VirtualLayoutManager topManager = new VirtualLayoutManager(mContext);
        topView.setLayoutManager(topManager);
        // The top list uses a VirtualLayoutManager and shares its view pool with the top adapter.
        topAdapter = new JiaoyouFragmentTopAdapter(mContext, topView.getRecycledViewPool(), topManager);
        topView.setAdapter(topAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new JiaoyouFragmentAdapter(mContext);
        // The adapter can start loadData itself. It then requests the current page, which advances
        // only after a success.
        adapter.setListener(this::loadData);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // 滑到底且还有下一页(1104)时加载
                if (!view.canScrollVertically(1) && adapter.getFooterState() == 1104) {
                    loadData();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Setting 1103 first stops onScrolled from starting a second request until the response
        // sets the footer again.
        adapter.setFooterState(1103);
        ApiClient.getInstance().create(DatingApi.class).getDatingHome(page).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                ModuleDataEntity.DataEntity data = response.getData();
                if (page == 1) {
                    // Only the first page puts the head into the top list.
                    topAdapter.setItems(data.getHead());
                    adapter.setData(data);
                } else {
                    adapter.addData(data);
                }
                // page moves on only here, so the next loadData asks for a failed page again: if
                // page 3 fails, page stays 3.
                page++;
                // 一页为空时没有更多了
                adapter.setFooterState(data.getFeed().isEmpty() ? 1105 : 1104);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                // A failure leaves page as it was. 1106 also keeps the scroll listener from
                // loading, since it waits for 1104.
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
