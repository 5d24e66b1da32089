package com.pelmevex.app107059.activity.photo.refactor;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * NewPhotoActivity
 */
public class NewPhotoActivity extends PlainScreenActivity {
}
