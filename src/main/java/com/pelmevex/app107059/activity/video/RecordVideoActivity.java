package com.pelmevex.app107059.activity.video;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * RecordVideoActivity
 */
public class RecordVideoActivity extends PlainScreenActivity {
}
