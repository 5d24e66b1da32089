/*
 * A GLSurfaceView that passes both constructors straight through and adds nothing; as with any
 * GLSurfaceView, its user must set the renderer.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Surface that shows the camera preview.
 */
public class CameraGLSurfaceView extends android.opengl.GLSurfaceView {

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
