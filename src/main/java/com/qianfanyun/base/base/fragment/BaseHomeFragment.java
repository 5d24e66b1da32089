/*
 * Holds the navigation Module the host passes in. Because getLayoutId returns 0 here, it builds a
 * fallback page: a padded TextView with the tab name, or the class's simple name, and then one
 * line per argument. A subclass that returns a nonzero layout id gets BaseFragment's inflated page
 * with its loading view instead.
 */
package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * 首页导航栏的页面基类：持有它的导航模块；没有布局的页面显示名称和传入的参数
 */
public class BaseHomeFragment extends BaseFragment {

    private Module module;

    /**
     * onCreateView reads the module, so it has to be set before the view is created for the tab
     * name to appear.
     */
    public void setModule(Module module) {
        this.module = module;
    }

    public Module getModule() {
        return module;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 0 means no layout, so BaseFragment's inflating and binding are skipped for the fallback
        // text.
        if (getLayoutId() != 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        TextView textView = new TextView(inflater.getContext());
        // 16dp of padding in pixels, for example 32 px at density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // With arguments holding tab_id 3, the text is the name followed by a line "tab_id: 3".
        StringBuilder text = new StringBuilder(module != null && module.getTab_name() != null ? module.getTab_name() : getClass().getSimpleName()).append('\n');
        Bundle args = getArguments();
        if (args != null) {
            for (String key : args.keySet()) {
                text.append(key).append(": ").append(args.get(key)).append('\n');
            }
        }
        textView.setText(text.toString());
        return textView;
    }
}
