/*
 * Scales the view to 120% over 150 ms, then shrinks it to zero and fades it out over 300 ms.
 */
package com.pelmevex.app107059.activity.Forum.explosion;

import android.view.View;

/**
 * 删除图片时的"爆炸"效果：图片放大后缩小消失
 */
public class ExplosionField {

    public void explode(final View view) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(300).start();
            }
        }).start();
    }
}
