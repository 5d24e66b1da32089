// Stand-in for AndroidAutoSize's CustomAdapt (per-screen design size).
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
