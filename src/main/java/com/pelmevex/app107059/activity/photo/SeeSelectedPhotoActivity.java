/*
 * Shows the paths in MyApplication.getmSeletedImg() as a full-size pager above a horizontal strip
 * of thumbnails. Both views share one list. The pager moves the strip's mark, a thumbnail click
 * moves the pager, and a tap on a full picture closes the screen.
 */
package com.pelmevex.app107059.activity.photo;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app107059.MyApplication;
import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.photo.adapter.PreviewPhotoAdapter;
import com.pelmevex.app107059.activity.photo.adapter.PreviewPhoto_RecyclerView_Adapter;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.photo.SelectImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看已选图片(MyApplication.getmSeletedImg())：从第position张起翻页，底部缩略图标出当前张，点缩略图翻到该张，点大图返回
 */
public class SeeSelectedPhotoActivity extends BaseActivity {

    /**
     * A field because the thumbnail listener lambda moves it later.
     */
    public ViewPager viewpager;
    /**
     * A field so the page-change listener can mark the current thumbnail.
     */
    public PreviewPhoto_RecyclerView_Adapter thumbAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_see_selected_photo);
        // Built fresh from the stored paths each time init runs; an empty selection gives an empty
        // pager and strip.
        List<SelectImageEntity> photos = new ArrayList<>();
        for (String path : MyApplication.getmSeletedImg()) {
            photos.add(new SelectImageEntity(path));
        }
        viewpager = findViewById(R.id.viewpager);
        PreviewPhotoAdapter pagerAdapter = new PreviewPhotoAdapter(this, this, photos);
        // Any tap on a full picture closes the screen, whichever page it is.
        pagerAdapter.setTapListener(position -> finish());
        thumbAdapter = new PreviewPhoto_RecyclerView_Adapter(this, photos);
        // A thumbnail click only moves the pager; the mark then follows through onPageSelected
        // below, so both views stay in step.
        thumbAdapter.setListener(position -> viewpager.setCurrentItem(position));
        RecyclerView thumbs = findViewById(R.id.recyclerView);
        thumbs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbs.setAdapter(thumbAdapter);
        viewpager.setAdapter(pagerAdapter);
        // Added before the first setCurrentItem so that a start position other than the current
        // page marks its thumbnail.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                thumbAdapter.setSelectedPosition(position);
            }
        });
        // A missing "position" extra opens the first picture.
        viewpager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
