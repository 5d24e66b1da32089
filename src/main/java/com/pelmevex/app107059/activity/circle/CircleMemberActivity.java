package com.pelmevex.app107059.activity.circle;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * CircleMemberActivity
 */
public class CircleMemberActivity extends PlainScreenActivity {
}
