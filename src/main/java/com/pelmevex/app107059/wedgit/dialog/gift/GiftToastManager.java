/*
 * Shows each sent-gift display as a GiftDisplayDialog for three seconds, with the timer on the
 * main looper. Each new dialog gets the number of dialogs already up, so toasts shown together can
 * be placed one under another.
 */
package com.pelmevex.app107059.wedgit.dialog.gift;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app107059.entity.gift.GiftDisplayEntity;

/**
 * 送出礼物后的提示：每个提示显示3秒，同时显示的提示依次往下排
 */
public class GiftToastManager {
    static final long SHOW_MILLIS = 3000;
    private static final GiftToastManager INSTANCE = new GiftToastManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int showing;

    public static GiftToastManager getInstance() {
        return INSTANCE;
    }

    public void show(GiftDisplayEntity entity, FragmentManager fragmentManager) {
        // Without a fragment manager nothing is shown and the count stays unchanged.
        if (fragmentManager == null) {
            return;
        }
        final GiftDisplayDialog dialog = new GiftDisplayDialog();
        // showing++ passes the old value: with two toasts up, the third gets index 2; the delayed
        // task takes it back down.
        dialog.setDisplayData(entity, showing++);
        dialog.show(fragmentManager);
        handler.postDelayed(() -> {
            showing--;
            dialog.dismiss();
        }, SHOW_MILLIS);
    }
}
