package com.pelmevex.app107059.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * The preview screen's name for the path pager (SelectPhotoAdapter): pages rebuild when a path is removed.
 */
public class PhotoPagerAdapter extends SelectPhotoAdapter {

    /**
     * Adds nothing; all behaviour, including the rebuild on removal, belongs to
     * SelectPhotoAdapter.
     */
    public PhotoPagerAdapter(Context context, Activity activity, List<String> paths) {
        super(context, activity, paths);
    }
}
