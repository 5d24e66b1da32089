/*
 * Drives a grid of dating profile cards followed by one footer row whose look follows a load-state
 * code. Feed pages arrive as ModuleDataEntity.DataEntity: setData replaces the cards and addData
 * appends to them, and both convert each feed item's data into a DatingHomeHeaderEntity. Binding a
 * card fills the avatar, the name, an age·height·job line, badges and an online marker, and wires
 * two taps. Tapping the card opens DatingHomeActivity for that user. Tapping the greet icon while
 * logged in stores that user's avatar, name and VIP flag in adapter fields and then calls
 * loadPage, whose callback reads those fields to show a SayHiDialog. setFooterState rebinds only
 * the footer through a payload, and the footer's retry text calls the OnRetryListener.
 */
package com.pelmevex.app107059.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.DatingHomeActivity;
import com.pelmevex.app107059.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app107059.entity.pai.PaiHiEntity;
import com.pelmevex.app107059.util.DatingHiUtil;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.wedgit.dialog.SayHiDialog;
import com.pelmevex.app107059.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtil;

import image.DisplayOptions;
import image.ImageLoader;
import account.UserManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * View types: the last position is always TYPE_FOOTER and every earlier position is TYPE_ITEM.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    public Context context;
    /**
     * Footer state code handed to JiaoyouFooterViewHolder.setState; it starts at 1107, which hides
     * every footer widget.
     */
    public int footerState = 1107;
    /**
     * Cards in display order. Position i binds dataList.get(i), and the footer is never stored
     * here.
     */
    public List<DatingHomeHeaderEntity> dataList = new ArrayList<>();
    public OnRetryListener listener;
    /**
     * These three fields are written by a greet tap just before loadPage and read in its callback,
     * so they hold the most recently tapped card and are shared by all rows.
     */
    public String avatar;
    public String username;
    public boolean isVip;

    /**
     * The context is used to inflate rows, start activities and show toasts and dialogs.
     */
    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a page of feed entries. The inserted range begins at the size taken before adding,
     * which is the first new row; e.g. 10 rows plus 5 new ones notifies position 10 for 5 items.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        int start = dataList.size();

        for (ModuleItemEntity entity : dataEntity.getFeed()) {
            // Uses the same conversion helper as setData, so appended rows and replaced rows are
            // built the same way.
            DatingHomeHeaderEntity headerEntity = BaseQfDelegateAdapter.getInfoFlowEntity(entity.getData(), DatingHomeHeaderEntity.class);
            dataList.add(headerEntity);
        }

        notifyItemRangeInserted(start, dataEntity.getFeed().size());

    }

    /**
     * Returns the code last stored by setFooterState, or 1107 if it has never been called.
     */
    public int getFooterState() {
        return this.footerState;
    }

    @Override
    public int getItemCount() {

        // One slot is added for the footer, so an empty list gives a count of 1 with the footer at
        // position 0.
        return null != dataList ? dataList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {

        // With 10 cards the count is 11, so position 10 is the footer and positions 0 to 9 are
        // cards.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager that is already set at attach time gets the span lookup; other
        // managers are left as they are.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // With a span count of 2, each card takes one cell and the footer takes two, so the
            // footer sits alone on a row below the last card.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the footer spans the whole row
                    return (TYPE_FOOTER == getItemViewType(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * The listener may stay null, and then retry taps do nothing.
     */
    public void setListener(OnRetryListener listener) {
        this.listener = listener;
    }

    /**
     * Asks DatingHiUtil for the greeting list for the given user id and reacts in its callback.
     * The callback reads avatar, username and isVip when it runs, so the greet tap must set them
     * before calling this method.
     */
    public final void loadPage(final int anotherId) {

        DatingHiUtil.INSTANCE.loadPaiHiList(anotherId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer code) {
                // Only result code 0 leads to any UI; other codes return without a dialog or a
                // toast.
                if (code == 0) {

                    // Non-empty data opens a SayHiDialog tagged with the fragment name. Null or
                    // empty data shows the entity's text as a toast instead.
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        SayHiDialog sayHiDialog = new SayHiDialog(context, "TopJiaoYouFragment");
                        sayHiDialog.show(anotherId, listBaseEntity.getData(), avatar, username, isVip);
                    } else {
                        Toast.makeText(context, "" + listBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {

        // onCreateViewHolder builds a JiaoyouItemViewHolder for TYPE_ITEM, which makes the casts
        // in this branch hold.
        if (getItemViewType(position) == TYPE_ITEM) {
            final DatingHomeHeaderEntity item = dataList.get(position);
            // The avatar is drawn with 8-unit rounded corners and cached, and the same drawable is
            // used for both the placeholder and the error image.
            ImageLoader.INSTANCE.displayImage(((JiaoyouItemViewHolder) holder).getAvatarView(), item.getAvatar(), DisplayOptions.corner(8).placeholder(R.drawable.bg_corner_8_dddddd).errorImage(R.drawable.bg_corner_8_dddddd).cache().build());

            ((JiaoyouItemViewHolder) holder).getNameView().setText(item.getUsername());
            // Joins the non-empty parts among age, height and job with "·". For example, age "25",
            // an empty height and job "Designer" give "25·Designer", and three empty parts give
            // empty text.
            StringBuilder stringBuilder = new StringBuilder(item.getAge());
            boolean isFirst = !item.getAge().isEmpty();
            // need starts true only if the age was written, and becomes true once the height is
            // written, so the job gets a separator after either of them.
            boolean need = isFirst;
            if (!item.getHeight().isEmpty()) {
                if (isFirst) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(item.getHeight());
                need = true;
            }
            if (!item.getJob().isEmpty()) {
                if (need) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(item.getJob());
            }
            ((JiaoyouItemViewHolder) holder).getInfoView().setText(stringBuilder);

            // VIP takes priority: it shows the membership badge and the extra icon. Otherwise
            // hot_tag 1 or 2 picks one of two badge images, any other value hides the badge, and
            // the icon is hidden. Both states are set explicitly because recycled holders would
            // otherwise keep the previous row's badge.
            if (item.is_vip() == 1) {
                ((JiaoyouItemViewHolder) holder).getVipBadge().setVisibility(View.VISIBLE);
                ((JiaoyouItemViewHolder) holder).getVipBadge().setImageResource(R.mipmap.ic_pay_memb);

                ((JiaoyouItemViewHolder) holder).getVipIcon().setVisibility(View.VISIBLE);
            } else {
                if (item.getHot_tag() == 1) {
                    ((JiaoyouItemViewHolder) holder).getVipBadge().setVisibility(View.VISIBLE);
                    ((JiaoyouItemViewHolder) holder).getVipBadge().setImageResource(R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag() == 2) {
                    ((JiaoyouItemViewHolder) holder).getVipBadge().setVisibility(View.VISIBLE);
                    ((JiaoyouItemViewHolder) holder).getVipBadge().setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    ((JiaoyouItemViewHolder) holder).getVipBadge().setVisibility(View.GONE);
                }
                ((JiaoyouItemViewHolder) holder).getVipIcon().setVisibility(View.GONE);
            }

            // The online marker is shown only when is_online is 1, and it is hidden in every other
            // case for the same recycling reason.
            if (item.is_online() == 1) {
                ((JiaoyouItemViewHolder) holder).getLineLayout().setVisibility(View.VISIBLE);
            } else {
                ((JiaoyouItemViewHolder) holder).getLineLayout().setVisibility(View.GONE);
            }


            ((JiaoyouItemViewHolder) holder).getGreetView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rapid repeat taps are dropped by ClickUtil before any work is done.
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    // A logged-out user is sent to the login page, and no greeting request is
                    // made.
                    if (!UserManager.getInstance().isLogin()) {
                        PageNavigator.startLoginPageFromApp();
                    } else {
                        // The user id is parsed as an int. The card's details are stored before
                        // loadPage so its callback sees this card and not an earlier one.
                        int anotherId = Integer.valueOf(item.getUser_id());
                        avatar = item.getAvatar();
                        username = item.getUsername();
                        isVip = item.is_vip() == 1;
                        loadPage(anotherId);
                    }
                }
            });


            // A tap anywhere on the card opens DatingHomeActivity, passing the user id as a String
            // extra named "user_id".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }

                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", "" + item.getUser_id());
                    context.startActivity(intent);
                }
            });

        } else if (getItemViewType(position) == TYPE_FOOTER) {
            ((JiaoyouFooterViewHolder) holder).setState(footerState);
            ((JiaoyouFooterViewHolder) holder).getAgainView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Retry taps reach the owner only after setListener has supplied a listener.
                    if (null != listener) {
                        listener.onRetry();
                    }
                }
            });
        }


    }

    /**
     * The payload path lets setFooterState refresh only the footer's widgets. An empty payload
     * list falls back to the full bind above.
     */
    @Override
    public void onBindViewHolder(@NonNull final BaseView holder, final int position,
                                 @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        // Only the first payload is inspected, and the holder must be a footer holder. Any other
        // payload leaves the row untouched.
        if (((Integer) payloads.get(0) == TYPE_FOOTER) && holder instanceof JiaoyouFooterViewHolder) {
            ((JiaoyouFooterViewHolder) holder).setState(footerState);
            ((JiaoyouFooterViewHolder) holder).getAgainView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (null != listener) {
                        listener.onRetry();
                    }
                }
            });
        }
    }

    /**
     * Replaces every card and redraws the whole list, footer included.
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {

        // The list is cleared before the loop so that rows from an earlier page do not stay under
        // the new ones.
        dataList.clear();
        for (ModuleItemEntity entity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity headerEntity = BaseQfDelegateAdapter.getInfoFlowEntity(entity.getData(), DatingHomeHeaderEntity.class);
            dataList.add(headerEntity);
        }

        notifyDataSetChanged();

    }

    public void setFooterState(int state) {
        this.footerState = state;
        // With 10 cards this rebinds position 10 with the TYPE_FOOTER payload, which reaches the
        // partial bind instead of rebuilding the row.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // TYPE_ITEM inflates the card layout. Any other type, which in practice is only
        // TYPE_FOOTER, inflates the footer layout.
        if (i == TYPE_ITEM) {
            return (new JiaoyouItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, viewGroup, false)));
        } else {
            return (new JiaoyouFooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false)));
        }
    }

    /**
     * 加载更多的item
     */
    public class JiaoyouFooterViewHolder extends BaseView {
        //完成底部
        public TextView noMoreView = (TextView) getView(R.id.tv_footer_nomore);
        //再试一次
        public TextView againView = (TextView) getView(R.id.tv_footer_again);
        //进度条底部
        public ProgressBar progressBar = (ProgressBar) getView(R.id.pro_footer);
        //加载更多
        public LinearLayout loadMoreLayout = (LinearLayout) getView(R.id.ll_footer);
        /**
         * Shown for state 1104. Every footer view is looked up once, when the holder is built.
         */
        public TextView loadMoreView = (TextView) getView(R.id.tv_footer_loadmore);

        public TextView getAgainView() {
            return againView;
        }

        public JiaoyouFooterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 根据状态改变样式和内容
         *
         * @param state
         */
        public void setState(int state) {
            // Each known state shows at most one of progress, retry, no-more and load-more and
            // hides the rest; for example, 1106 shows only the retry text. loadMoreLayout is never
            // touched here, and an unknown code leaves visibility unchanged.
            switch (state) {
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1103:
                    //正在加载
                    progressBar.setVisibility(View.VISIBLE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1105:
                    //没有更多数划
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1106:
                    //网络错误，点击再试一次
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1104:
                    //没有数据，点击加载更多
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * Holds one card's child views, each fetched once when the holder is created and then reused
     * on every rebind.
     */
    public class JiaoyouItemViewHolder extends BaseView {
        //头像
        public ImageView avatarView = (ImageView) getView(R.id.iv_item_jiaoyou);
        //金牌帅哥
        public ImageView vipBadge = (ImageView) getView(R.id.iv_payvip_item_jiaoyou);
        //在线状态
        public LinearLayout lineLayout = (LinearLayout) getView(R.id.ll_line_item_jiaoyou);
        //打招呼
        public ImageView greetView = (ImageView) getView(R.id.iv_hi_item_jiaoyou);
        //名字
        public TextView nameView = (TextView) getView(R.id.tv_name_item_jiaoyou);
        //资质标志
        public ImageView vipIcon = (ImageView) getView(R.id.iv_vip_item_jiaoyou);
        //年龄 身高 工作
        public TextView infoView = (TextView) getView(R.id.tv_info_item_jiaoyou);

        public JiaoyouItemViewHolder(View itemView) {
            super(itemView);
        }


        public ImageView getAvatarView() {
            return avatarView;
        }

        public ImageView getGreetView() {
            return greetView;
        }

        public ImageView getVipBadge() {
            return vipBadge;
        }

        public ImageView getVipIcon() {
            return vipIcon;
        }

        public LinearLayout getLineLayout() {
            return lineLayout;
        }

        public TextView getInfoView() {
            return infoView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }

    /**
     * Implemented by the owner to load again after a failed page. It is called from the footer's
     * retry tap in both bind paths.
     */
    public interface OnRetryListener {
        void onRetry();
    }
}
