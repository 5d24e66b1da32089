package com.pelmevex.app107059.activity.photo.refactor;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * NewPublishEditPhotoActivity
 */
public class NewPublishEditPhotoActivity extends PlainScreenActivity {
}
