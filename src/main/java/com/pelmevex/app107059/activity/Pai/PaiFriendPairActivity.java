/*
 * Shows a match screen between the signed-in user and another user passed in through the launching
 * Intent. init inflates the layout and finds its views. It then reads the other user's id, join
 * flag, name, avatar, age, distance and height from the extras, and shows both avatars and the
 * name. When the user is logged in, the pair button opens ChatActivity with those values;
 * otherwise it opens LoginActivity. The reject and close controls, and Back, finish the screen.
 */
package com.pelmevex.app107059.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.activity.Chat.ChatActivity;
import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.base.BaseActivity;
import account.UserManager;
import com.pelmevex.app107059.util.ImageLoader2;
import com.facebook.drawee.view.SimpleDraweeView;

public class PaiFriendPairActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 关闭按钮
     */
    private ImageView ivFinish;
    private Toolbar toolbar;
    /**
     * 聊一下BUTTON
     */
    private Button btnPair;
    /**
     * 取消BUTTON
     */
    private Button btnReject;

    private SimpleDraweeView smvLeft;
    private SimpleDraweeView smvRight;
    private TextView tvName;

    private String userName;
    private String userAvatar;
    private int uid;
    private int isJoin;
    private String height, distance, age;

    /**
     * Left empty because the layout is set in init instead.
     */
    @Override
    protected void initLayout() {

    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_pair);
        ivFinish = findViewById(R.id.iv_finish);
        toolbar = findViewById(R.id.pai_friend_tool_bar);
        btnPair = findViewById(R.id.btn_pair);
        btnReject = findViewById(R.id.btn_reject);
        smvLeft = findViewById(R.id.smv_left);
        smvRight = findViewById(R.id.smv_right);
        tvName = findViewById(R.id.tv_name);

        // Zero insets let the toolbar content reach the left and right edges instead of keeping
        // the default padding.
        toolbar.setContentInsetsAbsolute(0, 0);

        btnPair.setOnClickListener(this);
        btnReject.setOnClickListener(this);
        ivFinish.setOnClickListener(this);

        // A missing string extra falls back to an empty string, so later setText calls and the
        // chat Intent get "" rather than null. A missing uid or is_join becomes 0.
        if (getIntent() != null) {
            uid = getIntent().getIntExtra("uid", 0);
            isJoin = getIntent().getIntExtra("is_join", 0);
            if (getIntent().getStringExtra("user_name") != null) {
                userName = getIntent().getStringExtra("user_name");
            } else {
                userName = "";
            }
            // The key is spelled user_avater, so a sender must use this exact spelling or the
            // avatar stays empty.
            if (getIntent().getStringExtra("user_avater") != null) {
                userAvatar = getIntent().getStringExtra("user_avater");
            } else {
                userAvatar = "";
            }
            if (getIntent().getStringExtra("age") != null) {
                age = getIntent().getStringExtra("age");
            } else {
                age = "";
            }
            if (getIntent().getStringExtra("distance") != null) {
                distance = getIntent().getStringExtra("distance");
            } else {
                distance = "";
            }
            if (getIntent().getStringExtra("height") != null) {
                height = getIntent().getStringExtra("height");
            } else {
                height = "";
            }
        }
        // The left picture is the current user's avatar from UserManager, and the right one is the
        // other user's avatar from the Intent.
        ImageLoader2.loadImage(context, smvLeft, ImageLoader2.toImageSource(UserManager.getInstance().getAvatar()));
        ImageLoader2.loadImage(context, smvRight, ImageLoader2.toImageSource(userAvatar));
        tvName.setText(userName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pair:
                // The login check decides where the user goes: a guest is sent to LoginActivity
                // while this screen stays open.
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    // uid is read as an int but forwarded as a String, so ChatActivity must read
                    // it with getStringExtra. For a uid of 42 the extra holds "42".
                    intent.putExtra("uid", String.valueOf(uid));
                    intent.putExtra("nickname", userName);
                    intent.putExtra("headimagename", userAvatar);
                    // Marks the chat as having been opened from this pairing screen.
                    intent.putExtra("isFromPaiFriend", true);
                    intent.putExtra("is_join", isJoin);
                    intent.putExtra("age", age);
                    intent.putExtra("distance", distance);
                    intent.putExtra("height", height);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_reject:
                finish();
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }


    /**
     * Back just closes the screen, the same as the reject and close controls.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
