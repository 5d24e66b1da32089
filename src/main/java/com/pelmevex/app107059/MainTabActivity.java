/*
 * Builds the main screen with one fragment per configured layout module, shows one fragment at a
 * time, and adds a matching equal-width label to the bottom bar for each. Fragments are tagged by
 * module index, and tabs keeps them in bar order, so that tabs index i and tabBar child i always
 * refer to the same tab. Intent extras can pick a tab, send the user to login, or switch the night
 * mode and recreate the screen. They are read on creation and on every new intent.
 */
package com.pelmevex.app107059;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app107059.activity.LoginActivity;
import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.wedgit.ModuleFragmentFactory;
import com.qianfanyun.base.util.DeviceInfo;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：配置里每个导航模块一个Tab(底部Tab条，显示/隐藏切换)，"tab"选Tab；处理"restart"、"new_mode"、"should_login"、"account_removed"和异地登录
 */
public class MainTabActivity extends BaseActivity {
    /**
     * Holds the fragments in bar order. This order differs from the module order whenever a module
     * gets no fragment.
     */
    private final List<Fragment> tabs = new ArrayList<>();
    private LinearLayout tabBar;

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        if (mLoadingView != null) {
            mLoadingView.dismissLoadingView();
        }
        tabBar = findViewById(R.id.ll_main_tabs);
        List<Module> modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < modules.size(); i++) {
            // 重建时用回已有的Fragment；没有Fragment的模块(如发布)不建Tab
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragment == null) {
                fragment = ModuleFragmentFactory.createFragment(this, i);
                if (fragment == null) {
                    continue;
                }
                transaction.add(R.id.fl_main_container, fragment, "tab" + i);
            }
            // Captures the position in the bar for the click listener. Using the module index i
            // here would show the wrong tab after a skipped module.
            final int position = tabs.size();
            tabs.add(fragment);
            TextView tab = new TextView(this);
            tab.setText(modules.get(i).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> showTab(position));
            // A width of 0 with weight 1 gives every label an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The adds are committed before showTab starts its own transaction, which then shows or
        // hides these fragments.
        transaction.commit();
        // The first tab is selected by default. When there are no tabs, the loop in showTab does
        // nothing.
        showTab(0);
        handleExtras(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets a later recreate() read the intent with the extras
        // already removed.
        setIntent(intent);
        handleExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 账号在其他设备登录：提示后重新登录
        if (DeviceInfo.isConflict()) {
            // The flag is cleared before the toast and the login screen, so they appear once and
            // not on every resume.
            DeviceInfo.setConflict(false);
            Toast.makeText(this, R.string.main_tab_conflict, Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /** 显示第position个Tab，隐藏其余的 */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                transaction.show(tabs.get(i));
            } else {
                transaction.hide(tabs.get(i));
            }
            // Marks the label as selected, so a selector drawable can highlight it.
            tabBar.getChildAt(i).setSelected(i == position);
        }
        // Allows a commit after the state is saved, since clicks and new intents can arrive then.
        // A plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    private void handleExtras(Intent intent) {
        // "tab"(TabNavigator)：CcbTabRoute的type，第几个Tab，1为第一个
        int tab = intent.getIntExtra("tab", 0);
        // The value is 1-based, and the default 0 or any value past the last tab is ignored. For
        // example, tab=2 shows tabs index 1.
        if (tab >= 1 && tab <= tabs.size()) {
            showTab(tab - 1);
        }
        // account_removed is checked before should_login, so only one login screen opens. Each
        // extra is removed so that handling the same intent again does not repeat the action.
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
            // The night mode is changed only when new_mode is present, and it falls back to
            // following the system.
            if (intent.hasExtra("new_mode")) {
                AppCompatDelegate.setDefaultNightMode(intent.getIntExtra("new_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));
            }
            // 重建主页面，显示新的账号/主题
            recreate();
        }
    }
}
