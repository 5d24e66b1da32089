package com.pelmevex.app107059;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.fragment.channel.ChannelFragment;
import com.qianfanyun.base.util.DeviceInfo;

/**
 * 主页面：承载首页频道；处理"restart"、"new_mode"、"should_login"、"account_removed"和异地登录
 */
public class MainTabActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        if (mLoadingView != null) {
            mLoadingView.dismissLoadingView();
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_main_container, ChannelFragment.newInstance(getString(R.string.main_tab_home)))
                    .commit();
        }
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 账号在其他设备登录：提示后重新登录
        if (DeviceInfo.isConflict()) {
            DeviceInfo.setConflict(false);
            Toast.makeText(this, R.string.main_tab_conflict, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void handleExtras(Intent intent) {
        if (intent.getBooleanExtra("account_removed", false)) {
            intent.removeExtra("account_removed");
            Toast.makeText(this, R.string.main_tab_account_removed, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (intent.getBooleanExtra("should_login", false)) {
            intent.removeExtra("should_login");
            startActivity(new Intent(this, LoginActivity.class));
        }
        if (intent.getBooleanExtra("restart", false)) {
            intent.removeExtra("restart");
            if (intent.hasExtra("new_mode")) {
                AppCompatDelegate.setDefaultNightMode(intent.getIntExtra("new_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
            }
            // 重建主页面，显示新的账号/主题
            recreate();
        }
    }
}
