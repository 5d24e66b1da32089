// Stand-in for the Slidr library's SlidrPosition.
package com.r0adkll.slidr.model;

public enum SlidrPosition {
    /**
     * Real Slidr has more positions.
     */
    LEFT
}
