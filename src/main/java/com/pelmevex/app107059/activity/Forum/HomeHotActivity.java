/*
 * Full-screen host for HomeHotFragment inside the window's content view.
 */
package com.pelmevex.app107059.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.fragment.home.HomeHotFragment;

/**
 * 热门：承载HomeHotFragment
 */
public class HomeHotActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(android.R.id.content, new HomeHotFragment());
        }
    }
}
