package com.pelmevex.app107059.fragment.video;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * PayContentVideoDetailActivity
 */
public class PayContentVideoDetailActivity extends PlainScreenActivity {
}
