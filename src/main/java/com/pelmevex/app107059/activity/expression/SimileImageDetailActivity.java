/*
 * Shows one expression image in a PhotoImageView, loaded from the url extra, and opens an image
 * action dialog for that URL on long press.
 */
package com.pelmevex.app107059.activity.expression;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app107059.base.BaseActivity;
import com.qianfanyun.base.entity.TopicSearchResult;
import com.wangjing.utilslibrary.ActivityJumper;

import callback.DataCallback;

import dialog.ImageActionDialog;

public class SimileImageDetailActivity extends BaseActivity {

    public PhotoImageView photoView;
    public String imageUrl;

    /**
     * Starts the screen with the URL stored as the url extra, which init reads back.
     */
    public static void naveToActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, SimileImageDetailActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    public static DataCallback<TopicSearchResult> callBack;
    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_simile_image_detail);
        photoView = (PhotoImageView) findViewById(R.id.image);
        imageUrl = getIntent().getStringExtra("url");
        photoView.loadImage(imageUrl);
        // The dialog is built on whichever activity is on top at the time of the press, and it
        // receives the same URL that was loaded.
        photoView.setOnImageLongClickListener(new PhotoImageView.ImageLongClickListener() {
            @Override
            public void onImageLongClick() {
                new ImageActionDialog(ActivityJumper.getTopActivity()).show(imageUrl);
            }
        });
    }

    /**
     * No theme change is applied for this screen.
     */
    @Override
    public void setAppTheme() {

    }

}
