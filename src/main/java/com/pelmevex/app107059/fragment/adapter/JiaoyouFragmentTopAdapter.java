/*
 * Builds the dating page's module list and adds a notice module when a feed item has type 2108 and
 * the "show_meet_notice" setting, which defaults to true, allows it. removeNoticeAdapter later
 * takes out the first notice module found.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app107059.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app107059.base.module.QfModuleAdapter;

import config.AppConfig;

import java.util.List;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {

    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool mRecycledViewPool, VirtualLayoutManager mLayoutManager) {
        super(context, mRecycledViewPool, mLayoutManager);
    }

    @Override
    public void addExtraSingleData(final List<QfModuleAdapter> moduleAdapters, final ModuleItemEntity item) {
        //显示交友公告
        boolean show_meet_notice = AppConfig.getInstance().getBoolean("show_meet_notice", true);
        // Both conditions must hold. The item is then converted to a DatingAnnouncementEntity, and
        // a null result adds nothing.
        if (show_meet_notice && item.getType() == 2108) {
            DatingAnnouncementEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingAnnouncementEntity.class);
            if (null != entity) {
                moduleAdapters.add(new JiaoyouFragmentNoticeAdapter(context, entity));
            }
        }
    }

    /**
     * 移除交友公告
     */
    public void removeNoticeAdapter() {
        // Only the first matching adapter is removed, and if there is none the call does nothing.
        List adapters = getAdaptersOfType(JiaoyouFragmentNoticeAdapter.class);
        if (null != adapters && adapters.size() > 0) {
            removeQfAdapter((QfModuleAdapter) adapters.get(0));
        }
    }

}
