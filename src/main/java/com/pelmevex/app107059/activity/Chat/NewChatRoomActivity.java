/*
 * Screen with name and introduction fields for a new chat room; after init sets the layout, finds
 * the views and sets up the toolbar, save is the only action besides closing.
 */
package com.pelmevex.app107059.activity.Chat;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;

public class NewChatRoomActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText nameEdit;
    private EditText introEdit;

    @Override
    protected void initLayout() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_chat_room);
        setSlidrCanBack();
        clearCurrentActivity();
        requestGlobalAd();
    }

    /**
     * Must run before requestGlobalAd, which passes toolbar to initToolbar.
     */
    private void clearCurrentActivity() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        nameEdit = (EditText) findViewById(R.id.edit_chat_room_name);
        introEdit = (EditText) findViewById(R.id.edit_chat_room_introduction);
    }

    private void requestGlobalAd() {
        initToolbar(toolbar, "创建群组");
    }


    public void back(View view) {
        finish();
    }

    /**
     * An empty name stops with a prompt; any other name only shows a message saying that only the
     * server can create groups, and the shown code sends nothing.
     */
    public void save(View view) {
        String roomName = nameEdit.getText().toString();
        String roomIntro = introEdit.getText().toString();

        if (TextUtils.isEmpty(roomName)) {
            Toast.makeText(context, "请填写群名称", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(context, "只有服务器才能创建群", Toast.LENGTH_SHORT).show();
    }
}
