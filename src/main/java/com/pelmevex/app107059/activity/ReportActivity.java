/*
 * Lets the user submit a typed reason reporting an item that is described by ids passed in the
 * launching intent. init reads five int extras, each defaulting to 0 when absent. The commit click
 * sends them with the trimmed reason through ReportRequest, and a reply with ret 0 shows a
 * confirmation toast and closes the screen. Every close goes through the overridden finish, which
 * hides the soft keyboard first.
 */
package com.pelmevex.app107059.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.api.ReportRequest;
import com.pelmevex.app107059.http.ResultCallback;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.entity.SimpleReplyEntity;
import com.pelmevex.app107059.util.StringUtils;
import okhttp3.Request;

public class ReportActivity extends BaseActivity {

    /**
     * Intent extra keys a caller uses to pass the ids and types of the reported item.
     */
    public static final String USER_ID = "user_id";
    public static final String BELONG_TYPE = "belong_type";
    public static final String TYPE = "type";
    public static final String BELONG_ID = "belong_id";
    public static final String EXTEND_ID = "extend_id";
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.edit_report_reason)
    EditText edit_reportReason;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    private int userId, belongType, type, belongId, extendId;
    private ReportRequest<SimpleReplyEntity> reportRequest;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        setSlidrCanBack();
        // Binding must come before setSupportActionBar, because toolbar is a bound field and is
        // still null until bind runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        reportRequest = new ReportRequest<>();
        userId = getIntent().getIntExtra(USER_ID, 0);
        belongType = getIntent().getIntExtra(BELONG_TYPE, 0);
        type = getIntent().getIntExtra(TYPE, 0);
        belongId = getIntent().getIntExtra(BELONG_ID, 0);
        extendId = getIntent().getIntExtra(EXTEND_ID, 0);
        clearCurrentActivity();
    }

    private void clearCurrentActivity() {
        // getSupportActionBar is non-null here only because init called setSupportActionBar before
        // this method.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);

    }

    @OnClick({R.id.rl_commit, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_commit:
                //举报请求
                requestGlobalAd();
                break;
        }
    }

    /**
     * Sends the report. A reason that is empty after trimming, for example only spaces, shows a
     * toast and makes no request.
     */
    private void requestGlobalAd() {
        String reason = edit_reportReason.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            Toast.makeText(context, "请输入举报原因，举报原因不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            reportRequest.report(userId, reason, belongType, type, belongId, extendId, new ResultCallback() {

                @Override
                public void onSuccess(Object response) {
                    //请求成功后运行
                    handleEntity((SimpleReplyEntity) response);
                }

                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // The close button is disabled while the request is in flight and re-enabled
                    // in onAfter.
                    rl_finish.setEnabled(false);
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    rl_finish.setEnabled(true);
                }

                public void handleEntity(SimpleReplyEntity entity) {
                    super.onSuccess(entity);
                    // A non-zero ret leaves the screen open and shows no message.
                    if (entity.getRet() == 0) {//成功
                        Toast.makeText(getApplicationContext(), "" + getString(R.string.report_success_tip), Toast.LENGTH_SHORT).show();
                        ReportActivity.this.finish();
                    }
                }
            });
        }
    }

    @Override
    public void finish() {

        // 关闭时隐藏软键盘
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the reason field's window token, so the field must already be
        // bound when finish is called.
        manager.hideSoftInputFromWindow(edit_reportReason.getWindowToken(), 0);
        super.finish();

    }

    @Override
    protected void initLayout() {

    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so the keyboard is hidden on this route too.
        finish();
    }
}
