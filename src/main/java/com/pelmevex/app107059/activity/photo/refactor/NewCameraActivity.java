package com.pelmevex.app107059.activity.photo.refactor;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * NewCameraActivity
 */
public class NewCameraActivity extends PlainScreenActivity {
}
