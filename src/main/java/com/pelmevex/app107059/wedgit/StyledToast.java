/*
 * Builds a centred Toast from a custom layout, showing its icon and the given text; the caller
 * still has to call show() on the result.
 */
package com.pelmevex.app107059.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app107059.R;

/**
 * Success toast: a tick above the text, centred.
 */
public class StyledToast {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Inflated without a parent because the Toast, not a view group, hosts the view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        view.findViewById(R.id.iv_toast_icon).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_toast_text)).setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
