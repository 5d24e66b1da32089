/*
 * Asks for a place name in a text field and returns it to the caller as the "name" extra. No map
 * is involved.
 */
package com.pelmevex.app107059.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * 选择群地址：填写地点名，确定后把 name 交回上一页(没有地图)
 */
public class PickAddressActivity extends PlainScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText place = addInput("地点", "");
        addButton("确定", v -> {
            // The name is trimmed and may be empty. The caller receives RESULT_OK even then.
            setResult(RESULT_OK, new Intent().putExtra("name", place.getText().toString().trim()));
            finish();
        });
    }
}
