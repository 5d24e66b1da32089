/*
 * Shows a group's QR code card and lets the user save it to a file or share it as an image. init
 * reads the avatar, name, description and QR code URL from the launching intent, and initView
 * loads them into the views, with Glide setting qrCodeLoaded once the QR image is ready. Save and
 * share both wait on that flag, render the qrCodeLayout view to a JPEG through saveQrCode, and
 * hand the path to ImageSaveUtil. The path it reports back is kept in savedFilePath so a later
 * share reuses it. finish clears the temporary image directory on each exit that goes through it.
 */
package com.pelmevex.app107059.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.util.PageNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.wangjing.utilslibrary.StringUtil;

import com.bumptech.glide.request.target.Target;

import java.io.File;

import api.BlacklistApi;

import bitmaputil.BitmapUtil;

import utils.StatusBarUtil;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    /**
     * Filled from the launching intent's extras in init; any of them is null when its extra was
     * not passed.
     */
    public String groupAvatar;
    public String groupName;
    public String groupDesc;
    public String qrCodeUrl;
    /**
     * Looked up by findViewById in initView rather than bound by ButterKnife; qrCodeLayout is the
     * view rendered to a bitmap for save and share.
     */
    public RelativeLayout qrCodeLayout;
    public ImageView qrCodeImage;
    /**
     * Set only by Glide's ready callback. While false, save and share just show a loading
     * snackbar, so a failed load keeps both unavailable.
     */
    public boolean qrCodeLoaded = false;
    /**
     * Empty until a save or share succeeds, then the path ImageSaveUtil reported; share sends that
     * file instead of rendering a new one.
     */
    public String savedFilePath = "";

    @Override
    public void setAppTheme() {

    }

    public void back(View view) {
        finish();
    }


    @Override
    public void finish() {
        // Deletes the temporary directory that share writes into before the activity closes;
        // back() and onBackPressed both route through here.
        File file = new File(BlacklistApi.TEMP_IMAGE_DIR);
        StatusBarUtil.deleteFile(file);
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // Zero insets let the toolbar content sit flush with both edges.
        toolbar.setContentInsetsAbsolute(0, 0);

        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");

        initView();
    }

    public final void initView() {

        qrCodeImage = (ImageView) findViewById(R.id.sdv_qrcode);
        qrCodeLayout = (RelativeLayout) findViewById(R.id.rl_qr_code);

        // Without an avatar extra the group image view is left as laid out.
        if (groupAvatar != null) {
            AvatarLoader.INSTANCE.loadImage(ivGroup, Uri.parse(groupAvatar));
        }

        // Placeholder and error both show the same grey color, so a failed load looks like a
        // pending one; only the listener tells them apart.
        if(qrCodeUrl!=null){
            Glide.with(qrCodeImage)
                    .load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false from both callbacks lets Glide still put the
                            // drawable or error color into the view; the listener only records
                            // success.
                            qrCodeLoaded = true;
                            return false;
                        }
                    })
                    .into(qrCodeImage);
        }

        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);

        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }


    /**
     * Swaps tvHello in and the button row out, captures qrCodeLayout's drawing cache, writes it at
     * quality 100 to savePath, then restores both views. INVISIBLE rather than GONE keeps the
     * row's space so the layout does not shift during the capture. Returns the path it was given.
     */
    public final String saveQrCode(String savePath){
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        qrCodeLayout.buildDrawingCache();
        BitmapUtil.saveBitmap(qrCodeLayout.getDrawingCache(), new File(savePath), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return savePath;
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save://保存
                if (qrCodeLoaded) {
                    String dirPath = BlacklistApi.SAVE_IMAGE_DIR;
                    // With currentTimeMillis 1234 the name is QR_CODE1234.jpg. dirPath is joined
                    // without adding a separator, so the directory constant must end with one.
                    String fileName = "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    String filePath = dirPath + fileName;

                    // The directory has to exist before saveQrCode writes the bitmap into it.
                    StatusBarUtil.createDir(dirPath);
                    saveQrCode(filePath);

                    // The path passed to onSuccess, not the local filePath, is what gets stored
                    // and later opened or shared.
                    ImageSaveUtil.saveImage(filePath, new ImageSaveUtil.SaveCallback() {
                        @Override
                        public void onError(String message) {
                            showToast(message);
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            savedFilePath = filePath;
                            Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The snackbar action opens the saved image by the path
                                    // ImageSaveUtil reported.
                                    PageNavigator.openImageFile(mContext,filePath);
                                }
                            }).show();
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share://分享
                if (qrCodeLoaded) {
                    //发送图片
                    if (StringUtil.isEmpty(savedFilePath)){
                        // Share output goes to the temporary directory, which finish deletes when
                        // the activity closes.
                        String dirPath = BlacklistApi.TEMP_IMAGE_DIR;
                        String fileName = "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        String filePath = dirPath + fileName;

                        StatusBarUtil.createDir(dirPath);
                        saveQrCode(filePath);

                        ImageSaveUtil.saveImage(filePath, new ImageSaveUtil.SaveCallback() {
                            @Override
                            public void onError(String message) {
                                showToast(message);
                            }
                            @Override
                            public void onSuccess(String filePath) {
                                savedFilePath = filePath;
                                Uri imageUri = null;
                                // The stream extra is the FileProvider's content URI for the
                                // path ImageSaveUtil returned, readable by the app picked.
                                imageUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(filePath));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                // The read grant lets the chosen app open the content URI. The
                                // authority, package name plus .fileprovider, must match a
                                // provider declared for the app.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                // Wrapping in a chooser shows the app picker on every share.
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }
                        });
                    }else {
                        Uri imageUri = null;
                        // Same intent as the fresh-render branch, built from the stored path.
                        imageUri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", new File(savedFilePath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap captured by saveQrCode, if any was built, once the activity is
        // destroyed.
        if(qrCodeLayout.getDrawingCache()!=null){
            qrCodeLayout.getDrawingCache().recycle();
        }
    }
}
