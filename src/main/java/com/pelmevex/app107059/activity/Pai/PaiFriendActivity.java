/*
 * Shows a PaiFriendFragment as the root fragment in the window's content view.
 */
package com.pelmevex.app107059.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.fragment.pai.PaiFriendFragment;

/**
 * 交友页(链接 friend、encounter)：显示PaiFriendFragment
 */
public class PaiFriendActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only on first creation; after recreation, the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(android.R.id.content, new PaiFriendFragment());
        }
    }
}
