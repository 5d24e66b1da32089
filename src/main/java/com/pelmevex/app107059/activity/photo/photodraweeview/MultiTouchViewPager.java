/*
 * A ViewPager that still takes part in multi-finger gestures after a child has asked it not to
 * intercept touches.
 */
package com.pelmevex.app107059.activity.photo.photodraweeview;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MultiTouchViewPager extends ViewPager {

  /**
   * Stores the last value a child requested, so dispatchTouchEvent can tell when interception is
   * blocked.
   */
  private boolean disallowIntercept = false;

  public MultiTouchViewPager(Context context) {
    super(context);
  }

  public MultiTouchViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void requestDisallowInterceptTouchEvent(boolean b) {
    disallowIntercept = b;
    super.requestDisallowInterceptTouchEvent(b);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // For a multi-pointer event while a child's block is active, interception is turned back on
    // for this one dispatch and the block is restored afterwards, so the child's request still
    // holds for later events.
    if (ev.getPointerCount() > 1 && disallowIntercept) {
      requestDisallowInterceptTouchEvent(false);
      boolean handled = super.dispatchTouchEvent(ev);
      requestDisallowInterceptTouchEvent(true);
      return handled;
    } else {
      return super.dispatchTouchEvent(ev);
    }
  }
}
