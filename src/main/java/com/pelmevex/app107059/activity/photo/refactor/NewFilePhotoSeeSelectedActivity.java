package com.pelmevex.app107059.activity.photo.refactor;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * NewFilePhotoSeeSelectedActivity
 */
public class NewFilePhotoSeeSelectedActivity extends PlainScreenActivity {
}
