/*
 * Shows one tab of module content in a list that loads by page and server cursor. newInstance
 * stores the tab and tribe ids as arguments, and initData reads them and installs an empty
 * delegate adapter. lazyLoadData shows the loading view and starts the first loadData. Each
 * request sends tribeId, tabId, the list's current page and cursors. A successful response goes to
 * the list, and its cursor is stored for the next call. refresh rewinds both page and cursor to
 * start again.
 */
package com.pelmevex.app107059.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app107059.base.module.QfModuleAdapter;

import callback.ApiCallback;

import java.util.List;

import api.ModuleApi;

import retrofit2.Call;

import network.ApiClient;

public class DangZhiBuChildFragment extends BaseLazyFragment {
    public int tabId = -1;
    public int tribeId = -1;
    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;
    // paging cursor returned by the server, "0" for the first page
    public String cursors = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void initData() {
        // Needs the arguments from newInstance. If either key is missing, get returns null and the
        // (int) unboxing cast throws NullPointerException.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");
        // A zero change duration makes updated items redraw with no animated transition.
        if(recyclerView.getRecycleView().getItemAnimator()!=null){
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }


        // Pull-to-refresh is turned off. The retry action calls reload, which fetches again with
        // the current page and cursor and does not reset them.
        recyclerView.setLoadingView(mLoadingView).setEmptyText(mContext.getString(R.string.loading_empty)).setRefreshEnabled(false).setOnRetryListener(this::reload).setAdapter(new BaseQfDelegateAdapter(getActivity(),recyclerView.getRecycleView().getRecycledViewPool(),recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleDataEntity) {

            }
        });
    }

    @Override
    public void lazyLoadData() {
        mLoadingView.showLoading(false);
        loadData();
    }

    /**
     * Both the page and the cursor must be reset before loadData reads them, or the request would
     * carry on from the old position.
     */
    public void refresh() {
        recyclerView.resetPage();
        cursors = "0";
        loadData();
    }

    private void reload(int v) {
        loadData();

    }

    public final void loadData() {
        // Numeric values are sent as strings. For example, tabId 3 on page 2 with cursors "0" is
        // sent as "3", "2", "0".
        ApiClient.getInstance().create(ModuleApi.class).getModuleData(tribeId,""+tabId,""+recyclerView.getmPage(),cursors).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int len) {
                // A non-success return code and a transport failure both pass their code to the
                // list's error display.
                recyclerView.showError(len);

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                recyclerView.showError(errorType);

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity) {
                mLoadingView.dismissLoading();
                recyclerView.handleData(moduleDataEntityBaseEntity);
                // The cursor advances only when the response carries data. A null data leaves the
                // old cursor, so the next load sends it again.
                if (moduleDataEntityBaseEntity.getData() != null) {
                    cursors = moduleDataEntityBaseEntity.getData().getCursors();
                }
            }
        });
    }



    /**
     * position is stored under "tabid" and becomes tabId in initData.
     */
    public static DangZhiBuChildFragment newInstance(int position, int tribe_id) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabid", position);
        bundle.putInt("tribe_id", tribe_id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
