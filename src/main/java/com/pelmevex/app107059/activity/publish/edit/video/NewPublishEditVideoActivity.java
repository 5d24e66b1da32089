package com.pelmevex.app107059.activity.publish.edit.video;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * NewPublishEditVideoActivity
 */
public class NewPublishEditVideoActivity extends PlainScreenActivity {
}
