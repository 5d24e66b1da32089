package com.pelmevex.app107059.activity.photo;

import com.pelmevex.app107059.base.PlainScreenActivity;

/**
 * PhotoActivity
 */
public class PhotoActivity extends PlainScreenActivity {
}
