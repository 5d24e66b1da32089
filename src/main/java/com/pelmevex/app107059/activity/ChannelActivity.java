/*
 * Shows a ChannelFragment that is built from the intent's extras and fills the whole content area.
 */
package com.pelmevex.app107059.activity;

import android.os.Bundle;

import com.pelmevex.app107059.base.BaseActivity;
import com.pelmevex.app107059.fragment.channel.ChannelFragment;

/**
 * 频道页：链接的cid(extras)交给ChannelFragment
 */
public class ChannelActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fragment is added only on first creation. On recreation, the fragment manager
        // restores the one added earlier, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            loadRootFragment(android.R.id.content, ChannelFragment.newInstance(getIntent().getExtras(), true));
        }
    }
}
