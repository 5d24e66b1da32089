/*
 * ButterKnife binding for MapSeachAdapter.BaiduMapViewHolder, created when the holder calls
 * ButterKnife.bind; it fills the holder's name and address TextViews from the row view. unbind
 * clears them again and throws if it runs a second time.
 */
package com.pelmevex.app107059.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app107059.R;

import butterknife.internal.Utils;

public class MapSeachAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
    public MapSeachAdapter.BaiduMapViewHolder target;

    @UiThread
    public MapSeachAdapter$BaiduMapViewHolder_ViewBinding(MapSeachAdapter.BaiduMapViewHolder target, View source) {
        this.target = target;

        // The quoted field name goes into the error raised when the view is missing or is not a
        // TextView.
        target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'location_name'", TextView.class);
        target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'location_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSeachAdapter.BaiduMapViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location_name = null;
        target.location_detail = null;
    }
}
