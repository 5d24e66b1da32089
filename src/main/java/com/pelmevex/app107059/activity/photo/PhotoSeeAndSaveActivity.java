/*
 * A pager showing the AttachesEntity list passed in the "photo_list" extra, opened at the
 * "position" extra.
 */
package com.pelmevex.app107059.activity.photo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.photo.adapter.PhotoSeeAndSaveAdapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.AttachesEntity;

import java.util.List;

/**
 * 查看图片和视频：photo_list(AttachesEntity)从第position张起翻页，点击关闭，长按保存
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {

    /**
     * Built in init before the pager gets it; pages come only from the list added here.
     */
    public PhotoSeeAndSaveAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save);
        ViewPager viewpager = findViewById(R.id.viewpager);
        // The Handler on the main looper lets the adapter post back to the UI thread.
        adapter = new PhotoSeeAndSaveAdapter(this, this, new Handler(Looper.getMainLooper()), null);
        List<AttachesEntity> photos = (List<AttachesEntity>) getIntent().getSerializableExtra("photo_list");
        // A missing extra leaves the adapter empty, so the pager shows no pages.
        if (photos != null) {
            adapter.addEntities(photos);
        }
        viewpager.setAdapter(adapter);
        // Must follow setAdapter; with no adapter the call has nothing to select. The position
        // defaults to 0, and ViewPager clamps values beyond the last page.
        viewpager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
