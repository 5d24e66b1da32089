/*
 * Shows a disclaimer loaded from a bundled asset. The text is rendered as HTML when it contains
 * the word "html" and shown as plain text otherwise. Both the back button and the system back key
 * close the screen.
 */
package com.pelmevex.app107059.activity.Setting;

import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.util.ScreenUtil;

public class DisclaimerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    @Override
    protected void initLayout() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_disclaimer);
        setSlidrCanBack();
        ButterKnife.bind(this);
        // Zero insets let the custom toolbar layout use the full width.
        toolbar.setContentInsetsAbsolute(0, 0);
        String loginAgreement = ScreenUtil.readAssetFile(this,"mianzeshenming.html");
        // This is a plain substring test, so any occurrence of "html" anywhere in the text selects
        // HTML rendering.
        if (loginAgreement.contains("html")){
            // The overload with flags exists only from API 24 (N). Older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                tvDisclaimer.setText(Html.fromHtml(loginAgreement,Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvDisclaimer.setText(Html.fromHtml(loginAgreement));
            }
        }else {
            tvDisclaimer.setText(loginAgreement);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
