/*
 * Shows one kind of a user's content, chosen by the "type" argument, as info-flow module items in
 * a VirtualLayoutManager list. onCreateView builds the list in code and asks UserPageApi.getBlend
 * for page 1 of that user and type. It then hands the feed of the response to the adapter.
 * getScrollableView gives the same list to the scrollable container that hosts the tab.
 */
package com.pelmevex.app107059.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

import api.UserPageApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A personal page tab of the user's content, shown as info-flow modules.
 */
public class BlendFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    private RecyclerView recyclerView;

    /**
     * uid and type go into the arguments and are read back when the view is created.
     */
    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(requireContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        // The braces make an anonymous subclass of BaseQfDelegateAdapter, which shares the list's
        // view pool and layout manager.
        final BaseQfDelegateAdapter adapter = new BaseQfDelegateAdapter(requireContext(), recyclerView.getRecycledViewPool(), layoutManager) {
        };
        recyclerView.setAdapter(adapter);
        // The last argument asks for page 1, the only page this fragment loads.
        ApiClient.getInstance().create(UserPageApi.class)
                .getBlend(requireArguments().getInt("uid"), requireArguments().getInt("type"), 1)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        // Null data leaves the list empty, and a failed request also changes
                        // nothing, since the other callbacks are empty.
                        if (response.getData() != null) {
                            adapter.setItems(response.getData().getFeed());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
        return recyclerView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
