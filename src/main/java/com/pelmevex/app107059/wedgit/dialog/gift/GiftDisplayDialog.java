/*
 * Shows one gift notice as a small floating window at the left edge, filled from a
 * GiftDisplayEntity with avatar, user name, gift name, cover and count. setDisplayData must run
 * before show, since bindData and configureWindow read the entity and offset index it stores.
 * Windows are stacked vertically by offsetIndex. Adding and removing use commitAllowingStateLoss,
 * so a notice can appear or vanish even after state has been saved.
 */
package com.pelmevex.app107059.wedgit.dialog.gift;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseDialog;
import com.pelmevex.app107059.entity.gift.GiftDisplayEntity;
import com.pelmevex.app107059.util.ImageLoader2;
import com.pelmevex.app107059.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 礼物显示弹窗
 */
public class GiftDisplayDialog extends BaseDialog {

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.sdv_gift_cover)
    SimpleDraweeView sdvGiftCover;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    private GiftDisplayEntity displayEntity;

    /**
     * Row in the vertical stack; each row moves the window 55 dp down from the vertical centre.
     * Example: index 2 gives a y of 110 dp, in pixels.
     */
    private int offsetIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gift_toast;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void bindData() {
        // A null entity leaves the layout's defaults in place. The avatar and cover must be
        // non-null, since Uri.parse rejects null.
        if (displayEntity != null) {
            ImageLoader2.loadImage(sdvAvatar, Uri.parse(displayEntity.getAvatar()));
            tvUserName.setText(displayEntity.getUserName());
            // The send_gift string is put before the gift name, and the count is shown as ×N.
            tvGiftName.setText(getString(R.string.send_gift) + displayEntity.getGiftName());
            sdvGiftCover.setImageURI(Uri.parse(displayEntity.getGiftCover()));
            tvGiftNum.setText("×" + displayEntity.getGiftCount());
        }
    }

    @Override
    protected void configureWindow(Dialog dialog) {
        // Plain assignment replaces all window flags. Not touch-modal lets touches outside reach
        // the screen below, and not focusable keeps focus and the keyboard there.
        dialog.getWindow().getAttributes().flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        dialog.getWindow().getAttributes().x = ScreenUtil.dp2px(getContext(), 15.0F);
        // Pixel offset, from the centre-left anchor set by the gravity above.
        dialog.getWindow().getAttributes().y = ScreenUtil.dp2px(getContext(), 55.0F) * offsetIndex;
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.anim_left_toast);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDisplayData(GiftDisplayEntity entity, int indexOfOffset) {
        displayEntity = entity;
        offsetIndex = indexOfOffset;
    }

    /**
     * Commits only when the dialog is not yet added, so a second call does nothing.
     */
    public void show(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!isAdded()) {
            fragmentTransaction.add(this, getClass().getSimpleName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Removes the fragment only when there is a fragment manager and the dialog is added;
        // otherwise the call does nothing.
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            if (isAdded()) {
                fragmentTransaction.remove(this);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
