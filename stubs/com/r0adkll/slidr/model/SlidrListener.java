// Stand-in for the Slidr library's SlidrListener (obfuscated a()/b() as the callers override them).
package com.r0adkll.slidr.model;

public interface SlidrListener {
    void onSlideStateChanged(int state);

    void onSlideChange(float percent);

    /** slide opened */
    void a();

    /** slide closed: the activity goes back */
    void b();
}
