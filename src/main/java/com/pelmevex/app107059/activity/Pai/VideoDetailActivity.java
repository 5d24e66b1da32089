/*
 * Shows NewDetailVideoFragment in fl_video_detail and passes it every intent extra unchanged.
 */
package com.pelmevex.app107059.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.fragment.pai.NewDetailVideoFragment;

/**
 * 小视频详情：打开链接所指的视频(extras: mode, first_target_type, first_target_id, first_relate_id, mCursor, SCENARIO)
 */
public class VideoDetailActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_detail);
        // Only on first creation; after recreation, the fragment manager restores the fragment
        // already placed.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_video_detail, NewDetailVideoFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
