/*
 * Shows one feed row made of a classic module top view and a nested vertical list of user setting
 * entries from an InfoFlowUserSettingEntity. Each view holder builds its own inner RecyclerView
 * and UserSettingAdapter once, sharing the RecycledViewPool passed in. bindHolder then configures
 * the top view from the entity and hands the entity's items to that inner adapter. Tapping the top
 * view opens the entity's desc_direct target.
 */
package com.pelmevex.app107059.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.infoflowmodule.adapter.UserSettingAdapter;
import com.pelmevex.app107059.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app107059.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.infoflowmodule.InfoFlowUserSettingEntity;
import com.pelmevex.app107059.wedgit.CustomRecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.app.main.activity.infoflow.common.topview.TopViewConfig;
import lib.app.main.util.AppUtils;

public class InfoFlowUserSettingAdapter extends
        QfModuleAdapter<InfoFlowUserSettingEntity, InfoFlowUserSettingAdapter.SettingViewHolder> {
    private Context context;

    private LayoutHelper helper;

    private InfoFlowUserSettingEntity entity;

    private LayoutInflater inflater;

    private int itemCount;

    /**
     * Passed in from outside and given to every inner list, so inner rows can be recycled across
     * holders that share this pool.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public InfoFlowUserSettingAdapter(Context context, InfoFlowUserSettingEntity entity,
                                      RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.helper = new LinearLayoutHelper();
        this.recycledViewPool = recycledViewPool;
        // Fixed at 1, so the module is a single row.
        this.itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper getHelper() {
        return helper;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(inflater.inflate(R.layout.item_info_flow_user_entrance, parent, false));
    }

    @Override
    public void bindHolder(@NonNull SettingViewHolder holder, int position, int viewType) {
        BaseModuleTopView topView = holder.topView;
        // The top view's title, description and title visibility come straight from the entity on
        // every bind.
        TopViewConfig.Builder configBuilder = new TopViewConfig.Builder();
        configBuilder.title(entity.getTitle());
        configBuilder.descStatus(entity.getDesc_status());
        configBuilder.descContent(entity.getDesc_content());
        configBuilder.descDirect(entity.getDesc_direct());
        configBuilder.showTitle(entity.getShow_title());
        topView.setConfig(configBuilder.build());

        holder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that AppUtils.isFastDoubleClick judges too close together are dropped, so a
                // double tap does not open the target twice.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                AppUtils.openDirect(context, entity.getDesc_direct(), false);
            }
        });

        // 设置列表内容
        holder.settingAdapter.setData(entity.getItems());
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for this module's row.
        return 208;
    }

    @Override
    public InfoFlowUserSettingEntity getEntity() {
        return entity;
    }

    /**
     * Not static, because it reads the outer adapter's context and shared pool. The inner list and
     * its adapter are created here once per holder, so rebinding only swaps their data.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder {
        public ClassicModuleTopView topView;
        public CustomRecyclerView recyclerView;
        public UserSettingAdapter settingAdapter;

        public SettingViewHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_info_flow_user_entrance);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setRecycledViewPool(recycledViewPool);
            // Each inner list gets its own LinearLayoutManager, because a layout manager cannot be
            // attached to more than one RecyclerView.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            settingAdapter = new UserSettingAdapter(context);
            recyclerView.setAdapter(settingAdapter);
        }
    }
}
