package com.pelmevex.app107059.meet;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Card changes without the cross-fade, so a restored card appears at once.
 */
public class SwipeItemAnimator extends DefaultItemAnimator {

    public SwipeItemAnimator() {
        // Add, remove and move keep the default animations.
        setSupportsChangeAnimations(false);
    }
}
