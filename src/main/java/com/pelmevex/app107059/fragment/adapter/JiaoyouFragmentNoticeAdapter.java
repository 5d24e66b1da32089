/*
 * Supplies a single-row module to a vlayout page: a LinearLayoutHelper places one notice cell
 * showing the announcement's content, and a tap passes the announcement's direct link to
 * ScreenUtil.jumpToDirect. The entity is fixed at construction, so new notice data needs a new
 * adapter.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app107059.base.module.QfModuleAdapter;
import com.pelmevex.app107059.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app107059.util.ScreenUtil;

/**
 * The dating page's notice row; a tap opens its link.
 */
public class JiaoyouFragmentNoticeAdapter extends QfModuleAdapter<DatingAnnouncementEntity, BaseViewHolder> {
    private final Context context;
    /**
     * Must be non-null; bindData reads its content and direct link without a check.
     */
    private final DatingAnnouncementEntity entity;

    public JiaoyouFragmentNoticeAdapter(Context context, DatingAnnouncementEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public DatingAnnouncementEntity getData() {
        // Returns the same object given to the constructor.
        return entity;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the entity holds.
        return 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The notice layout must contain tv_notice, which bindData fills.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyou_notice, parent, false));
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, int viewType) {
        holder.setText(R.id.tv_notice, entity.getContent());
        // The listener is set again on each bind and reads the direct link when tapped.
        holder.itemView.setOnClickListener(v -> ScreenUtil.jumpToDirect(context, entity.getDirect(), 0));
    }
}
