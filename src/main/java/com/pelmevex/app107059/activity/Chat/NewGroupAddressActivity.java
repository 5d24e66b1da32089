/*
 * Screen for picking a group's address. It keeps the groupId extra it was started with, and
 * tapping the address label starts PickAddressActivity for a result. When that activity returns
 * RESULT_OK under request code 100, the returned name replaces the label text. Views are found
 * first, and the toolbar and click listeners are set up after the extra is read.
 */
package com.pelmevex.app107059.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;

public class NewGroupAddressActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView addressView;
    private Button nextButton;

    /**
     * Stays null when the intent carries no groupId extra.
     */
    private String groupId;

    @Override
    protected void initLayout() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group_address);
        setSlidrCanBack();
        clearCurrentActivity();

        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("groupId");
        }

        // The listeners are attached to views found by clearCurrentActivity, so that call must
        // come first.
        requestGlobalAd();
        initPlaceholder();
    }


    private void clearCurrentActivity() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        addressView = (TextView) findViewById(R.id.tv_address);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    private void requestGlobalAd() {
        initToolbar(toolbar, "");
        addressView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                break;
            case R.id.tv_address:
                openAddressPicker();
                break;
        }
    }

    private void openAddressPicker() {
        Intent intent = new Intent(this, PickAddressActivity.class);
        // Request code 100 must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no intent, is ignored; an empty name leaves the label
        // unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            String latitude = data.getStringExtra("latitude");
            String longitude = data.getStringExtra("longitude");

            if (!TextUtils.isEmpty(name)) {
                addressView.setText(name);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initPlaceholder() {
    }
}
