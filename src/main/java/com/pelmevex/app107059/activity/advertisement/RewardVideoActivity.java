package com.pelmevex.app107059.activity.advertisement;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * RewardVideoActivity
 */
public class RewardVideoActivity extends PlainScreenActivity {
}
