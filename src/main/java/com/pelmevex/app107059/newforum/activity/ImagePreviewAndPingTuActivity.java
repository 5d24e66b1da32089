/*
 * Shows a list of attachments in a swipeable pager where the visible one can be deleted, and
 * toggles into a puzzle mode that lays the images out in a layout picked from a horizontal list.
 * navToActivity passes the list, start page and layout type through the intent and parks the
 * result callback in a static field; init reads them back, builds the pager, then applies the
 * mode. currentModel selects the mode, changeViewWithMode redraws for it, and attach_type with
 * currentPingTuModel track the chosen layout. The finish button hands the entries, reordered to
 * the layout when one is set, and the layout type to the callback.
 */
package com.pelmevex.app107059.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.newforum.adapter.PhotoPreviewAdapter;
import com.pelmevex.app107059.newforum.entity.PingTuDataUtils;
import com.pelmevex.app107059.newforum.entity.PingTuModel;
import com.pelmevex.app107059.newforum.entity.SingleImageInfo;
import com.pelmevex.app107059.newforum.widget.PingTuWidget;
import com.pelmevex.app107059.activity.photo.photodraweeview.MultiTouchViewPager;
import com.qianfanyun.base.BaseView;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImagePreviewAndPingTuActivity extends BaseActivity {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_pingtu)
    RTextView tvPingtu;
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    @BindView(R.id.pingtu_model_recycle)
    RecyclerView pingtu_model_recycle;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.pingtu_widget)
    PingTuWidget pingtu_widget;
    private PhotoPreviewAdapter adapter;
    private List<CommonAttachEntity> list;
    private int currentPosition;
    public String attach_type;

    /**
     * The callback cannot travel in the intent, so it goes into the static mCallBack, where each
     * launch replaces it and nothing here clears it. The list must be Serializable at run time for
     * the cast to succeed.
     */
    public static void navToActivity(Context context, List<CommonAttachEntity> list, int currentPos, String attach_type, PingTuDataCallBack pingTuDataCallBack) {
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", currentPos);
        intent.putExtra("attach_type", attach_type);
        mCallBack = pingTuDataCallBack;
        context.startActivity(intent);
    }

    /**
     * 设置适配器
     */
    private void setViewPager() {

        viewpager.setVisibility(View.VISIBLE);
        adapter = new PhotoPreviewAdapter(this, list, this);
        viewpager.setAdapter(adapter);
        // -1 is the default when the intent has no position, and the pager then stays on its first
        // page.
        if (currentPosition != -1) {
            viewpager.setCurrentItem(currentPosition);
        }

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Tracks the visible page because the delete button removes the entry at
                // currentPosition; playback in the adapter is stopped on every page change.
                currentPosition = arg0;
                adapter.stopPlayView();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    /**
     * 0 is the preview mode with pager and delete button, 1 the puzzle mode; only the tv_pingtu
     * click flips it.
     */
    private int currentModel = 0;
    /**
     * The layout last shown or picked; leaving puzzle mode does not reset it.
     */
    private PingTuModel currentPingTuModel = null;
    /**
     * This same list instance is handed to the picker adapter, so it is refilled in place rather
     * than replaced, which lets a later notifyDataSetChanged show the new layouts.
     */
    private List<PingTuModel> currentModels = new ArrayList<>();

    private BaseQuickAdapter pingTuModelAdaper;

    /**
     * Runs from init and after each toggle; in puzzle mode it recomputes the candidate layouts
     * from the current list, so entries deleted in preview mode are left out.
     */
    public void changeViewWithMode() {

        if (currentModel == 0) {
            tvPingtu.setText("拼图显示");
            viewpager.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.GONE);
            pingtu_widget.setVisibility(View.GONE);
            pingtu_model_recycle.setVisibility(View.GONE);
        } else {
            tvPingtu.setText("解除拼图");
            viewpager.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            tv_tip.setVisibility(View.VISIBLE);
            pingtu_widget.setVisibility(View.VISIBLE);
            pingtu_model_recycle.setVisibility(View.VISIBLE);


            allPics.clear();
            for (CommonAttachEntity commonAttachEntity : list) {
                allPics.add(commonAttachEntity.getUrl());
            }

            // pingTuData.get(0) below needs at least one layout; the tv_pingtu check ensures at
            // least two entries before a click leads here.
            List<PingTuModel> pingTuData = PingTuDataUtils.getPinTuData(allPics);
            currentModels.clear();
            currentModels.addAll(pingTuData);
            // "0", null or empty means no layout was chosen yet, and the first one is taken.
            if (StringUtil.isEmpty(attach_type)||attach_type.equals("0")) {
                currentPingTuModel = pingTuData.get(0);
                currentPingTuModel.isSelect = true;
                attach_type = currentPingTuModel.getType();
            }else {
                // The loop does not stop at a match, so if several layouts share a type the last
                // one becomes current; if none matches, currentPingTuModel keeps its earlier
                // value.
                for(PingTuModel pingTuModel:currentModels){
                    if(pingTuModel.getType().equals(attach_type)){
                        currentPingTuModel = pingTuModel;
                        pingTuModel.isSelect = true;
                        attach_type = pingTuModel.getType();
                    }
                }
            }

            // The layout manager and adapter are created only on the first entry into puzzle mode;
            // later entries just refresh, since currentModels already holds the new layouts.
            if (pingtu_model_recycle.getAdapter() == null) {
                pingtu_model_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                pingTuModelAdaper = new BaseQuickAdapter<PingTuModel, BaseView>(R.layout.item_pingtu_model, currentModels) {

                    @Override
                    public void convert(@NonNull BaseView baseViewHolder, PingTuModel item) {
                        // A layout with no icon for its current state (id 0) is hidden in the
                        // picker instead of being drawn blank.
                        int resId = item.isSelect ? item.getResourceSelectId() : item.getResourceNormalId();
                        if(resId==0){
                            baseViewHolder.itemView.setVisibility(View.GONE);
                        }else {
                            baseViewHolder.itemView.setVisibility(View.VISIBLE);
                        }
                        ((ImageView) baseViewHolder.getView(R.id.item_image)).setImageResource(resId);
                        baseViewHolder.getView(R.id.item_image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Single selection: every flag is cleared before the tapped one is
                                // set, then the whole list is redrawn so the previously selected
                                // icon switches back to its normal resource.
                                for (PingTuModel pingTuModel : currentModels) {
                                    pingTuModel.isSelect = false;
                                }
                                item.isSelect = true;
                                attach_type = item.getType();
                                setCurrentPingTuModel(ImagePreviewAndPingTuActivity.this, item);
                                pingtu_widget.setImageListData(item.getImageInfos(), item.getWidth(), item.getHeight());
                                pingTuModelAdaper.notifyDataSetChanged();
                            }
                        });
                    }
                };
                pingtu_model_recycle.setAdapter(pingTuModelAdaper);
            } else {
                pingTuModelAdaper.notifyDataSetChanged();
            }
            // Runs on every entry to puzzle mode, so the widget shows the selected layout even
            // when the picker adapter already existed.
            pingtu_widget.setImageListData(currentPingTuModel.getImageInfos(), currentPingTuModel.getWidth(), currentPingTuModel.getHeight());
        }
    }

    private List<String> allPics = new ArrayList<>();


    /**
     * Static so the callback outlives the hop from navToActivity; only the finish button reads it.
     */
    public static PingTuDataCallBack mCallBack;

    @Override
    public void init(Bundle savedInstanceState) {
        // The content must be set and bound before any view is touched, and the pager is built
        // before changeViewWithMode so preview mode starts with an adapter.
        setContentView(R.layout.activity_ping_tu);
        ButterKnife.bind(this);

        list = (List<CommonAttachEntity>) getIntent().getSerializableExtra("list");
        currentPosition = getIntent().getIntExtra("position", -1);
        attach_type = getIntent().getStringExtra("attach_type");
        setViewPager();
        changeViewWithMode();
    }

    @Override
    public void setAppTheme() {

    }


    @OnClick({R.id.tv_cancel, R.id.tv_finish, R.id.iv_delete, R.id.tv_pingtu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_finish:
                // Without a callback the finish button does nothing and the screen stays open.
                if (mCallBack != null) {
                    // currentPingTuModel stays set after leaving puzzle mode, so once any layout
                    // has been shown this branch runs even in preview mode, with attach_type then
                    // "0".
                    if (currentPingTuModel != null) {
                        // Rebuilds the result in the layout's order, taking for each image info
                        // the first entry whose url equals its path; entries that no info points
                        // to are left out. For example, a layout listing paths B then A over the
                        // list [A, B, C] returns [B, A].
                        List<CommonAttachEntity> temp = new ArrayList<>();
                        for (SingleImageInfo singleImageInfo : currentPingTuModel.getImageInfos()) {
                            for (CommonAttachEntity commonAttachEntity : list) {
                                if (singleImageInfo.getPicPath().equals(commonAttachEntity.getUrl())) {
                                    temp.add(commonAttachEntity);
                                    break;
                                }
                            }
                        }
                        mCallBack.getData(temp, attach_type);
                        finish();
                    } else {
                        mCallBack.getData(list, attach_type);
                        finish();
                    }
                }
                break;
            case R.id.iv_delete:
                if (list.size() > 0) {
                    list.remove(currentPosition);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_pingtu:
                // These checks apply only when entering puzzle mode: any entry of type 2, or fewer
                // than two entries, shows a toast and keeps preview mode, while leaving puzzle
                // mode is always allowed.
                if (currentModel == 0) {
                    boolean hasVideo = false;
                    for (CommonAttachEntity commonAttachEntity : list) {
                        if (commonAttachEntity.getType() == 2) {
                            hasVideo = true;
                        }
                    }
                    if (hasVideo) {
                        showToast("拼图不允许存在视频");
                        return;
                    }
                    if (list.size() < 2) {
                        showToast("拼图必须大于两张图片");
                        return;
                    }
                }

                if (currentModel == 0) {
                    currentModel = 1;
                } else {
                    currentModel = 0;
                    // Resetting attach_type makes the next entry into puzzle mode start again from
                    // the first layout.
                    attach_type = "0";
                }
                changeViewWithMode();
                break;
        }
    }

    /**
     * These static accessors let other classes read or replace the activity's private fields
     * through an instance.
     */
    public static PhotoPreviewAdapter getPhotoPreviewAdapter(ImagePreviewAndPingTuActivity activity) {
        return activity.adapter;
    }

    public static List getCurrentModels(ImagePreviewAndPingTuActivity activity) {
        return activity.currentModels;
    }

    public static BaseQuickAdapter getPingTuModelAdapter(ImagePreviewAndPingTuActivity activity) {
        return activity.pingTuModelAdaper;
    }

    public static void setCurrentPingTuModel(ImagePreviewAndPingTuActivity activity, PingTuModel pingTuModel) {
        activity.currentPingTuModel = pingTuModel;
    }

    /**
     * Changes which entry the delete button removes, without moving the pager.
     */
    public static void setCurrentPosition(ImagePreviewAndPingTuActivity activity, int position) {
        activity.currentPosition = position;
    }

    /**
     * Receives the entries to keep, in layout order when a layout is set, together with the layout
     * type.
     */
    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> listPic, String attach_type);
    }
}
