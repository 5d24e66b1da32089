package com.pelmevex.app107059.wedgit;

import android.view.GestureDetector;

/**
 * A gesture listener whose callbacks all do nothing; override the ones needed.
 */
public class GestureAdapter extends GestureDetector.SimpleOnGestureListener {
}
