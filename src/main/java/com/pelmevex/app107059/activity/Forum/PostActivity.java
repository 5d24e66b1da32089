/*
 * Resolves a post id from either a VIEW intent's URI or the launching extras, waits for
 * AppConfig's base settings to report success, then opens the post screen that matches the
 * configured web view type and closes itself. The URI path reads the tid and replyid query
 * parameters. The extras path reads tid, reply_id, target_page, point, toComment and isGoToMain.
 * If the resolved tid is empty, the activity backs out instead of registering for settings.
 */
package com.pelmevex.app107059.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import config.AppConfig;
import com.wangjing.utilslibrary.LogUtil;
import com.pelmevex.app107059.util.StringUtils;

/**
 * 根据Tid帖子详情_第三方打开帖子详情
 *
 */

public class PostActivity extends BaseActivity implements AppConfig.BaseSettingListener {
    private boolean isGoToMain = false;
    private boolean toComment = false;
    private String tid = null;
    private String replyId = "0";
    private int targetPage = 1;
    private int point = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post);
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // isGoToMain is set when this activity is the task root and is forwarded to
                    // the post screen.
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                    // Prefixing "" turns a missing query parameter into the text "null", which is
                    // not empty.
                    this.tid = "" + uri.getQueryParameter("tid");
                    this.replyId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    e.printStackTrace();
                    tid = "";
                }
            }
        } else {
            try {
                // If there are no extras, the exception is caught and tid keeps its initial null.
                tid = "" + getIntent().getExtras().getString("tid", "");
                replyId = "" + getIntent().getExtras().getString("reply_id", "0");
                targetPage = getIntent().getExtras().getInt("target_page", 1);
                point = getIntent().getExtras().getInt("point", 0);
                toComment = getIntent().getExtras().getBoolean("toComment", false);
                LogUtil.d("reply_id", "reply_id==>" + replyId);
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!StringUtils.isEmpty(tid)) {
            AppConfig.getInstance().setBaseSettingListener(this);
        }else {
            onBackPressed();
        }
    }

    /**
     * Forwards every resolved value under the same keys this activity reads from extras, so the
     * post screen receives them the same way. A web view type of 1 picks X5PostActivity, and any
     * other value picks SystemPostActivity.
     */
    private void clearCurrentActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("reply_id", replyId);
        bundle.putBoolean("isGoToMain", isGoToMain);
        bundle.putInt("target_page", targetPage);
        bundle.putBoolean("toComment", toComment);
        bundle.putInt("point", point);
        Intent intent;
        if (AppConfig.getInstance().getWebViewType() == 1) {
            intent = new Intent(context, X5PostActivity.class);
        } else {
            intent = new Intent(context, SystemPostActivity.class);
        }
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        finish();
    }

    @Override
    protected void initLayout() {

    }

    @Override
    public void onBaseSettingSucceed(boolean isSucceed) {
        if (isSucceed) {
            // Unregistering first keeps a later settings callback from starting the post screen a
            // second time. A false result leaves the listener registered and does nothing else.
            AppConfig.getInstance().setBaseSettingListener((AppConfig.BaseSettingListener) null);
            clearCurrentActivity();
        }
    }

}
