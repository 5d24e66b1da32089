/*
 * Lets the user type a place name for a post. The coordinates given to startWithCallBack travel as
 * extras and are returned unchanged. On confirm, a new MapAddressResultData goes to the callback
 * held in a static field, and the screen closes.
 */
package com.pelmevex.app107059.activity.Pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app107059.base.PlainScreenActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import callback.DataCallback;

/**
 * Chooses the place shown with a post; "显示位置" (no place) when left empty.
 */
public class PaiPublishChoosePoiActivity extends PlainScreenActivity {
    /**
     * Set by startWithCallBack and never cleared, so it remains the last callback passed.
     */
    private static DataCallback<MapAddressResultData> callback;

    public static void startWithCallBack(Activity activity, String latitude, String longitude, DataCallback<MapAddressResultData> callback) {
        PaiPublishChoosePoiActivity.callback = callback;
        activity.startActivity(new Intent(activity, PaiPublishChoosePoiActivity.class)
                .putExtra("latitude", latitude).putExtra("longitude", longitude));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText place = addInput("地点", "");
        addButton("确定", v -> {
            MapAddressResultData data = new MapAddressResultData();
            String name = place.getText().toString().trim();
            // Input that is empty, or only whitespace once trimmed, becomes "显示位置".
            data.poi_name = name.isEmpty() ? "显示位置" : name;
            // Both coordinates are read back from the extras; without startWithCallBack they are
            // null.
            data.latitude = getIntent().getStringExtra("latitude");
            data.lontitude = getIntent().getStringExtra("longitude");
            // With no callback, confirming only closes the screen.
            if (callback != null) {
                callback.getData(data);
            }
            finish();
        });
    }
}
