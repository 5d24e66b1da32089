/*
 * A BaseHomeFragment subclass that only keeps a public refreshEnabled flag, true by default, which
 * setRefreshEnabled changes.
 */
package com.pelmevex.app107059.activity.My.mypai;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * 我发布的动态(简单形式)：显示页面名和传入的参数
 */
public class MyPublishPaiFragment extends BaseHomeFragment {
    public boolean refreshEnabled = true;

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }
}
