/*
 * Shows an about or explanation screen with rows for the service agreement, the privacy policy
 * and, when configured, a credentials image page. initViews looks up the rows and routes every
 * click to onClick, which opens the matching page or goes back.
 */
package com.pelmevex.app107059.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app107059.R;
import com.pelmevex.app107059.util.PageNavigator;
import com.pelmevex.app107059.base.BaseActivity;

import config.AppConfig;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {
	public RelativeLayout finishLayout;
	public Toolbar toolbar;
	public RelativeLayout xieyiLayout;
	public RelativeLayout yinsiLayout;
	public RelativeLayout credentialsLayout;	

	@Override
	public void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_explain);
		initViews();
	}

	/**
	 * initViews:初始化界面控件 .
	 */
	public final void initViews() {
		finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);
		toolbar = (Toolbar) findViewById(R.id.tool_bar);
		xieyiLayout = (RelativeLayout) findViewById(R.id.explain_xieyi);
		yinsiLayout = (RelativeLayout) findViewById(R.id.explain_yinsi);
		credentialsLayout = (RelativeLayout) findViewById(R.id.explain_credentials);
		finishLayout.setOnClickListener(this);
		xieyiLayout.setOnClickListener(this);
		yinsiLayout.setOnClickListener(this);
		credentialsLayout.setOnClickListener(this);
		// The credentials row appears only when AppConfig has a non-null, non-empty credentials
		// list; otherwise it is removed from layout with GONE.
		if (AppConfig.getInstance().getCredentials() != null && AppConfig.getInstance().getCredentials().size() > 0) {
			credentialsLayout.setVisibility(View.VISIBLE);
		} else {
			credentialsLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Ids not listed here are ignored.
		switch (v.getId()) {
		case R.id.rl_finish:
			onBackPressed();
			break;
		case R.id.explain_xieyi:
			PageNavigator.openServiceProvision(ExplainActivity.this);
			break;
		case R.id.explain_yinsi:
			PageNavigator.openPrivacyPolicy(ExplainActivity.this);
			break;
		case R.id.explain_credentials:
			// Reachable only when the credentials row is visible.
			CredentialsImageActivity.naveToActivity(ExplainActivity.this);
			break;
		}
	}

	@Override
	public void setAppTheme() {

	}
}
